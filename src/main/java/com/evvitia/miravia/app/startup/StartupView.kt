/*
 * Wires a startup screen's action row to StartupViewModel when constructed: the retry button calls
 * onRetryClick, and observers, with the activity as owner, show or hide the icon, the error title
 * and the button. Each navigation value is read as a list of effects handled in order: an intent
 * effect starts an activity and finishes this one, a function effect shows a dialog, and an
 * indexed effect shows a toast.
 */
package com.evvitia.miravia.app.startup

import app.effects.Effect
import app.effects.FunctionEffect
import app.effects.IndexedEffect
import app.effects.IntentEffect
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.viewbinding.ActionRowBinding

class StartupView(
    private val activity: AppCompatActivity,
    private val viewBinding: ActionRowBinding,
    private val viewModel: StartupViewModel
) {
    private val contextActivity = activity

    init {
        bindRetryButton()
        observeChanges()
    }

    private fun bindRetryButton() {
        viewBinding.actionButton1.setOnClickListener { viewModel.onRetryClick() }
    }

    private fun observeChanges() {
        viewModel.ready.observe(
            contextActivity,
            ::onMainUiVisibilityChanged
        )
        viewModel.error.observe(
            contextActivity,
            ::onErrorUiVisibilityChanged
        )
        // The crash warning sets only whether the button can be tapped; its visibility comes from
        // the error observer.
        viewModel.crashWarning.observe(
            contextActivity,
            viewBinding.actionButton1::setEnabled
        )
        // The cast does not check element types, so each element is only tested in handleEvent.
        @Suppress("UNCHECKED_CAST")
        viewModel.navigation.observe(contextActivity) { onAppEvents(it as List<Effect>) }
    }

    private fun onMainUiVisibilityChanged(visible: Boolean) {
        viewBinding.folderIcon.isVisible = visible
    }

    private fun onErrorUiVisibilityChanged(visible: Boolean) {
        viewBinding.folderTitle.isVisible = visible
        viewBinding.actionButton1.isVisible = visible
    }

    private fun onAppEvents(events: List<Effect>) {
        // Effects after an IntentEffect still run, even though the activity has already been asked
        // to finish.
        events.forEach { handleEvent(it) }
    }

    private fun handleEvent(event: Effect) {
        when (event) {
            is IntentEffect -> launchIntentAndFinish(event)
            is FunctionEffect -> showDialog(event)
            is IndexedEffect -> Toast.makeText(activity, event.target.resolve(activity), event.count).show()
        }
    }

    private fun launchIntentAndFinish(intent: IntentEffect) {
        activity.startActivity(intent.intent)
        // Finishing keeps Back from returning to the startup screen.
        activity.finish()
    }

    private fun showDialog(event: FunctionEffect) {
        val builder = AlertDialog.Builder(activity)
        // The effect's function gets a fresh builder and must return an AlertDialog, or this cast
        // throws.
        val dialog = event.function.invoke(builder) as AlertDialog
        dialog.show()
    }
}
