/*
 * Watches WebView navigations for an OAuth flow. Once a page starting with the redirect address
 * taken from the activity's own URL loads, the activity closes two seconds later. A Google
 * accounts page is instead opened from the activity's starting URL in an outside app through a
 * chooser, and the activity is flagged to finish on resume.
 */
package app.binding

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evvitia.miravia.ui.activity.WebViewActivity

/**
 * Custom [WebViewClient] in order to handle [Uri] parsing and redirection
 */
class OAuthWebViewClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when {
            // The prefix is the raw text after "redirect_uri=" up to the next '&', with no URL
            // decoding. If activity.url lacks that key, substringAfter returns the whole URL as
            // the prefix.
            url != null && url.startsWith(
                activity.url.substringAfter("redirect_uri=").substringBefore('&')
            ) -> false.also {
                view?.postDelayed({ activity.finish() }, 2_000)
            }

            url != null && url.contains("accounts.google.com") -> true.also {
                val uri: Uri = Uri.parse(activity.url)
                view?.context!!.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        },
                        "Acme OAuth Request"
                    )
                )
                activity.finishOnResume = true
            }

            else -> false
        }
    }
}
