/*
 * Asks for confirmation before a server account is deleted. newInstance stores the account in the
 * arguments bundle, and onCreateView reads it back and builds the title. It also builds a message
 * from the file system type name and the account description, then wires both buttons. The delete
 * button does not remove anything here. It publishes the account as a fragment result under the
 * dialog tag, so whatever listens for that key does the work, while cancel only dismisses.
 */
package com.evvitia.miravia.filesystems.accounts.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.setFragmentResult
import com.evvitia.miravia.R
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import app.callbacks.ComposedDialog
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider
import com.evvitia.miravia.utils.Misc

class DeleteFsAccountDialog : ComposedDialog() {

    companion object {
        private const val SERVER_ACCOUNT_ARG = "SERVER_ACCOUNT_ARG"

        fun newInstance(serverAccountInfo: MiraViaAccount): DeleteFsAccountDialog {
            val instance = DeleteFsAccountDialog()
            instance.arguments = Bundle()
            instance.requireArguments().putParcelable(SERVER_ACCOUNT_ARG, serverAccountInfo)
            return instance
        }
    }

    override fun getDialogTag() = "ConfirmDeleteServerAccountDialog"

    @StyleRes override fun getTheme(): Int = Misc.getBaseThemeStyle(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        val arguments = arguments ?: throw IllegalArgumentException("Pass server account")
        // Both a missing bundle and a missing account fail fast, so the dialog must be created
        // through newInstance.
        val serverAccount = arguments.getParcelable<MiraViaAccount>(SERVER_ACCOUNT_ARG) ?: throw IllegalArgumentException("Pass server account")
        val fsTypeName = context?.getString(AppResourceProvider.getFsTypeTitleRes(serverAccount.fsType))

        setPositiveButton(R.string.IDS_Cmd_Delete) {
            val result = Bundle()
            // The dialog tag serves as both the result key and the bundle key, so the listener
            // reads the account back with the same string.
            result.putParcelable(getDialogTag(), serverAccount)
            setFragmentResult(getDialogTag(), result)
        }

        setNegativeButton(R.string.IDS_Btn_Cancel) {
            dismiss()
        }

        // A blank description such as "  " is treated as absent and replaced by the generic
        // unnamed label.
        val name = serverAccount.description.let { if (it.isBlank()) null else it }
            ?: context?.getString(R.string.IDS_Android_unnamed)
        setTitle(getString(R.string.IDS_Android_delete_account_question))
        setMessage("$fsTypeName\n\n$name")

        return parentView
    }
}
