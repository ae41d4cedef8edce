/*
 * Shows a bottom sheet listing the tasks available for one file. Picking a row either toggles the
 * folder's bookmark through FileMenuViewModel or posts the file and task as a fragment result
 * under TAG, and then the sheet closes. onCreate reads the file (required), the home folder
 * properties, the bookmarked adapter and the parent folder's task types from the arguments.
 * setupDialog builds the list from getAvailableActions and inserts adapter-specific folder tasks
 * in second place. onResume limits the sheet's width in wide landscape screens.
 */
package com.evvitia.miravia.file.browser.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.filebrowser.FileActions.getAvailableActions
import app.filetask.view.FileTaskIcons
import app.resources4.LayoutIds
import app.resources4.StyleResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evvitia.filesystems.connections.FsAdapter
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions
import com.evvitia.filesystems.file.browser.HomeFolderProperties
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.miravia.databinding.DBottomFileMenuBinding
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialog as MenuBottomSheetDialog

@AndroidEntryPoint
class FileMenuDialog : Hilt_FileMenuDialog() {

    companion object {
        const val TAG = "file_menu_bottom_sheet_dialog_fragment_tag"
        const val FILE_TASK_BUNDLE = "file_task_type_bundle"
        const val GS_FILE_BUNDLE = "gs_file_bundle"
        const val BOOKMARKED_ADAPTER = "BOOKMARKED_ADAPTER"
        const val HOME_FOLDER_PROPERTIES_BUNDLE = "HOME_FOLDER_PROPERTIES_BUNDLE"
        /**
         * This key holds an int array of FileTask.Type ordinals, which onCreate decodes.
         */
        const val PARENT_FOLDER_AVAILABLE_TASKS = "PARENT_FOLDER_AVAILABLE_TASKS"
    }

    private lateinit var gsFile: FsFile
    private var homeFolderProperties: HomeFolderProperties? = null

    /**
     * When this is set, it decides whether a decrypt or decompress entry is added, in place of the
     * compress and encrypt entries.
     */
    private var bookmarkedAdapter: FsAdapter? = null
    private var parentFolderAvailableTasks: List<FileTask.Type> = listOf()

    // Puts the task right after the first entry, or appends it when the list is shorter
    private fun addSecondTask(fileTaskTypes: MutableList<FileTask.Type>, taskType: FileTask.Type) {
        // With one entry, appending also lands at index 1. With an empty list, add(1, …) would
        // throw IndexOutOfBoundsException, so the else branch appends instead.
        if (fileTaskTypes.size > 1) {
            fileTaskTypes.add(1, taskType)
        } else {
            fileTaskTypes.add(taskType)
        }
    }

    override fun getTheme(): Int = StyleResources.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gsFile = arguments?.getParcelable<FsFile>(GS_FILE_BUNDLE)
        this.gsFile = gsFile ?: throw IllegalArgumentException("GSFile can't be null")
        this.homeFolderProperties = arguments?.getParcelable(HOME_FOLDER_PROPERTIES_BUNDLE)
        this.bookmarkedAdapter = arguments?.getSerializable(BOOKMARKED_ADAPTER) as? FsAdapter
        // Each int indexes FileTask.Type.entries, so an out-of-range value throws. A missing array
        // gives an empty list.
        this.parentFolderAvailableTasks = arguments?.getIntArray(PARENT_FOLDER_AVAILABLE_TASKS)
            ?.map { FileTask.Type.entries[it] } ?: listOf()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MenuBottomSheetDialog(requireContext(), theme)

    override fun onResume() {
        super.onResume()
        activity?.resources?.configuration?.let {
            // For example, 450 dp at density 2.0 gives 450 * 2 + 0.5 = 900.5, which truncates to
            // 900 px. The + 0.5 rounds to the nearest pixel, and the height stays MATCH_PARENT.
            if (it.orientation == ORIENTATION_LANDSCAPE && it.screenWidthDp > 450) {
                dialog?.window?.setLayout(
                    (450 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    MATCH_PARENT
                )
            }
        }
    }

    @SuppressLint("RestrictedApi", "Recycle")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, LayoutIds.d_bottom_file_menu, null)
        dialog.setContentView(contentView)
        val binding = DBottomFileMenuBinding.bind(contentView)

        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            // Opens the sheet fully expanded instead of at its collapsed peek height.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }

        val onTaskSelected = { item: FileTask.Type ->
            // The bookmark row toggles the folder's bookmark here and sends no result (the switch row of the menu's
            // FileMenuItem adapter did so); the other rows hand their task to the browser.
            if (item == FileTask.Type.ToggleBookmark) viewModel.setBookmarked(!viewModel.isBookmarked(gsFile), gsFile) else {
            val bundle = Bundle().apply {
                putParcelable(GS_FILE_BUNDLE, gsFile)
                putSerializable(FILE_TASK_BUNDLE, item)
            }
            setFragmentResult(TAG, bundle)
            }
            dismissAllowingStateLoss()
        }

        val storageRoot: Int = 0

        val items = getAvailableActions(gsFile, homeFolderProperties).toMutableList()
        // For example, with the Compressed adapter, [Open, Copy, Delete] becomes [Open,
        // DecompressFolder, Copy, Delete]. Any other adapter adds nothing.
        if (bookmarkedAdapter != null) {
            when (bookmarkedAdapter) {
                FsAdapter.Encrypted -> addSecondTask(items, FileTask.Type.DecryptFolder)
                FsAdapter.Compressed -> addSecondTask(items, FileTask.Type.DecompressFolder)
                else -> {}
            }
        } else {
            // Compress and encrypt are offered only for copyable folders outside an adapted root,
            // and only when the parent folder allows CreateFolder.
            if (gsFile.isFolderOrFolderLink && !gsFile.cannotCopy) {
                if (!gsFile.url.isInAdaptedRoot() && parentFolderAvailableTasks.contains(FileTask.Type.CreateFolder)) {
                    // Both tasks go to index 1, so the second insert comes first: [A, B] becomes
                    // [A, CompressFolder, B] and then [A, EncryptFolder, CompressFolder, B].
                    addSecondTask(items, FileTask.Type.CompressFolder)
                    addSecondTask(items, FileTask.Type.EncryptFolder)
                }
            }
        }

        val tasksAdapter = BottomFileMenuAdapter(this, onTaskSelected)
        tasksAdapter.submitList(items, null)

        binding.fileList.let { rView ->
            rView.layoutManager = LinearLayoutManager(context)
            rView.adapter = tasksAdapter
        }
        binding.labelText.text = gsFile.displayName

        binding.iconImage.setImageResource(FileTaskIcons.fileIcon(gsFile))
    }

    /**
     * This is resolved lazily on first access, which happens when a row is tapped in
     * onTaskSelected.
     */
    private val viewModel: FileMenuViewModel by viewModels()

}
