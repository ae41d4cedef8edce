/*
 * Binds a file-conflict dialog's views to its presenter: the init block sets texts, visibility and
 * click handlers, then observes the presenter's LiveData to enable buttons, show errors and
 * messages, fill in file details and dismiss the dialog. In conflict-copy mode the overwrite,
 * skip, checkbox and rename controls are hidden, and the action button only continues by
 * overwriting. Otherwise the primary button toggles rename mode, which swaps the action button
 * between "take newer" and "rename" and shows or hides the name field and keyboard.
 */
package com.evvitia.filesystems.file.operations.conflict

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.views.ViewBindings
import com.evvitia.miravia.file.operations.conflict.FileConflictDialog
import androidx.core.content.ContextCompat
import app.resources4.StringIds
import app.ui.menu.CompatHelpers.Companion.setErrorText
import app.ui.menu.CompatHelpers.Companion.setImeActionListener
import app.ui.menu.CompatHelpers.Companion.setVisibleIf

class FileConflictView(
        val dialog: FileConflictDialog,
        val binding: ViewBindings,
        val presenter: FileConflictPresenter
) {

    init {
        with(binding) {
            titleView.setText(StringIds.IDS_Android_file_conflict)
            contentContainer.setVisibleIf(!presenter.isConflictCopy)
            // Clicking the content area overwrites and clicking the header skips, each passing the
            // "apply to all" checkbox state.
            contentContainer.setOnClickListener { presenter.onOverwriteClick(checkBox.isChecked) }
            headerContainer.setVisibleIf(!presenter.isConflictCopy)
            headerContainer.setOnClickListener { presenter.onSkipClick(checkBox.isChecked) }

            checkBox.setVisibleIf(!presenter.isConflictCopy)

            primaryButton.setVisibleIf(!presenter.isConflictCopy)
            subtitleView.setText(StringIds.IDS_Android_replace_with)
            valueView.setText(StringIds.IDS_Android_keep_original_file)
            secondaryButton.setOnClickListener { presenter.onSkipClick(checkBox.isChecked) }
            // Toggles rename mode: when the input layout is hidden it turns rename on, otherwise
            // off.
            primaryButton.setOnClickListener { setRenameMode(inputLayout.visibility != View.VISIBLE) }

            // Keeps any text already in the field, so the presenter's file name is only a starting
            // value.
            if (inputField.text.toString().isEmpty()) {
                inputField.setText(presenter.fileName)
            }
            // The keyboard's action key runs whatever listener the action button currently has.
            inputField.setImeActionListener { actionButton.performClick() }
            // Must run before the conflict-copy branch, because it sets the action button's label
            // and listener that the branch then replaces.
            setRenameMode(false)
            if (presenter.isConflictCopy) {
                actionButton.setText(StringIds.IDS_Btn_Continue)
                actionButton.setOnClickListener { presenter.overwriteCurrent() }
            }
        }

        presenter.renameEnabledLiveData.observe(dialog) { onActionButtonsEnabled(it) }
        // Any emitted update closes the dialog.
        presenter.updateLiveData.observe(dialog) { dialog.dismiss() }
        presenter.errorLiveData.observe(dialog) { binding.inputLayout.setErrorText(it) }
        presenter.messageLiveData.observe(dialog) { binding.detailView.setText(it) }
        presenter.overwriteLiveData.observe(dialog) { onFilesViewState(it) }
    }

    /**
     * Rename mode selects the base name and shows the keyboard; leaving it hides the keyboard and
     * restores the "take newer" action.
     */
    fun setRenameMode(enabled: Boolean) {
        with(binding) {
            val enableButton = actionButton
            val hintView = primaryButton
            if (enabled) {
                val drawable = ContextCompat.getDrawable(dialog.requireContext(), expandLessIcon)
                hintView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                val fileName = inputField.text.toString()
                val start = 0
                // For "report.pdf", lastIndexOf gives 6, so "report" is selected; with no dot the
                // whole name is selected; for ".bashrc" the index is 0 and nothing is selected.
                val dotIndex = fileName.lastIndexOf(".")
                val end = if (dotIndex < 0) fileName.length else dotIndex
                inputField.setSelection(start, end)
                inputField.requestFocus()
                val activity = dialog.requireActivity()
                val focusedView = inputField.findFocus()
                if (activity != null && focusedView != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(focusedView, InputMethodManager.SHOW_FORCED)
                }
                enableButton.setText(StringIds.IDS_Cmd_Rename)
                enableButton.setOnClickListener { presenter.onRenameClick(inputField.text.toString()) }
            } else {
                val drawable = ContextCompat.getDrawable(dialog.requireContext(), expandMoreIcon)
                hintView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                val activity = dialog.requireActivity()
                val view = rootLayout
                if (activity != null && view != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                enableButton.setText(StringIds.IDS_Android_take_newer)
                enableButton.setOnClickListener { presenter.onTakeNewerClick(checkBox.isChecked) }
            }
            // The footer and the name input are shown alternately.
            footerView.setVisibleIf(!enabled)
            inputLayout.setVisibleIf(enabled)
        }

    }

    private fun onActionButtonsEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
        binding.secondaryButton.isEnabled = enabled
    }

    private fun onFilesViewState(state: FileConflictViewState) {
        binding.summaryView.text = state.sourceSizeText
        binding.labelView.text = state.sourceDateText
        binding.statusView.text = state.destinationSizeText
        // Source size and date, then destination size and date, each go to their own text view.
        binding.hintView.text = state.destinationDateText
    }
}
