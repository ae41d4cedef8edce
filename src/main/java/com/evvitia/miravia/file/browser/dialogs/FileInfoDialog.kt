/*
 * Shows a dialog whose title is the file's display name, whose message is info text from
 * FileInfoViewModel and whose OK button dismisses it. onCreate reads the file from the arguments,
 * so onCreateView can use it. For folders, the message first built with null is replaced each time
 * the view model's info LiveData emits.
 */
package com.evvitia.miravia.file.browser.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.callbacks.ComposedDialog
import app.resources4.StringIds
import com.evvitia.miravia.utils.Misc
import com.evvitia.filesystems.file.operations.FsFile

class FileInfoDialog : ComposedDialog() {
    private lateinit var mFile: FsFile
    private val viewModel: FileInfoViewModel by viewModels()

    override fun getDialogTag(): String = Args.TAG

    override fun getTheme(): Int {
        return Misc.getBaseThemeStyle(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The file is required, so a missing argument fails at creation rather than later when the
        // view is built.
        mFile = arguments?.getParcelable<FsFile>(Args.FILE_KEY)
            ?: throw IllegalArgumentException("GSFile can't be null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        setPositiveButton(StringIds.IDS_Btn_Ok) { _ ->
            dismiss()
        }
        setTitle(mFile.displayName)
        setMessage(viewModel.buildFileInfo(mFile, null))
        if (mFile.isFolderOrFolderLink) {
            // The folder size is computed in the background; the message is refreshed when it arrives
            viewModel.computeFolderDiskUsage(mFile)
            // The dialog itself is the lifecycle owner, so messages are delivered only while it is
            // active.
            viewModel.info.observe(this) { message ->
                setMessage(message)
            }
        }
        return v
    }

    /**
     * Callers put the file under FILE_KEY in the arguments and show the dialog under TAG.
     */
    object Args {
        const val FILE_KEY = "FileInfoDialog.Args.FILE_KEY"
        const val TAG = "FileInfoDialog"
    }
}
