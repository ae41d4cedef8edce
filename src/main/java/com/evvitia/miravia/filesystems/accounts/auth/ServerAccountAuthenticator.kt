package com.evvitia.miravia.filesystems.accounts.auth

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.evvitia.filesystems.user.auth.GoogleAuthRequest
import com.evvitia.filesystems.user.auth.OAuthInBrowserRequest
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.miravia.ui.activity.WebViewActivity
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi
import java.util.concurrent.atomic.AtomicReference

class ServerAccountAuthenticator(
    private val api: ServerAccountsApi
) {

    private val pendingRequest = AtomicReference<OAuthInBrowserRequest?>(null)

    /** The Google authorization started for the engine; MainActivity completes it with the result (request code 74). */
    val pendingGoogleAuthRequest = AtomicReference<GoogleAuthRequest?>(null)

    fun openAuthUrl(request: OAuthInBrowserRequest, title: String?, context: Context) {
        val url = request.url
        request.setResult(url)
        // Microsoft login URLs and TV devices use the in-app WebViewActivity. Every other URL
        // opens in a browser tab.
        if (!url.contains("microsoftonline") && !isTv(context)) {
            // Open the URL in a browser tab
            val uri = Uri.parse(url)
            val tabIntent = CustomTabsIntent.Builder().build()
            val intent = tabIntent.intent
            // NEW_TASK lets this start from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = uri
            context.startActivity(intent, tabIntent.startAnimationBundle)
        } else {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.data = Uri.parse(url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("com.evvitia.miravia.TITLE_EXTRA", title)
            context.startActivity(intent)
        }
    }

    /**
     * Asks Google to authorize the engine's Drive/Photos request. When Google must ask the user, the consent screen
     * starts for request code 74 and MainActivity completes the request with its result; else it completes here.
     */
    fun startGoogleAuth(request: GoogleAuthRequest, activity: Activity) {
        pendingGoogleAuthRequest.set(request)
        val scope = if (request.fsType == GoogleAuthRequest.GoogleFsType.DRIVE) "https://www.googleapis.com/auth/drive"
            else "https://www.googleapis.com/auth/photoslibrary"
        val authRequest = AuthorizationRequest.builder().setRequestedScopes(listOf(Scope(scope)))
            .requestOfflineAccess(request.clientId).build()
        Identity.getAuthorizationClient(activity).authorize(authRequest)
            .addOnSuccessListener { result ->
                val pendingIntent = result.pendingIntent
                if (result.hasResolution() && pendingIntent != null)
                    activity.startIntentSenderForResult(pendingIntent.intentSender, 74, null, 0, 0, 0)
                else pendingGoogleAuthRequest.getAndSet(null)?.setResult(result.serverAuthCode ?: "")
            }
            .addOnFailureListener { pendingGoogleAuthRequest.getAndSet(null)?.setResult("") }
    }

    /** Runs the account's own sign-in (the engine asks through the progress for what it needs). */
    fun authorize(request: FsAccountCustomAuthRequest, progress: AuthProgress) {
        api.doCustomAuth(request.accountId, progress)
    }

    fun cancelOAuthIfInProgress() {
        // Clearing runs on an IO job, so it may finish after this method returns.
        launchIoJob {
            pendingRequest.set(null)
        }
    }

    /**
     * Returns false when the service is missing or not a UiModeManager.
     */
    /** An OAuth sign-in is running in the browser (ServerAccountsStorage refuses to add an account meanwhile). */
    fun isOAuthInProgress(): Boolean = AuthProgress.oAuthInBrowserInProgress

    class OAuthInProgressException : Exception("An authorization is already in progress")

    private fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE)
        return (uiModeManager as? UiModeManager)?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
