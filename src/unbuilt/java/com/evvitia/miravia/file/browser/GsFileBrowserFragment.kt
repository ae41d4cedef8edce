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
import com.evvitia.filesystems.util.lifecycle.viewBinding
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FBrowserBinding
import dagger.hilt.android.AndroidEntryPoint
import app.permissions.IntentResult
import app.permissions.PermissionResult

@AndroidEntryPoint
class GsFileBrowserFragment : HiltFragment(R.layout.f_browser) {

    override val navigableBack = true

    private val viewBinding by viewBinding(FBrowserBinding::bind)

    private val viewModel by viewModels<GsFileBrowserViewModel>()

    private var screenView by fragmentBinder<GsFileBrowserScreenView>()

    override val navigationRouter
        get() = viewModel.actionQueue

    override fun handle(permissionResult: PermissionResult) {
        viewModel.permissionRequester.onPermissionResult(permissionResult)
    }

    override fun handle(intentResult: IntentResult) {
        viewModel.handleIntentResult(intentResult)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the grid and photo layouts are rebuilt after a configuration change. Other view
        // types keep their current state.
        if (viewModel.viewType == FileBrowser.ViewType.Grid || viewModel.viewType == FileBrowser.ViewType.Photos)
            screenView.browserController.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are registered once per fragment instance, not per view, so dialog results are
        // still received after the view is recreated.
        registerEncryptionDialogListener()
        registerMenuDialogListener()
        registerSelectNameDialogListener()
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the RecyclerView's hold on it, so the adapter does not keep
        // the destroyed view tree alive while the fragment lives on.
        viewBinding.browserItemsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        with(viewModel) {
            // With onResume, task events reach the observer only while the fragment is resumed.
            taskManager.taskEvents.removeObserver(taskObserver)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Drop an earlier subscription before subscribing again
            taskManager.taskEvents.removeObserver(taskObserver)
            taskManager.taskEvents.observe(ownerRef.value, taskObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenView = GsFileBrowserScreenView(this, viewBinding, viewModel)
        // Because the callback is tied to this fragment's lifecycle, it runs only while the
        // fragment is started and is removed when the fragment is destroyed.
        gsActivity.onBackPressedDispatcher.addCallback(this) {
            val toolbarController = screenView.toolbarController
            // Back closes an open search field first, otherwise navigates up
            if (toolbarController.searchView.visibility == View.VISIBLE) {
                toolbarController.setSearchMode(false)
            } else {
                toolbarController.listener.navigateUp()
            }
        }
    }

    private fun registerEncryptionDialogListener() {
        setFragmentResultListener("EncryptionPasswordDialog") { _, bundle ->
            with(viewModel) {
                val url = urlAwaitingPassword
                if (url != null) {
                    // The pending URL is cleared before it is reopened. Without a URL, a pending
                    // adapter must exist, or this throws.
                    urlAwaitingPassword = null
                    openUrl(url, currentUrl.fsAdapter)
                } else {
                    openAdapter(adapterAwaitingPassword()!!)
                }
            }
        }
    }

    private fun registerMenuDialogListener() {
        setFragmentResultListener("file_menu_bottom_sheet_dialog_fragment_tag") { _, bundle ->
            val file = bundle.getParcelable<FsFile>("gs_file_bundle")!!
            val fileTask = bundle.getSerializable("file_task_type_bundle") as FileTask.Type
            viewModel.onTaskFileChanged(file, fileTask)
        }
    }

    private fun registerSelectNameDialogListener() {
        setFragmentResultListener("SelectFileNameDialog") { _, bundle ->
            val fileName = bundle.getString("SelectFileNameDialog")!!
            viewModel.onFileNameToReceiveSelected(fileName)
        }
    }

}
