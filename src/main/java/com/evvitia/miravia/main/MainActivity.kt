/*
 * Hosts the main screen: a bottom navigation bar driven by a NavController, a top toolbar, and
 * dialogs triggered by the shared GsActivityViewModel. On a fresh start, onCreate wires the bottom
 * bar and picks the starting tab from sign-in state, the skip-login preference, the clipboard task
 * and server state. It then subscribes to the view model's event streams, which open unlock, OTP,
 * rate and auth screens or go back to the startup screen. A folder to open arrives through an
 * intent built by the companion factories and is stored in pendingRootToNavigate until the bottom
 * bar's listeners select the matching tab and consume it.
 */
package com.evvitia.miravia.main

import app.effects.Effect
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.miravia.api.core.GSConnectionData
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.FsAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.OtpRequest
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest
import com.evvitia.miravia.R
import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment
import com.evvitia.miravia.api.locker.pin.PinUnlockerFragment
import com.evvitia.miravia.api.preferences.GsThemeType
import app.di.AppContext
import com.evvitia.miravia.app.startup.StartupActivity
import com.evvitia.miravia.app.update.UpdateView
import com.evvitia.miravia.filesystems.accounts.ToFileBrowserArgs
import com.evvitia.miravia.partitions.screen.ToFileBrowserAction
import com.evvitia.miravia.ui.GsActivityViewModel
import com.evvitia.miravia.ui.dialog.rate.RateDialog
import com.evvitia.miravia.user.otp.OtpDialog
import dagger.hilt.android.AndroidEntryPoint
import app.viewbinding.MainScreenBinding
import app.viewbinding.ToolbarButtonBinding
import app.callbacks.ComposedDialog
import ui.auth.RequestOtpDialog
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.filesystems.util.android.permissions.IntentResult
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

