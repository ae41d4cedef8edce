/*
 * Hosts the file browser screen and hands its events to GsFileBrowserViewModel: permission
 * results, activity results, fragment results from three dialogs, and back presses. On every
 * onViewCreated it builds a GsFileBrowserScreenView over the view binding and the view model, and
 * stores it through fragmentBinder. The dialog result listeners are registered in onCreate, so
 * they are set up once for each fragment instance rather than again for each view. Navigation
 * comes from the view model's navigator, so that state stays in the view model and not in the
 * fragment.
 */
package com.evvitia.miravia.file.browser

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.filesystems.util.lifecycle.bindFragment as viewBinding
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FBrowserBinding
import dagger.hilt.android.AndroidEntryPoint
import app.permissions.IntentResult
import com.evvitia.filesystems.util.android.permissions.PermissionResult
import com.evvitia.filesystems.util.android.permissions.IntentResult as DialogResult

@AndroidEntryPoint
class GsFileBrowserFragment : Hilt_GsFileBrowserFragment(R.layout.f_browser) {

    override val navigableBack: Boolean = true

    private val viewBinding by viewBinding(FBrowserBinding::bind)

    private val viewModel by viewModels<GsFileBrowserViewModel>()

    private var screenView by fragmentBinder<GsFileBrowserScreenView>()

    override val navigationRouter
        get() = viewModel.navigator

    override fun handle(permissionResult: PermissionResult) {
        viewModel.onDialogResult(permissionResult)
    }

    override fun handle(intentResult: IntentResult) {
        // The app's IntentResult is copied field by field into the library's IntentResult type,
        // imported as DialogResult, which is the type the view model's handle accepts.
        viewModel.handle(DialogResult(intentResult.requestCode, intentResult.resultCode, intentResult.data))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the grid layout is refreshed when the configuration changes; the list view is left
        // as it is.
        if (viewModel.getViewType() == FileBrowser.ViewType.Grid)
            screenView.refreshList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEncryptionDialogListener()
        registerMenuDialogListener()
        registerSelectNameDialogListener()
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is torn down, so the RecyclerView does not keep
        // holding it after the view is gone.
        viewBinding.browserItemsRecyclerView.adapter = null
        super.onDestroyView()
    }

    // The task observer is registered by the view model itself (it subscribes in init), so onPause/onResume keep
    // only their super calls.
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new screen view is built for each new view hierarchy, so it never refers to a binding
        // from a destroyed view.
        screenView = GsFileBrowserScreenView(this, viewBinding, viewModel)
        // Because the callback is tied to this fragment's view lifecycle, it runs only while the
        // view is started and is removed when the view is destroyed.
        gsActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back closes an open search field first, otherwise clears the selection or navigates up
            val toolbarController = screenView.toolbarController
            if (toolbarController.searchView.visibility == View.VISIBLE) toolbarController.setSearchMode(false)
            else viewModel.handleBack()
        }
    }

    private fun registerEncryptionDialogListener() {
        // The key must match the one the password dialog uses to send its result; the bundle
        // contents are ignored.
        setFragmentResultListener("EncryptionPasswordDialog") { _, bundle ->
            // The view model reopens the folder (or the adapter) that waited for the password.
            viewModel.retryEnableAdapter()
        }
    }

    private fun registerMenuDialogListener() {
        setFragmentResultListener("file_menu_bottom_sheet_dialog_fragment_tag") { _, bundle ->
            val file = bundle.getParcelable<FsFile>("gs_file_bundle")!!
            val fileTask = bundle.getSerializable("file_task_type_bundle") as FileTask.Type
            viewModel.onFileAction(fileTask, file)
        }
    }

    private fun registerSelectNameDialogListener() {
        setFragmentResultListener("SelectFileNameDialog") { _, bundle ->
            val fileName = bundle.getString("SelectFileNameDialog")!!
            viewModel.onFileNameToReceiveSelected(fileName)
        }
    }

}
