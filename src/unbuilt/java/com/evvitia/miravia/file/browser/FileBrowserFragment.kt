/*
 * Hosts the file browser screen for one connection. onCreate reads the GSConnectionData argument
 * written by createArguments, builds FileBrowserViewModel through its Factory, and registers
 * listeners for the encryption-password and file-menu dialog results. onViewCreated then hands the
 * binding and view model to FileBrowserView. The menu, back-key and configuration callbacks
 * delegate to that view. Permission and activity results are wrapped and forwarded to the view
 * model, and since viewModel is lateinit, onCreate must run before any of these.
 */
package com.evvitia.miravia.file.browser

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.android.permissions.IntentResult
import com.evvitia.filesystems.util.android.permissions.PermissionResult
import com.evvitia.filesystems.util.lifecycle.fragmentViewBinding
import com.evvitia.filesystems.util.lifecycle.autoClearable
import com.evvitia.miravia.MiraViaApp
import com.evvitia.miravia.R
import com.evvitia.miravia.api.core.GSConnectionData
import com.evvitia.miravia.databinding.FBrowserBinding
import com.evvitia.miravia.ui.fragment.BaseVMFragment

abstract class FileBrowserFragment : BaseVMFragment() {

    private val viewBinding: FBrowserBinding by fragmentViewBinding(FBrowserBinding::bind)
    private var fileBrowserView: FileBrowserView by autoClearable()

    lateinit var viewModel: FileBrowserViewModel

    /**
     * Before the superclass tears the view down, this detaches the adapter from the RecyclerView
     * and clears the view model's tasks.
     */
    override fun onDestroyView() {
        viewBinding.browserItemsRecyclerView.adapter = null
        viewModel.clearTasks()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val permissionResult = PermissionResult(requestCode, permissions, grantResults, requireActivity())
        viewModel.handlePermissionResult(permissionResult)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_browser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FileBrowserView is built here because it needs the binding and viewLifecycleOwner, which
        // exist only once the view is created; viewModel is already set by onCreate.
        fileBrowserView = FileBrowserView(this, viewBinding, viewModel)
        viewModel.refreshTasks()
    }

    /**
     * Back is always consumed: the toolbar is refreshed and true is returned, so super.onKeyDown
     * never sees KEYCODE_BACK, while other keys pass through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fileBrowserView.refreshToolbar()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val intentResult = IntentResult(requestCode, resultCode, data)
        viewModel.handleIntentResult(intentResult)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the grid layout is re-laid out after a configuration change; other view types keep
        // their list as it is.
        if (viewModel.viewType == FileBrowser.ViewType.Grid) {
            fileBrowserView.refreshList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Falls back to the application context when the fragment has no activity
        val app = activity?.application ?: context?.applicationContext as? MiraViaApp ?: return
        // The key must match the one written by createArguments, and a missing value makes !!
        // throw.
        val connectionData = requireArguments().getParcelable<GSConnectionData>("FileBrowserFragment.connection_data_bundle")!!
        // A fragment-scoped ViewModelProvider returns the existing FileBrowserViewModel when the
        // fragment is recreated, so the Factory and its connectionData are used only on first
        // creation.
        viewModel = ViewModelProvider(this, FileBrowserViewModel.Factory(app, connectionData))
            .get(FileBrowserViewModel::class.java)
        registerEncryptionDialogListener()
        registerMenuDialogListener()
    }

    private fun registerEncryptionDialogListener() {
        // Handles the result posted under the EncryptionPasswordDialog request key; a bundle
        // without the password entry throws on !!.
        setFragmentResultListener("EncryptionPasswordDialog") { _: String, result: Bundle ->
            val password = result.getString("EncryptionPasswordDialog.password")!!
            viewModel.onEncryptionPasswordEntered(password)
        }
    }

    private fun registerMenuDialogListener() {
        // Receives the file and task type picked in the file menu dialog, and throws if either
        // entry is absent or the task type is not a FileTask.Type.
        setFragmentResultListener("file_menu_bottom_sheet_dialog_fragment_tag") { _: String, result: Bundle ->
            val file = result.getParcelable<FsFile>("gs_file_bundle")!!
            val taskType = result.getSerializable("file_task_type_bundle") as FileTask.Type
            viewModel.onActionClick(taskType, file)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return fileBrowserView.onMenuItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        fileBrowserView.prepareMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        fileBrowserView.createMenu(menu, inflater)
    }

    companion object {
        /**
         * Builds the bundle that onCreate expects, under the same connection-data key.
         */
        fun createArguments(connectionData: GSConnectionData): Bundle {
            val args = Bundle()
            args.putParcelable("FileBrowserFragment.connection_data_bundle", connectionData)
            return args
        }
    }
}
