/*
 * Binds a share-folder form to a ShareFolderPresenter, whose state it renders onto widgets
 * supplied by a Holder. Construction fills the message, wires the keyboard action, focuses the
 * email field, and then observes the presenter's error, loading, success and not-found streams
 * with the holder's lifecycle owner. The keyboard action and confirm() both send the trimmed email
 * and read-only flag to the presenter. Success shows a toast and asks the holder to close.
 */
package com.evvitia.filesystems.file.share.folder

import app.ui.menu.UiText as TextItem
import app.ui.menu.CompatHelpers.Companion.requestFocusDelayed
import app.ui.menu.CompatHelpers.Companion.setGone
import app.ui.menu.CompatHelpers.Companion.setImeActionListener
import app.ui.menu.CompatHelpers.Companion.setTextItem
import app.ui.menu.CompatHelpers.Companion.setVisible
import app.ui.menu.CompatHelpers.Companion.setVisibleIf
import app.ui.menu.CompatHelpers.Companion.trimmedText
import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import app.resources4.StringIds as StringResources

class ShareFolderView(private val holder: Holder) {
    /**
     * The init block runs before the declarations below it, but context and lifecycleOwner are
     * getters with no backing field, so reading them here works.
     */
    init {
        initViews()
        observeChanges()
    }

    /**
     * requireContext throws when the fragment is not attached, so the view must be built and used
     * while it is.
     */
    private val context: Context
        get() = holder.fragment.requireContext()

    private val lifecycleOwner: LifecycleOwner
        get() = holder.lifecycleOwner

    private fun initViews() {
        holder.tvMessage.text =
            context.getString(StringResources.IDS_Android_share_folder_message, holder.presenter.fullUrl)
        holder.etEmail.setImeActionListener { onShareFolderConfirmed() }
        holder.etEmail.requestFocusDelayed()
    }

    private fun observeChanges() {
        holder.presenter.run {
            // A null message hides the error line instead of showing empty text.
            errorMessage.observe(lifecycleOwner) { onError(it) }
            loading.observe(lifecycleOwner) { onShowProgress(it) }
            // The emitted value is ignored; any emission counts as success.
            success.observe(lifecycleOwner) { onSuccess() }
            emailNotFound.observe(lifecycleOwner) { onExtraWarningEnabled(it) }
        }
    }

    private fun onError(textItem: TextItem?) {
        if (textItem == null) {
            holder.tvError.setGone()
        } else {
            holder.tvError.setTextItem(textItem)
            holder.tvError.setVisible()
        }
    }

    // While the warning is shown, the message asks whether to invite the entered address
    // and the input controls are hidden.
    private fun onExtraWarningEnabled(emailNotFound: Boolean) {
        holder.tvMessage.text = if (emailNotFound) {
            context.getString(
                StringResources.IDS_AddShareDlg_AskToInvite,
                holder.etEmail.trimmedText(),
                holder.appName
            )
        } else {
            // Restores the same text initViews sets, so clearing the warning returns to the
            // starting message.
            context.getString(StringResources.IDS_Android_share_folder_message, holder.presenter.fullUrl)
        }
        holder.ilEmail.setVisibleIf(!emailNotFound)
        holder.cbReadOnly.setVisibleIf(!emailNotFound)
    }

    private fun onShareFolderConfirmed() {
        holder.presenter.onShareFolderConfirmed(
            holder.etEmail.trimmedText(),
            holder.cbReadOnly.isChecked
        )
    }

    private fun onShowProgress(loading: Boolean) {
        holder.progressBar.setVisibleIf(loading)
        // Input is disabled while a request runs, so the email and flag cannot change under it.
        holder.etEmail.isEnabled = !loading
        holder.cbReadOnly.isEnabled = !loading
    }

    private fun onSuccess() {
        Toast.makeText(context, StringResources.IDS_Android_share_folder_success, Toast.LENGTH_SHORT).show()
        // Closing comes after the toast, whose context is read before the holder is closed.
        holder.close()
    }

    /**
     * Lets callers outside trigger the same confirmation path as the keyboard action.
     */
    fun confirm() {
        onShareFolderConfirmed()
    }

    /**
     * Supplies the widgets, presenter, lifecycle and app name that this view reads but does not
     * create.
     */
    interface Holder {
        val tvMessage: TextView
        val tvError: TextView
        val etEmail: EditText
        val ilEmail: TextInputLayout
        val cbReadOnly: CheckBox
        val progressBar: ProgressBar
        val lifecycleOwner: LifecycleOwner
        val presenter: ShareFolderPresenter
        val fragment: Fragment
        val appName: String
        fun close()
    }
}
