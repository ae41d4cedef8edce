package com.evvitia.filesystems.file.operations.conflict

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.views.ViewBindings
import com.evvitia.miravia.file.operations.conflict.FileConflictDialog
import drawables.DrawableUtils
import app.resources2.StringIds
import ui.setError
import ui.setImeActionListener
import ui.setVisibleIf

class FileConflictView(
        val dialog: FileConflictDialog,
        val binding: ViewBindings,
        val presenter: FileConflictPresenter
) {

    /**
     * In a failed conflict, the replace and keep rows, the checkbox and the rename hint are
     * hidden, and the main button becomes Continue.
     */
    init {
        with(binding) {
            titleView.setText(StringIds.IDS_Android_file_conflict)
            contentContainer.setVisibleIf(!presenter.isFailedConflict)
            contentContainer.setOnClickListener { presenter.replace() }
            headerContainer.setVisibleIf(!presenter.isFailedConflict)
            headerContainer.setOnClickListener { presenter.keepOriginal() }

            checkBox.setVisibleIf(!presenter.isFailedConflict)

            hintView.setVisibleIf(!presenter.isFailedConflict)
            subtitleView.setText(StringIds.IDS_Android_replace_with)
            valueView.setText(StringIds.IDS_Android_keep_original_file)
            secondaryButton.setOnClickListener { presenter.skip() }
            // Toggles rename mode: it opens when the input is hidden and closes when it is shown.
            hintView.setOnClickListener { setRenameMode(inputLayout.visibility != View.VISIBLE) }

            // Filled only when empty, so text restored into the field is not overwritten.
            if (inputField.text.toString().isEmpty()) {
                inputField.setText(presenter.fileName)
            }
            inputField.setImeActionListener { enableButton.performClick() }
            // This must run before the failed-conflict branch below. That branch replaces the
            // button text and listener that setRenameMode sets.
            setRenameMode(presenter.dontAskAgain)
            if (presenter.isFailedConflict) {
                enableButton.setText(StringIds.IDS_Btn_Continue)
                enableButton.setOnClickListener { presenter.onContinue() }
            }
        }

        presenter.skipState.observe(dialog) { onActionButtonsEnabled(it) }
        presenter.dismissed.observe(dialog) { dialog.dismiss() }
        presenter.errorState.observe(dialog) { binding.inputLayout.setError(it) }
        presenter.viewState.observe(dialog) { binding.fileNameView.setText(it) }
        presenter.renameState.observe(dialog) { onFilesViewState(it) }
    }

    /**
     * Swaps between editing a new name (Rename button, input shown) and choosing an action (Take
     * newer button, toolbar shown). It also shows or hides the keyboard to match.
     */
    fun setRenameMode(enabled: Boolean) {
        with(binding) {
            val enableButton = enableButton
            val hintView = hintView
            if (enabled) {
                val drawable = DrawableUtils.getDrawable(dialog.requireContext(), expandLessIcon)
                hintView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                val fileName = inputField.text.toString()
                val start = 0
                // Selects the base name only. "report.pdf" selects 0..6, a name without a dot
                // selects all of it, and ".env" gives an empty selection at 0.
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
                enableButton.setOnClickListener { presenter.rename(inputField.text.toString()) }
            } else {
                val drawable = DrawableUtils.getDrawable(dialog.requireContext(), expandMoreIcon)
                hintView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                val activity = dialog.requireActivity()
                val view = rootLayout
                if (activity != null && view != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                enableButton.setText(StringIds.IDS_Android_take_newer)
                enableButton.setOnClickListener { presenter.takeNewer() }
            }
            toolbarLayout.setVisibleIf(!enabled)
            inputLayout.setVisibleIf(enabled)
        }

    }

    /**
     * Both buttons are always enabled or disabled together.
     */
    private fun onActionButtonsEnabled(enabled: Boolean) {
        binding.enableButton.isEnabled = enabled
        binding.secondaryButton.isEnabled = enabled
    }

    private fun onFilesViewState(state: FileConflictViewState) {
        state.bind(binding)
    }
}
