/*
 * Asks the user to confirm deleting a file or folder and runs the caller's confirmAction on OK.
 * newInstance stores the optional file in the arguments, and onCreateView reads it back to pick
 * the message. The dialog is not cancelable, so the user has to choose OK or Cancel.
 */
package com.evvitia.miravia.file.browser.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.miravia.R
import app.callbacks.ComposedDialog
import com.evvitia.miravia.utils.Misc

class ConfirmDeleteFileDialogFragment : ComposedDialog() {

    /**
     * This is a plain field, not an argument. A fragment recreated by the system starts with it
     * null, and OK then runs nothing.
     */
    var confirmAction: (() -> Unit)? = null

    override fun getTheme(): Int = Misc.getBaseThemeStyle(this.requireContext())

    override fun getDialogTag(): String = TAG

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setPositiveButton(R.string.ok) { confirmAction?.invoke() }
        setNegativeButton(R.string.cancel) { dismiss() }
        setOnCancelListener { }

        val file = arguments?.getParcelable<FsFile?>(GS_FILE_BUNDLE)
        // A folder and a file each get their own title with the display name. Without a file
        // argument, a generic message is shown.
        val title = if (file != null) {
            if (file.isFolder) getString(R.string.confirm_delete_folder_dlgTitle_pd, file.displayName)
            else getString(R.string.confirm_delete_file_dlgTitle_pd, file.displayName)
        } else {
            getString(R.string.delete_confirmation_message)
        }

        setMessage(title)
        isCancelable = false

        return view
    }

    companion object {
        private const val TAG = "confirm_delete_file_dialog_fragment_tag"

        const val GS_FILE_BUNDLE = "gs_file_bundle"

        fun newInstance(file: FsFile?): ConfirmDeleteFileDialogFragment {
            val fragment = ConfirmDeleteFileDialogFragment()
            val args = Bundle()
            // A null file leaves the key out, so onCreateView reads null and shows the generic
            // message.
            file?.let { args.putParcelable(GS_FILE_BUNDLE, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