/** Application Main Activity */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.a_main) {
    /**
     * Binds lazily because the views from R.layout.a_main exist only after super.onCreate has
     * inflated them; NONE skips locking on each access.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainScreenBinding.bind(findViewById(R.id.clRoot))
    }

    private val viewModel by viewModels<GsActivityViewModel>()

    /**
     * Resolved on every read instead of being cached.
     */
    private val navController: NavController get() = hostFragment.navController
    val bottomNavBar: BottomNavigationView get() = viewBinding.navView
    val bottomAppBar: Toolbar get() = viewBinding.mainBottomNav.toolbar
    val bottomAppBarBinding: ToolbarButtonBinding get() = viewBinding.mainBottomNav
    override val topAppBar: MaterialToolbar get() = viewBinding.toolbar
    val viewRoot: ConstraintLayout get() = viewBinding.rootLayout

    /**
     * Created in onCreate against the main content container and the view model's app updater.
     */
    private var updateView: UpdateView? = null

    /** Root to open once the matching tab is selected */
    private var pendingRootToNavigate: FileBrowserRoot? = null


    /**
     * CLEAR_TASK together with NEW_TASK empties the current task, so StartupActivity becomes its
     * only activity; finish also ends this activity. The logoff event stream calls this.
     */
    fun navigateToStartupScreen() {
        val intent = Intent(this, StartupActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent);
        finish()
    }

    /**
     * Every observer is bound to this activity's lifecycle, so events are delivered only while it
     * is active and stop when it is destroyed.
     */
    private fun observeGlobalEvents() {
        viewModel.rateDialogState.observe(this) { showRateDialog() }
        viewModel.authProgressFlow.observe(this, ::setLoadingProgress)
        viewModel.unlockRequestFlow.observe(this) { showUnlocker(it as UnlockRequest) }
        viewModel.oAuthRequestInBrowser.observe(this, ::onAuthRequest)
        viewModel.appLockStateFlow.observe(this) { onAuthRequest(it as AuthRequest) }
        viewModel.installEventsFlow.observe(this) { handleEvent(it as Effect) }
        viewModel.logoffEventsFlow.observe(this) { navigateToStartupScreen() }
    }

    /**
     * Turns system-bar insets into padding while keeping the views' other padding: the top inset
     * goes to the top toolbar and the bottom inset goes to both bottom bars. For example, a 24px
     * status bar gives the toolbar 24px of top padding. The insets are returned unconsumed, so
     * child views still receive them.
     */
    private fun applyWindowInsets(
        activity: MainActivity, v: View, windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.viewBinding.toolbar.apply { setPadding(paddingLeft, insets.top, paddingRight, paddingBottom) }
        activity.viewBinding.navView.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                insets.bottom
            )
        }
        activity.viewBinding.mainBottomNav.toolbar.apply { setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom) }
        return windowInsetsCompat
    }

    /** Shows the dialog that requests an OTP */
    private fun onOtpRequest(request: AuthRequest) {
        val dialog = RequestOtpDialog()
        dialog.authRequest = request
        showDialog(dialog,  "RequestOtpDialog")
    }

    /**
     * Setting selectedItemId runs the bar's selected listener, or its reselected listener if the
     * tab is already selected, and either one consumes a pending root.
     */
    private fun openExplorerTab() {
        bottomNavBar.selectedItemId = R.id.nfExplorer
    }

    /**
     * Opens the stored root on top of the tab's start destination, using ToFileBrowserArgs for
     * Explorer and ToFileBrowserAction for Local. The root is cleared whichever item is passed, so
     * a root pending when some other tab is selected is dropped without opening.
     */
    private fun openFolderIfPending(item: MenuItem,  controller: NavController) {
        val root = pendingRootToNavigate ?: return
        if (item.itemId == R.id.nfExplorer) {
            controller.popBackStack(R.id.nfExplorer,  false)
            controller.navigate(ToFileBrowserArgs(root))
        } else if (item.itemId == R.id.nfLocal) {
            controller.popBackStack(R.id.nfLocal,  false)
            controller.navigate(ToFileBrowserAction(root))
        }
        pendingRootToNavigate = null
    }

    /** Opens the local tab */
    fun openLocalTab(recreate: Boolean = false) {
        bottomNavBar.selectedItemId = R.id.nfLocal

        // Selecting the tab again triggers the reselect handler
        if (recreate)
            bottomNavBar.selectedItemId = R.id.nfLocal
    }

    /**
     * setupWithNavController installs its own selected listener, and the next two lines replace
     * it. For that reason onBottomNavItemClicked repeats the NavigationUI navigation itself.
     * Calling setupWithNavController after these lines would undo both handlers.
     */
    private fun setupBottomNavigation(navController: NavController) {
        bottomNavBar.setupWithNavController(navController)

        bottomNavBar.setOnItemReselectedListener { item -> this.navigateOnItemSelected(navController, this, item) }
        bottomNavBar.setOnItemSelectedListener { item -> this.onBottomNavItemClicked(navController, this, item) }
    }

    /**
     * Handles reselecting a tab. If the Explorer or Local tab is reselected while a deeper
     * destination is showing, the back stack is popped to the tab's start destination. Any pending
     * root is then opened on top; for Explorer this happens inside the early-return branch.
     */
    private fun navigateOnItemSelected(controller: NavController, activity: MainActivity, item: MenuItem) {
        if (item.itemId == R.id.nfExplorer) {
            val v = controller.currentDestination
            if (v == null || v.id != R.id.nfExplorer) {
                controller.popBackStack(R.id.nfExplorer, false)
                activity.openFolderIfPending(item, controller)
                return
            }
        }

        if (item.itemId == R.id.nfLocal) {
            val v = controller.currentDestination
            if (v == null || v.id != R.id.nfLocal) {
                controller.popBackStack(R.id.nfLocal, false)
            }
        }

        activity.openFolderIfPending(item, controller)
    }

    /**
     * The tab destination is navigated to first and the pending root is opened afterwards, so the
     * folder lands on top of the new tab. The item is marked checked whatever NavigationUI
     * returns.
     */
    private fun onBottomNavItemClicked(navController: NavController, activity: MainActivity, item: MenuItem): Boolean {
        val t = NavigationUI.onNavDestinationSelected(item, navController)
        activity.openFolderIfPending(item, navController)
        item.isChecked = true
        return t
    }

    /**
     * The destination receives the account id and error message as string arguments under the keys
     * "accountId" and "errorMessage".
     */
    private fun showFsAccountBasicAuthDialog(request: FsAccountBasicAuthRequest) {
        val accountId = request.accountId
        val errorMessage = request.errorMessage
        val bundle = Bundle()
        bundle.putString("accountId", accountId)
        bundle.putString("errorMessage", errorMessage)
        navController.navigate(R.id.toFsAccountBasicAuth, bundle, null)
    }

    /** Shows the Rate App dialog unless another dialog is shown */
    fun showRateDialog() {
        // Copies the fragment list before scanning it. Only fragments attached directly to
        // supportFragmentManager are checked, and any DialogFragment among them cancels the rate
        // dialog.
        val dialogs = ArrayList<Fragment>(supportFragmentManager.fragments)
        if (dialogs.isNotEmpty()) {
            for (dialog in dialogs) {
                if (dialog is DialogFragment) {
                    return
                }
            }
        }

        val dialog = RateDialog()
        showDialog(dialog,  "RateDialog")
    }

    /**
     * Any lock method whose ordinal is not 1 or 2 maps to no dialog and returns. The tag lookup
     * keeps the same unlocker from being stacked twice when the request is emitted again.
     */
    internal fun showUnlocker(t: UnlockRequest) {
        var dialog : ComposedDialog? = null
        // 1 selects the PIN unlocker, 2 the password unlocker
        when(t.lockMethod.ordinal) {
            1-> {
                dialog = PinUnlockerFragment()
                dialog.unlockRequest = t
            }
            2-> {
                dialog = PasswordUnlockerFragment()
                dialog.unlockRequest = t
            }
        }

        if (dialog == null)
            return

        if (supportFragmentManager.findFragmentByTag(dialog.dialogTag) != null)
            return

        showDialog(dialog,  dialog.dialogTag)
    }

    /**
     * For the Google request code, getAndSet(null) takes the pending request atomically, so it is
     * completed at most once. A cancelled result or a missing server auth code completes it with
     * an empty string. For any other code, the app updater gets first refusal and the SMS OTP
     * receiver gets the result only when the updater does not claim it.
     */
    override fun onActivityResult(requestCode: Int,  resultCode: Int,  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google authorization request
        if (requestCode == 74) {
            if (resultCode == Activity.RESULT_OK) {
                val authResult = Identity.getAuthorizationClient(this).getAuthorizationResultFromIntent(data)

                val request = viewModel.serverAccountAuthenticator.pendingGoogleAuthRequest.getAndSet(null)
                if (request != null) {
                    request.setResult(authResult.serverAuthCode ?: "")
                }
            }
            else {
                val request = viewModel.serverAccountAuthenticator.pendingGoogleAuthRequest.getAndSet(null)
                if (request != null) {
                    request.setResult( "")
                }
            }
            return
        }
        if (!viewModel.appUpdater.storeUpdateResult(requestCode, resultCode)) {
            viewModel.smsOtpReceiver.handleActivityResult(IntentResult(requestCode, resultCode, data))
        }
    }

    /**
     * The checks run in order and the first match wins. When awaitResult returns true, only the
     * rate-dialog check runs. A first OtpRequest or any UserAccountCustomAuthRequest shows the
     * request-OTP dialog, since && binds tighter than ||. An FsAccountBasicAuthRequest opens its
     * navigation destination. Any other request goes to the view model, except an OtpRequest that
     * is not the first one, which is ignored here.
     */
    fun onAuthRequest(request: AuthRequest) {
        if (request.awaitResult()) {
            viewModel.showRateDialogIfNeeded()
            return
        }

        if (request is OtpRequest && request.firstRequest || request is UserAccountCustomAuthRequest)  {
            onOtpRequest(request)
            return;
        }

        if (request is FsAccountBasicAuthRequest) {
            showFsAccountBasicAuthDialog(request)
            return
        }

        if (request !is OtpRequest) {
            viewModel.handleAuthRequest(request, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val controller = navController
        setupBottomNavigation(controller)

        // Runs only on a fresh launch; after recreation the saved navigation state is kept. Of the
        // first four checks, only the first matching one applies. For example, a signed-out user
        // with skipLogin false gets the welcome screen, and with skipLogin true gets the Local
        // tab.
        if (savedInstanceState == null) {
            viewModel.handleSharedIntent(intent)

            if (!viewModel.userAccountStorage.isSignedIn() && !viewModel.preferences.skipLogin) {
                controller.navigate(R.id.toWelcome)
            }
            else if (!viewModel.userAccountStorage.isSignedIn() && viewModel.preferences.skipLogin) {
                openLocalTab()
            }
            else if (viewModel.fileClipboard.type == FileTask.Type.Upload) {
                openLocalTab()
            }
            else if (viewModel.serverManager.pendingStart || intent.hasExtra(FILE_SERVER_EXTRA)) {
                bottomNavBar.selectedItemId = R.id.nfServer
            }

            // Tell the file server manager whether the previous run crashed
            if ((application as AppContext).initializer.skipServerAutoStart) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                viewModel.fileServerManager.onAppStartup(crashlytics.didCrashOnPreviousExecution())
            }

            // Drops the launch intent once it has been handled, so its extras are not read again
            // later.
            intent = null;
        }

        updateView = UpdateView(this, viewBinding.mainContent, viewModel.appUpdater)
        observeGlobalEvents()

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootLayout) { v, c -> this.applyWindowInsets(this, v, c) }

        // isDefaultUi is true for the dark theme, or for the system-default theme while the device
        // is in night mode. In either case light status-bar appearance is turned off, which gives
        // light icons on a dark bar.
        val themeType = GsAppPreferences.readCurrentColorTheme(this)
        val isDefaultUi = themeType == GsThemeType.DARK || (themeType == GsThemeType.SYSTEM_DEFAULT && resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isDefaultUi
    }

    fun onEnterOtp(request: AuthRequest) {
        val dialog = OtpDialog()
        dialog.authRequest = request
        // Starts listening for SMS before the dialog is shown.
        viewModel.smsOtpReceiver.startListeningSms()
        showDialog(dialog,  "OtpDialog")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The shared intent is handled on every new intent. Afterwards a folder-root extra takes
        // priority over the server extra, and the server extra takes priority over a view action.
        val isViewAction = viewModel.handleSharedIntent(intent)

        if (intent.hasExtra(FILE_BROWSER_ROOT_EXTRA)) {
            val route: Parcelable? = intent.getParcelableExtra(
                FILE_BROWSER_ROOT_EXTRA
            );
            showFolderInBrowser(route as FileBrowserRoot)
        } else if (intent.hasExtra(FILE_SERVER_EXTRA)) {
            bottomNavBar.selectedItemId = R.id.nfServer
        }
        else if (isViewAction)
            showFsAccounts()

        // Clears the intent so the same extras are not handled twice.
        setIntent(null);
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        viewModel.onStartup()
    }

    /** Stores the time of the last user interaction for the rate dialog schedule */
    override fun onUserInteraction() {
        viewModel.rateDialogSchedule.lastLoginAt = System.currentTimeMillis()
    }

    fun showFolderInBrowser(root: FileBrowserRoot) {
        // The root is stored before the tab switch because the switch runs the selection listeners
        // that consume it. Roots whose file system type is local open in the Local tab, and all
        // other roots open in the Explorer tab.
        pendingRootToNavigate = root

        if (root.fsRootUrl.fsType.isLocalFile()) {
            openLocalTab()
        } else {
            openExplorerTab()
        }
    }

    fun showFsAccounts() {
        if (bottomNavBar.selectedItemId != R.id.nfExplorer) { // Open Explorer only if different tab is opened
            openExplorerTab()
        }
        // Pops to the Explorer start destination even when Explorer was already the selected tab.
        navController.popBackStack(R.id.nfExplorer,  false)
    }


    companion object {
        /**
         * These extra keys are written by the factories below and read back in onCreate and
         * onNewIntent.
         */
        private const val FILE_SERVER_EXTRA = "com.evvitia.miravia.FILE_SERVER_EXTRA"
        private const val FILE_BROWSER_ROOT_EXTRA = "com.evvitia.miravia.FILE_BROWSER_ROOT_EXTRA"
        const val OPEN_FOLDER_REQUEST = 141

        /** Opens the main screen on the Server tab (the server's notification, widget), brought to the front. */
        @JvmStatic
        fun createMainIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra(FILE_SERVER_EXTRA, true)

        /** Opens the main screen showing [root] in the browser of its tab (read in onNewIntent). */
        @JvmStatic
        fun createIntent(context: Context, root: FileBrowserRoot): Intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra(FILE_BROWSER_ROOT_EXTRA, root)

        /** Opens the main screen browsing [data]'s folder, free to go up to its root. */
        @JvmStatic
        fun createIntent(context: Context, data: GSConnectionData): Intent =
            createIntent(context, FileBrowserRoot(data.rootUrl, data.firstFolderToBrowse, true, false))
    }
}
