/*
 * Base controller for an account edit form with test and save buttons. Construction wires both
 * buttons to the view model with whatever currentAccount builds, and it observes progress, save
 * result, message and account on the fragment's view lifecycle. Subclasses supply the form items,
 * how to fill them from an account and how to build an account back. saveFields and restoreFields
 * copy each item's value to and from a SavedStateHandle, keyed by its position in formItems, so
 * that list must keep its order between save and restore.
 */
package com.evvitia.miravia.filesystems.accounts.edit

import android.content.res.ColorStateList
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.miravia.R
import com.evvitia.miravia.main.MainFragment
import databinding.TestSaveBarBinding
import ui.FormItem
import ui.hide
import ui.setPresence
import ui.setText
import ui.show
import utils.KeyboardUtils

abstract class FsAccountEditView(
    private val viewBinding: TestSaveBarBinding,
    private val scrollView: ScrollView,
    private val viewModel: FsAccountEditViewModel,
    private val fragment: MainFragment
) {
    /**
     * Lazy, so requireContext is first called when a message or info icon is shown, by which time
     * the fragment must be attached.
     */
    private val normalOnColor: Int by lazy {
        KeyboardUtils.getThemeColor(R.attr.newOnPrimary, fragment.requireContext())
    }
    private val hintColor: Int by lazy {
        KeyboardUtils.getThemeColor(R.attr.newOnPrimaryVariant, fragment.requireContext())
    }
    private val errorColor: Int by lazy {
        KeyboardUtils.getColor(R.color.error, fragment.requireContext())
    }

    private val viewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    /**
     * Runs inside the base constructor, before any subclass property is initialized, so an
     * immediate LiveData delivery into updateFields would see those properties unset.
     */
    init {
        setupButtons()
        observeChanges()
    }

    private fun setupButtons() {
        viewBinding.btClear.hide()
        viewBinding.btSave.setOnClickListener {
            viewModel.onSaveClick(currentAccount())
        }

        viewBinding.btTest.setOnClickListener {
            viewModel.onTestClick(currentAccount())
        }

        viewBinding.btClear.hide()
    }

    private fun observeChanges() {
        viewModel.progress.observe(viewLifecycleOwner, ObserverAdapter {
            val show = it as Boolean
            viewBinding.pbProgress.setPresence(show)
        })

        viewModel.saveResult.observe(viewLifecycleOwner, ObserverAdapter {
            fragment.mainActivity.showFsAccounts()
        })

        viewModel.message.observe(viewLifecycleOwner, ObserverAdapter {
            onNewMessage(it as FsAccountEditViewModel.MessageViewState?)
        })

        viewModel.account.observe(viewLifecycleOwner, ObserverAdapter {
            // Assumes the account LiveData never emits null, because the value is force-unwrapped
            // before reaching updateFields.
            updateFields(it!!)
        })
    }

    private fun onNewMessage(message: FsAccountEditViewModel.MessageViewState?) {
        // A null message state hides the text view entirely instead of showing empty text.
        if (message == null) {
            viewBinding.tvMessage.hide()
        } else {
            viewBinding.tvMessage.show()
            viewBinding.tvMessage.setText(message.text)
            viewBinding.tvMessage.setTextColor(
                if (message.isError) errorColor else normalOnColor
            )
            // Posting defers the scroll until after the new text is laid out, so the message at
            // the bottom is fully in view.
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    private fun restoreField(key: String, ssh: SavedStateHandle, field: FormItem) {
        val value = ssh.get<Any?>(key)
        // A stored null is skipped, so a field saved as null keeps its current value instead of
        // being cleared.
        if (value != null) {
            field.set(value)
        }
    }

    fun restoreFields(ssh: SavedStateHandle) {
        // Keys come from list position: the third form item is stored under
        // "com.evvitia.miravia.FsAccountEditViewField#2", matching saveFields.
        formItems().forEachIndexed { num, item ->
            restoreField("com.evvitia.miravia.FsAccountEditViewField#${num}", ssh, item)
        }
    }

    fun saveFields(ssh: SavedStateHandle) {
        formItems().forEachIndexed { num, item ->
            ssh["com.evvitia.miravia.FsAccountEditViewField#${num}"] = item.get()
        }
    }

    protected fun setInfoIcon(ilHost: TextInputLayout, messageRes: Int) {
        setInfoIconMessage(ilHost, fragment.getString(messageRes))
    }

    protected fun setInfoIconMessage(ilHost: TextInputLayout, message: String) {
        ilHost.endIconMode = TextInputLayout.END_ICON_CUSTOM
        ilHost.setEndIconDrawable(R.drawable.ic_info_outline_white_24dp)
        ilHost.setEndIconTintList(ColorStateList.valueOf(hintColor))
        ilHost.setEndIconOnClickListener {
            // Clicking the icon toggles the hint: the first click shows the message, the next
            // clears it to an empty string.
            if (ilHost.helperText.isNullOrEmpty()) {
                ilHost.helperText = message
            } else {
                ilHost.helperText = ""
            }
        }
    }

    protected abstract fun formItems(): List<FormItem>
    /**
     * Receives whatever the account LiveData emits, already checked non-null, so subclasses cast
     * it to their own account type.
     */
    protected abstract fun updateFields(account: Any)
    protected abstract fun currentAccount(): Any?

    private companion object

}
