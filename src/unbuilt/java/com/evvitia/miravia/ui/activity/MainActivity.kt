/*
 * Hosts the main screen, whose bottom navigation swaps one fragment in fragment_container between
 * the accounts and explorer lists, the remote and local browsers, partitions, the server screen
 * and file tasks. onCreate injects dependencies, looks up restored fragments by tag, shows the
 * initial fragment, handles the launch extras and may then force the data storage tab. The fields
 * localBrowserFragment, remoteBrowserFragment and currentFragment remember what was last shown, so
 * going back to a tab reopens the same connection and folder. Later intents reach handleIntent
 * through onNewIntent, and the companion builds those intents.
 */
package com.evvitia.miravia.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.miravia.MiraViaApp
import com.evvitia.miravia.R
import com.evvitia.miravia.api.core.GSConnectionData
import com.evvitia.miravia.api.dagger.ComponentHolder
import com.evvitia.miravia.databinding.ABrowserBinding
import com.evvitia.miravia.databinding.VBottomActionBarBinding
import com.evvitia.miravia.file.browser.FileBrowserFragment
import com.evvitia.miravia.file.browser.LocalBrowserFragment
import com.evvitia.miravia.file.browser.RemoteBrowserFragment
import com.evvitia.miravia.file.operations.tasks.screen.FileTasksFragment
import com.evvitia.miravia.file.server.screen.MiraViaFragment
import com.evvitia.miravia.filesystems.accounts.AccountsFragment
import com.evvitia.miravia.filesystems.roots.ExplorerFragment
import com.evvitia.miravia.partitions.screen.PartitionsFragment
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.ui.dialog.BaseGSDialog
import com.evvitia.miravia.ui.fragment.BaseGSFragment
import com.evvitia.miravia.user.support.SupportTicketActivity
import com.evvitia.miravia.utils.logs.LogsActivity
import com.evvitia.lib_util.Tracer
import javax.inject.Inject

class MainActivity : GSActivity() {

    @Inject
    lateinit var userAccountStorage: UserAccountStorage
    @Inject
    lateinit var miraViaApp: MiraViaApp
    /**
     * Holds the newest intent from onNewIntent, or the launch intent. It is still null during the
     * first showInitialFragment call, so that call falls back to getIntent().
     */
    private var intent: Intent? = null
    private var partitionsFragment: PartitionsFragment? = null
    private var localBrowserFragment: LocalBrowserFragment? = null
    private var remoteBrowserFragment: RemoteBrowserFragment? = null
    /**
     * Set only by showAccountsFragment, showExplorerFragment and the remote branch of
     * openConnection. showPreviousFragment uses its type to decide what the remote tab reopens.
     */
    private var currentFragment: Fragment? = null

    private lateinit var viewBinding: ABrowserBinding

    val bottomActionBarBinding: VBottomActionBarBinding
        get() = viewBinding.lBottomActionBar

    val bottomNavigationView: BottomNavigationView
        get() = viewBinding.bottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before
        // super.onCreate restores fragments.
        ComponentHolder.getComponents(application).inject(this)

        super.onCreate(savedInstanceState)
        Tracer.log("MainActivity", "onCreate")

        // super.onCreate has already restored the fragments, so they are looked up by these exact
        // tag strings. The casts are nullable, so a missing tag leaves the field null.
        savedInstanceState?.let {
            remoteBrowserFragment =
                    supportFragmentManager.findFragmentByTag("RemoteBrowserFragment") as RemoteBrowserFragment?
            localBrowserFragment =
                    supportFragmentManager.findFragmentByTag("LocalBrowserFragment") as LocalBrowserFragment?
            partitionsFragment =
                    supportFragmentManager.findFragmentByTag("PartitionsFragment") as PartitionsFragment?
        }

        viewBinding = ABrowserBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        showInitialFragment()
        intent = getIntent()

        appUpdater.anchorView = viewBinding.fragmentContainer

