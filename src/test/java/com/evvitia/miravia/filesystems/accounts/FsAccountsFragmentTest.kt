/*
 * Each test starts from a MainActivity that setUp builds on the Explorer tab, and reaches screens
 * through the NavHostFragment kept in host, either by tapping views or by navigating and calling
 * view models directly. After each tap or navigation the test reads the result through await,
 * which idles the main looper and polls a probe until the probe returns a value. For that reason
 * rows, titles and dialog return null while their screen is not up yet. Account state is read back
 * from GoodSyncLib.GetCachedServerAccounts through accounts and sftp.
 */
package com.evvitia.miravia.filesystems.accounts

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ViewIds
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.dialogs.AddFsAccountDialog
import com.evvitia.miravia.filesystems.accounts.dialogs.ChangeFsAccountNameDialog
import com.evvitia.miravia.filesystems.accounts.dialogs.FileSystemsAdapter
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.miravia.filesystems.accounts.dialogs.DeleteFsAccountDialog
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.filesystems.accounts.edit.sftp.FsAccountSftp
import com.evvitia.miravia.filesystems.accounts.edit.sftp.FsAccountSftpFragment
import com.evvitia.miravia.filesystems.accounts.edit.sftp.SftpAccountViewModel
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.signin.SignInRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The Explorer tab as MainActivity shows it: a new install offers to add an account; an SFTP account's form refuses an empty
 * host, its Test shows the engine's error, and the account saved from it is listed, reopens in its form on Edit, is renamed
 * and deleted; each type's add choice opens its form; each account opens its roots; the basic-auth prompt; sharing a folder by e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class FsAccountsFragmentTest {
    /**
     * Navigation host of the activity built in setUp; every helper finds the shown screen through
     * its child fragment manager, so it must be set before a test body runs.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        // Runs before the activity is built, so the activity is created on the state reset leaves,
        // whatever an earlier test added.
        ShadowGoodSyncLib.reset()
        // Set before MainActivity is built, so the activity is created with login already skipped.
        app.di.AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the Explorer item of the bottom bar switches the host to the accounts list;
        // the tests then wait for that list through await rather than assume it is already there.
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfExplorer
        // The cast throws if the container holds some other fragment type.
        host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
    }

    /** A new install lists the engine's LAN account with the types to add after it; the add button's sheet opens a type's form. */
    @Test
    fun aNewInstallOffersToAddAnAccount() {
        // Needs more than one row with Local network first: the LAN account leads and the rows
        // after it are the types to add, so a single row means those are not bound yet.
        await("the LAN account and the placeholders") { rows()?.takeIf { it.childCount > 1 && titles(it).first() == "Local network" } }
        // The !! fails the test at once if the list's layout has no add button.
        val fab = shown().requireView().findViewById<android.view.View>(ViewIds.bt_add_server_account)!!
        assertEquals(android.view.View.VISIBLE, fab.visibility)
        fab.performClick()
        // The sheet counts as ready only once its list has laid out a child; before that,
        // findViewHolderForAdapterPosition would find nothing.
        val sheet = await("the add-account sheet") { dialog<AddFsAccountDialog>()?.dialog?.findViewById<RecyclerView>(ViewIds.rvFileSystems)?.takeIf { it.childCount > 0 } }
        // Looks SFTP up in the adapter's current list instead of at a fixed position, so the test
        // holds whatever order the sheet gives the types.
        val sftp = (sheet.adapter as FileSystemsAdapter).currentList.indexOf(FsType.SFTP)
        // A RecyclerView only holds view holders for laid-out positions, and SFTP may sit below
        // the visible part of the sheet, so the list is scrolled to it first.
        sheet.scrollToPosition(sftp)
        // Polled because the scroll only takes effect after a layout pass on the main looper,
        // which await runs.
        val row = await("the SFTP row") { sheet.findViewHolderForAdapterPosition(sftp)?.itemView }
        assertEquals("Secure FTP", row.findViewById<TextView>(com.evvitia.miravia.R.id.label_text)!!.text.toString())
        row.performClick()
        // The tap counts as handled once the nav controller's current destination is the SFTP
        // form.
        await("the SFTP form") { host.navController.currentDestination?.takeIf { it.id == ViewIds.nfFsAccountSftp } }
    }

    @Test
    fun anSftpAccountSavedFromItsFormIsListedRenamedAndDeleted() {
        // The form is opened with no account, as when adding one.
        host.navController.navigate(ViewIds.toFsAccountSftp, android.os.Bundle().apply { putParcelable("account", null) })
        // Ready once the primary fragment is no longer the list; returns the form's root view so
        // its fields can be looked up below.
        val form = await("the SFTP form") { shown().view?.takeIf { shown() !is FsAccountsFragment } }
        // Saving without a host is refused; the form shows the error, readable on its background.
        form.findViewById<TextView>(ViewIds.btSave)!!.performClick()
        // The message view is kept as error, so later steps can check its text and color again.
        val error = await("the empty-host error") { form.findViewById<TextView>(ViewIds.tvMessage)!!.takeIf { it.text.toString() == "Server address is empty" } }
        // Resolves the theme's android:colorBackground; with resolveRefs true, a color attribute
        // comes back as a packed ARGB int in data.
        val background = android.util.TypedValue().also { form.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        // calculateContrast gives a luminance ratio between 1 and 21, and this check needs at
        // least 4.5 to 1 between the error text and that background.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(error.currentTextColor, background) >= 4.5)
        form.findViewById<EditText>(ViewIds.etServerAddress)!!.setText("sftp.example.org")
        form.findViewById<EditText>(ViewIds.etUserId)!!.setText("me")
        form.findViewById<EditText>(ViewIds.etPassword)!!.setText("pw")
        // Test asks the engine, whose error shows as an error once the progress is gone.
        val errorColor = error.currentTextColor
        val progress = form.findViewById<android.view.View>(ViewIds.pbProgress)!!
        form.findViewById<TextView>(ViewIds.btTest)!!.performClick()
        // Both conditions are needed: the text may change before the progress bar hides, and the
        // color check below is about the finished state.
        await("the engine's error") { error.takeIf { it.text.toString() == "Remote file systems are not available in this build"
            && progress.visibility == android.view.View.GONE } }
        assertEquals(errorColor, error.currentTextColor)
        // Saved after the failed Test; the list then shows the new account, titled by user id, an
        // @ and the host, after the LAN row.
        form.findViewById<TextView>(ViewIds.btSave)!!.performClick()
        await("the saved account") { rows()?.takeIf { titles(it) == listOf("Local network", "me@sftp.example.org") } }

        // Edit (the row's context menu) reopens its form, which reads the account from the engine.
        androidx.lifecycle.ViewModelProvider(shown())[FsAccountsViewModel::class.java].onEditServerAccount(sftp())
        // Waits for the host field to show the saved host, read back for this account.
        await("the account's form") { shown().view?.findViewById<EditText>(ViewIds.etServerAddress)?.takeIf { it.text.toString() == "sftp.example.org" } }
        host.navController.popBackStack()
        // rows() stays null until the list fragment and its view are shown again.
        await("the list again") { rows() }

        // Rename from the row's context menu: the dialog takes the new name.
        host.navController.navigate(ToRenameAccountArgs(sftp()))
        val rename = await("the rename dialog") { dialog<ChangeFsAccountNameDialog>() }
        rename.requireView().findViewById<EditText>(ViewIds.etAccountName)!!.setText("Backup server")
        // The button is looked up in the dialog's own view, so the click runs the dialog's
        // handler.
        rename.requireView().findViewById<android.view.View>(ViewIds.positive_button)!!.performClick()
        // Only the title changes; the LAN row stays first.
        await("the new name") { rows()?.takeIf { titles(it) == listOf("Local network", "Backup server") } }

        // Delete, confirmed in its dialog; the LAN account stays.
        DeleteFsAccountDialog.newInstance(sftp()).show(shown().parentFragmentManager, "ConfirmDeleteServerAccountDialog")
        await("the delete dialog") { dialog<DeleteFsAccountDialog>() }.requireView().findViewById<android.view.View>(ViewIds.positive_button)!!.performClick()
        // The LAN account is untouched by the delete, so exactly one row is left.
        await("the LAN account alone") { rows()?.takeIf { titles(it) == listOf("Local network") } }
    }

    /** A picked key file holding only blanks is refused, and the key loaded before it stays. */
    @Test
    fun aBlankKeyFileKeepsTheLoadedKey() {
        host.navController.navigate(ViewIds.toFsAccountSftp, android.os.Bundle().apply { putParcelable("account", null) })
        // Cast to FsAccountSftpFragment because the test calls handle on it and reads its view
        // model directly.
        val form = await("the SFTP form") { (shown() as? FsAccountSftpFragment)?.takeIf { it.view != null } }
        // First a real key text, then a file holding only a space and a newline; both rounds write
        // the same cache file, each write replacing the last.
        for (text in listOf("KEY", " \n")) {
            val file = java.io.File(app().cacheDir, "key").apply { writeText(text) }
            // Hands the pick straight to the form as an activity result with RESULT_OK and the
            // file's Uri, without going through a file picker.
            form.handle(app.permissions.IntentResult(12, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file))))
        }
        // Read from the form as owner, so this is the view model handle updated; the first file's
        // text is still the key.
        assertEquals("KEY", androidx.lifecycle.ViewModelProvider(form)[SftpAccountViewModel::class.java].privateKey)
    }

    /** The add-account choice of each form type (as the sheet and the placeholders hand it on) opens that type's form. */
    @Test
    fun eachFormTypeOpensItsForm() {
        // The view model is taken once from the first list fragment and reused for every type.
        val explorer = await("the Explorer list") { shown() as? FsAccountsFragment }
        val model = androidx.lifecycle.ViewModelProvider(explorer)[FsAccountsViewModel::class.java]
        // Sixteen types, each with the destination id its form must reach; FTP maps to the form
        // whose id says FTPS.
        val forms = mapOf(FsType.AFPD to ViewIds.nfFsAccountAfp, FsType.AMAZON_S3 to ViewIds.nfFsAccountAmazon,
            FsType.AZURE_BLOBS_S to ViewIds.nfFsAccountAzureBlobs, FsType.AZURE_FILES to ViewIds.nfFsAccountAzureFiles,
            FsType.BACKBLAZE to ViewIds.nfFsAccountBackblaze, FsType.FTP to ViewIds.nfFsAccountFtps,
            FsType.GOOGLE_CLOUD_STORAGE_S3 to ViewIds.nfFsAccountGcsS3, FsType.GSTPS to ViewIds.nfFsAccountGsConnect,
            FsType.GSTORE to ViewIds.nfFsAccountGsStorage, FsType.ICLOUD_DRIVE to ViewIds.nfFsAccountICloud,
            FsType.ICLOUD_PHOTOS to ViewIds.nfFsAccountIPhotos, FsType.MEGA to ViewIds.nfFsAccountMega,
            FsType.PCLOUD to ViewIds.nfFsAccountPcloud, FsType.SFTP to ViewIds.nfFsAccountSftp,
            FsType.SMBD to ViewIds.nfFsAccountSmb, FsType.WEBDAV to ViewIds.nfFsAccountWebdav)
        // Each round starts from the list: pick a type, wait for its form, pop back, and wait for
        // the list before the next pick, so no form opens on top of another.
        for ((type, form) in forms) {
            model.onPickFileSystemToAdd(type)
            // Needs both the destination id and a created view, so a navigation whose form has no
            // view yet keeps polling.
            await("the form of $type") { shown().takeIf { host.navController.currentDestination?.id == form && it.view != null } }
            host.navController.popBackStack()
            await("the list after $type") { shown() as? FsAccountsFragment }
        }
    }

    /** A saved account's row, and the LAN account's, opens its roots; a remote server's roots answer through the error path, shown on the screen. */
    @Test
    fun eachAccountRowOpensItsRootsScreenWithTheEngineError() {
        // Only constructs the test account and keeps no reference; after loadServerAccounts the
        // list is expected to show it as its second row.
        GoodSyncLib.TestFsAccount(FsAccountType.Sftp.ordinal, FsAccountSftp("", "sftp.example.org", "", "me", "pw", "", true), true, AuthProgress())
        (await("the Explorer list") { shown() as? FsAccountsFragment }.let { androidx.lifecycle.ViewModelProvider(it)[FsAccountsViewModel::class.java] }).loadServerAccounts()
        // Pairs of row index and expected title: row 1 is the SFTP account titled by user and
        // host, row 0 is the LAN account, whose roots screen is titled SMB.
        for ((row, title) in listOf(1 to "me@sftp.example.org", 0 to "SMB")) {
            // Awaited again in each round, since the list is shown anew after popping back from
            // the roots screen.
            await("the account rows") { rows()?.takeIf { it.childCount == 2 } }!!.getChildAt(row).performClick()
            val roots = await("the roots screen of $title") { (shown() as? com.evvitia.miravia.filesystems.roots.FsRootsFragment)?.view }
            // Waits until the empty-text view both has text and is on screen, which is where the
            // roots error shows.
            val error = await("the roots error of $title") { roots.findViewById<TextView>(ViewIds.emptyTextView)!!.takeIf { it.text.isNotEmpty() && it.isShown } }
            assertEquals("Remote file systems are not available in this build", error.text.toString())
            // The activity's top app bar carries the account's title.
            assertEquals(title, (shown().requireActivity() as MainActivity).topAppBar.title.toString())
            // No roots are listed when the engine answers with an error.
            assertEquals(0, roots.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter!!.itemCount)
            host.navController.popBackStack()
        }
    }

    /** The basic-auth prompt shows the server's rejection, checks its fields, and sends the credentials to the engine. */
    @Test
    fun basicAuthPromptChecksItsFieldsAndShowsTheEngineError() {
        GoodSyncLib.TestFsAccount(FsAccountType.Sftp.ordinal, FsAccountSftp("", "sftp.example.org", "", "me", "pw", "", true), true, AuthProgress())
        // Opened with the account's id and a rejection message as arguments, as if the server had
        // turned the password down.
        host.navController.navigate(ViewIds.toFsAccountBasicAuth, android.os.Bundle().apply {
            putString("accountId", sftp().accountId); putString("errorMessage", "Password rejected") })
        val prompt = await("the basic-auth prompt") { (shown() as? com.evvitia.miravia.filesystems.accounts.auth.FsAccountBasicAuthFragment)?.view }
        val error = prompt.findViewById<TextView>(ViewIds.txtVError)!!
        // The message argument is shown at once, with no wait.
        assertEquals("Password rejected", error.text.toString())
        // The user id is filled in from the account after the view appears, so it is awaited.
        await("the account's user id") { prompt.findViewById<EditText>(ViewIds.edTxtEmailOrId)!!.takeIf { it.text.toString() == "me" } }
        // First tap with the password still empty: the prompt must stop at its own field check.
        prompt.findViewById<android.view.View>(ViewIds.btnAuthAccount)!!.performClick()
        // The check sets its message on the password layout's error, and the text equals the app's
        // empty-password string.
        assertEquals(app().getString(app.resources4.StringIds.IDS_Iphone_Empty_Password_Message),
            prompt.findViewById<com.google.android.material.textfield.TextInputLayout>(ViewIds.inputLayoutPassword)!!.error.toString())
        prompt.findViewById<EditText>(ViewIds.edTxtPassword)!!.setText("new password")
        prompt.findViewById<android.view.View>(ViewIds.btnAuthAccount)!!.performClick()
        // With a password set, the tap goes on to the engine, whose error replaces the rejection
        // text in the same view.
        await("the engine's error") { error.takeIf { it.text.toString() == "Remote file systems are not available in this build" } }
    }

    /** An account's own sign-in (as its roots screen asks for it) shows the wait dialog until the engine answers, here with its error. */
    @Test
    fun anAccountSignInHidesTheWaitDialogWhenItEnds() {
        // The activity is taken from the list fragment once that is shown.
        val main = await("the Explorer list") { shown() as? FsAccountsFragment }.requireActivity() as MainActivity
        // The request carries only the account's URL; MainActivity handles it as a sign-in
        // request.
        main.onAuthRequest(com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest("sftp://me@sftp.example.org"))
        // The latest dialog Robolectric has seen is taken as the wait dialog; the !! fails if none
        // was created.
        val wait = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        assertTrue(wait.isShowing)
        // The dialog is dismissed after the engine answers, here with its error.
        await("the wait dialog gone") { wait.takeIf { !it.isShowing } }
    }

    /** Share a folder by e-mail: signed out it warns; signed in it sends the share, whose error (the maker's server) is shown. */
    @Test
    fun shareFolderDialogSendsTheShareThroughTheErrorPath() {
        // The folder to share is the app's files directory, passed as a local FsUrl built from its
        // path.
        host.navController.navigate(ViewIds.toShareFolderDialog, android.os.Bundle().apply {
            val dir = app().filesDir.path
            putParcelable("folderUrl", com.evvitia.filesystems.connections.FsUrl("file://$dir", "file://", dir, "", "", "", 0, false)) })
        val dialog = await("the share dialog") { dialog<com.evvitia.miravia.file.operations.tasks.share_folder.ShareFolderDialog>()?.view }
        // Fills the e-mail field and fires its editor action, as the keyboard's action key would;
        // the lambda is reused for the second try.
        val send = { dialog.findViewById<EditText>(ViewIds.etEmail)!!.setText("friend@example.com"); dialog.findViewById<EditText>(ViewIds.etEmail)!!.onEditorAction(0) }
        send()
        // Signed out, the dialog shows this warning in tvError.
        await("the signed-out warning") { dialog.findViewById<TextView>(ViewIds.tvError)!!.takeIf { it.text.toString() == "Sign in to share a folder" } }
        // Saving an auth result signs a user in directly, without a sign-in screen, before the
        // second try.
        app.di.AppContext.injector.userAccountStorageProvider.get().saveAuthResult(SignInRequest("user@example.com", "secret1", "phone"), AuthProgress())
        send()
        // The same error view now shows the sharing service's error.
        await("the server's error") { dialog.findViewById<TextView>(ViewIds.tvError)!!.takeIf { it.text.toString() == "The service is not available in this build" } }
    }

    /**
     * The screen the nav host currently shows; the !! throws if no primary fragment is set.
     */
    private fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
    private fun app() = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * Null unless the accounts list is the shown screen and has a view, which lets await treat any
     * other screen as not ready.
     */
    private fun rows() = (shown() as? FsAccountsFragment)?.view?.findViewById<RecyclerView>(ViewIds.recyclerVRemoteFileSystems)
    /**
     * Reads attached children only, not the adapter's items, so the titles are the rows laid out
     * on screen, in order.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.evvitia.miravia.R.id.remote_title_text)!!.text.toString() }
    /**
     * single throws when no SFTP account is cached, or more than one.
     */
    private fun sftp() = accounts().single { it.fsType == FsType.SFTP }
    /**
     * Fills a fresh list from the engine's cached accounts on each call.
     */
    private fun accounts() = ArrayList<MiraViaAccount>().also { GoodSyncLib.GetCachedServerAccounts(it) }
    /**
     * Searches the host's fragments and those of the shown screen's manager, and returns the first
     * T only once its Dialog is created; a dialog fragment that is added but not yet shown counts
     * as absent.
     */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> dialog(): T? =
        (host.childFragmentManager.fragments + shown().parentFragmentManager.fragments).filterIsInstance<T>().firstOrNull()?.takeIf { it.dialog != null }

    /**
     * Polls for up to 10 seconds, sleeping 20 ms between rounds, so about 500 rounds at most;
     * returns the first non-null probe result, and on timeout the error names what was awaited
     * along with the shown screen, the cached account descriptions and the row count.
     */
    private fun <T : Any> await(what: String, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Idling before the probe lets the first check already see the work the step before
            // posted.
            ShadowLooper.idleMainLooper()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown: $what; shown " + shown() + ", accounts " + accounts().map { it.description } + ", rows " + rows()?.childCount)
    }
}