        viewBinding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            onBottomNavigationItemSelected(item)
        }
        // Select the data storage tab on a fresh start when an upload is pending
        val needShowLocalStorage = (viewModel.launchParams.isUploadLaunch || viewModel.pendingTask.type == FileTask.Type.Upload)
                && partitionsFragment == null
                && localBrowserFragment == null
                && savedInstanceState == null
        // Setting selectedItemId calls the listener registered above. Data storage is not yet
        // checked, so the listener calls showLocalBrowser, and with localBrowserFragment null that
        // opens partitions.
        if (needShowLocalStorage) {
            Tracer.log(
                "MainActivity",
                "onCreate: force localDataFragment bottomNavigationView.selectedItemId ${viewBinding.bottomNavigationView.selectedItemId}"
            )

            viewBinding.bottomNavigationView.selectedItemId = R.id.menuItemDataStorage
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Tracer.log("MainActivity", "onNewIntent")

        // Only the private field changes, so getIntent() keeps returning the original launch
        // intent.
        this.intent = intent
        handleIntent(intent)
    }

    /**
     * Both extras are checked in turn, so when both are present the browser opened second replaces
     * the server screen. The browser branch requires server_coordinate_extra, and the !! throws if
     * it is absent.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        if (intent.hasExtra("open_gs_server_fragment_extra")) {
            // Marks the tab as checked without setting selectedItemId, and then opens the screen
            // directly.
            checkMenuItem(R.id.menuItemMiraVia)
            showMiraViaFragment()
        }

        if (intent.hasExtra("open_gs_browser_fragment_directory_extra")) {
            val connectionData: GSConnectionData =
                intent.getParcelableExtra("server_coordinate_extra")!!
            openBrowserForConnection(connectionData)
        }

    }

    /**
     * Reselecting a checked tab works differently: Remote shows the accounts list unless it is
     * already current, Data storage always reopens partitions, and any other checked tab returns
     * false. For example, tapping Remote again while a RemoteBrowserFragment is current leads to
     * the accounts list. An unchecked tab restores its previous screen instead.
     */
    private fun onBottomNavigationItemSelected(item: MenuItem): Boolean {
        if (isMenuItemChecked(item.itemId)) {
            when (item.itemId) {
                R.id.menuItemRemote -> {
                    if (currentFragment !is AccountsFragment) {
                        showAccountsFragment()
                    }
                    return true
                }
                R.id.menuItemDataStorage -> {
                    showPartitionsFragment()
                    return true
                }
            }
            return false
        }

        when (item.itemId) {
            R.id.menuItemRemote -> showPreviousFragment()
            R.id.menuItemDataStorage -> showLocalBrowser()
            R.id.menuItemMiraVia -> showMiraViaFragment()
            R.id.menuItemTasks -> { showFileTasksFragment() }
            else -> return false
        }
        return true
    }

    /**
     * After recreation the restored screen stays and the launch extras are not handled again.
     */
    private fun showInitialFragment() {
        // On a fresh start currentFragment is null, so showPreviousFragment shows the accounts
        // list, and then the launch extras may replace it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            showPreviousFragment()
            val intent = intent ?: getIntent()
            handleIntent(intent)
        }
    }

    /**
     * An explorer reopens for the same account, a remote browser reopens its connection at its
     * last folder, and anything else falls back to the accounts list.
     */
    private fun showPreviousFragment() {
        when (val fragment = currentFragment) {
            is ExplorerFragment -> openAccountFromExplorer(fragment)
            is RemoteBrowserFragment -> openConnectionFromRemoteBrowser(fragment)
            else -> {
                showAccountsFragment()
            }
        }
    }

    private fun showMiraViaFragment() {
        val fragment = MiraViaFragment()
        openFragment(fragment, R.id.fragment_container, fragment.fragmentTag)
    }

    private fun showLocalBrowser() {
        // Reopens the previous local connection at the folder the browser was last showing, or
        // shows partitions when no local browser is remembered.
        localBrowserFragment?.viewModel?.let {
            val connectionData = it.connectionData
            val copy = connectionData.copy(firstFolderToBrowse = it.currentFile)
            openConnection(copy)
        } ?: showPartitionsFragment()
    }

    private fun showFileTasksFragment() {
        val fragment = FileTasksFragment.newInstance()
        openFragment(fragment, R.id.fragment_container, fragment.fragmentTag)
    }

    private fun showPartitionsFragment() {
        // Clearing the remembered browser makes the next showLocalBrowser land on partitions
        // rather than the old folder.
        localBrowserFragment = null
        partitionsFragment = PartitionsFragment()
        val fragment = partitionsFragment!!
        openFragment(fragment, R.id.fragment_container, fragment.fragmentTag)
    }

    private fun openConnectionFromRemoteBrowser(fragment: RemoteBrowserFragment) {
        val model = fragment.viewModel
        val lastOpenedFile = model.currentFile
        val connectionData = model.connectionData
        // Setting firstFolderToBrowse to the current file makes the reopened browser start where
        // the user left off.
        val copy = connectionData.copy(firstFolderToBrowse = lastOpenedFile)
        openConnection(copy)
    }

    /**
     * With the Remote tab checked, a shortcut return opens the explorer for the account in the
     * browser's root URL, and any other return shows accounts. Nothing opens if no remote browser
     * is remembered. Otherwise partitions are shown.
     */
    fun returnFromRemoteBrowser(fromRemoteShortcut: Boolean) {
        val menu = bottomNavigationView.menu
        val checked = menu.findItem(R.id.menuItemRemote).isChecked

        if (checked) {
            remoteBrowserFragment?.let {
                if (fromRemoteShortcut) {
                    showExplorerFragment(it.viewModel.connectionData.rootUrl.accountId)
                } else {
                    showAccountsFragment()
                }
            }
            remoteBrowserFragment = null
        } else {
            showPartitionsFragment()
        }
    }

    fun openPartition(partitionData: Partition) {
        // The partition becomes a root URL. openConnection then picks the local or remote browser
        // from that URL's fsType.
        val url = FsUrl.fromPartition(partitionData)
        val connectionData = GSConnectionData(url)
        openConnection(connectionData)
    }

    fun selectLocalBrowserTab() {
        // Either path shows partitions. If the tab is unchecked, the listener calls
        // showLocalBrowser, which finds no browser. If it is already checked, the reselect branch
        // calls showPartitionsFragment.
        localBrowserFragment = null
        viewBinding.bottomNavigationView.selectedItemId = R.id.menuItemDataStorage
    }

    fun showAccountsFragment() {
        val fragment = AccountsFragment.newInstance()
        currentFragment = fragment
        openFragment(fragment, R.id.fragment_container, fragment.fragmentTag)
    }

    /**
     * A local fsType stores the new browser only in localBrowserFragment and leaves
     * currentFragment alone. A remote fsType stores it in both remoteBrowserFragment and
     * currentFragment, so reselecting Remote returns to it. The stored and shown fragment is
     * whatever newInstance returns. The tab selection is not changed here.
     */
    fun openConnection(connectionData: GSConnectionData) {
        val fragment = if (connectionData.rootUrl.fsType.isLocal) {
            val browser = LocalBrowserFragment()
            localBrowserFragment = browser.newInstance(connectionData)
            localBrowserFragment as FileBrowserFragment
        } else {
            val browser = RemoteBrowserFragment()
            remoteBrowserFragment = browser.newInstance(connectionData)
            currentFragment = remoteBrowserFragment
            remoteBrowserFragment as FileBrowserFragment
        }

        openFragment(fragment, R.id.fragment_container, fragment.fragmentTag)
    }

    fun openAccountFromExplorer(previousFragment: ExplorerFragment) {
        val accountId = previousFragment.accountId
        // A null accountId falls back to the accounts list.
        accountId?.let {
            showExplorerFragment(accountId)
        } ?: showAccountsFragment()
    }

    fun showExplorerFragment(accountId: String) {
        val fragment = ExplorerFragment.newInstance(accountId)
        currentFragment = fragment
        openFragment(fragment, R.id.fragment_container, fragment.fragmentTag)
    }

    fun openBrowserForConnection(connectionData: GSConnectionData) {
        // Setting selectedItemId fires the listener, which may open a fragment of its own, and
        // openConnection then replaces it with the requested connection.
        viewBinding.bottomNavigationView.selectedItemId =
            if (connectionData.rootUrl.fsType.isLocal) R.id.menuItemDataStorage else R.id.menuItemRemote
        openConnection(connectionData)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only browsers still held in these fields are told about the change.
        localBrowserFragment?.onConfigurationChanged(newConfig)
        remoteBrowserFragment?.onConfigurationChanged(newConfig)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key handling goes in order: first any BaseGSDialog that consumes the key, then the
        // topmost BaseGSFragment, otherwise the container's fragment. When none of these is a
        // BaseGSFragment, back finishes the activity. Keys a BaseGSFragment does not consume go to
        // super.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            for (dialog in supportFragmentManager.fragments) {
                if (dialog is BaseGSDialog) {
                    if (dialog.handleKeyEvent(event)) {
                        return true
                    }
                }
            }
            // The last entry is the fragment added most recently. If it is not a BaseGSFragment,
            // for example a dialog, the container's fragment is used instead.
            var fragment = supportFragmentManager.fragments.lastOrNull()
            if (fragment !is BaseGSFragment) {
                fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            }
            if (fragment is BaseGSFragment) {
                if (fragment.onKeyDown(keyCode, event)) {
                    return true
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        try {
            // The support item is visible only to a logged-in user. A missing item is skipped by
            // ?., and anything thrown is logged so the menu is still prepared.
            menu?.findItem(R.id.menuItemContactSupport)
                ?.isVisible = userAccountStorage.isLoggedIn()
        } catch (e: Throwable) {
            Tracer.log("MainActivity", "onPrepareOptionsMenu: Menu doesn't have ticket option")
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuItemContactSupport -> {
                startActivity(Intent(this, SupportTicketActivity::class.java))
            }
            R.id.menuItemLogs -> {
                startActivity(Intent(this, LogsActivity::class.java))
            }
            R.id.menuItemOptions -> {
                startActivityForResult(
                    Intent(
                        this,
                        OptionsActivity::class.java
                    ), 0
                )
            }
            R.id.menuItemAbout -> {
                openAboutActivity()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun isMenuItemChecked(@IdRes id: Int): Boolean {
        // Both helpers act on the bottom navigation menu item with this id.
        return viewBinding.bottomNavigationView.menu.findItem(id).isChecked
    }

    private fun checkMenuItem(@IdRes id: Int) {
        viewBinding.bottomNavigationView.menu.findItem(id).isChecked = true
    }

    private fun openAboutActivity() {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    companion object {
        /**
         * handleIntent reads both extras from this intent. FLAG_ACTIVITY_NEW_TASK lets a context
         * that is not an activity start it.
         */
        fun createDirectoryIntent(context: Context?, connectionData: GSConnectionData): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("open_gs_browser_fragment_directory_extra", true)
            intent.putExtra("server_coordinate_extra", connectionData)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        /**
         * handleIntent checks only for the presence of this extra; its value is not read.
         */
        fun createServerIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("open_gs_server_fragment_extra", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

    }
}
