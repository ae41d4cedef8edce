package com.evvitia.miravia.app.startup

import event.AppEvent
import event.ShowDialogEvent
import event.StartActivityEvent
import event.ToastEvent
import dialog.DialogBuilder
import ui.setOnClick
import ui.setVisible
import theme.DialogThemes
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.b_2
import com.evvitia.filesystems.util.app.StartIntent
import databinding.ActStartupBinding

class StartupView(
    private val activity: AppCompatActivity,
    private val viewBinding: ActStartupBinding,
    private val viewModel: StartupViewModel
) {
    private val contextActivity = activity

    init {
        bindRetryButton()
        observeChanges()
    }

    private fun bindRetryButton() {
        viewBinding.btRetry.setOnClick(viewModel::onRetryClick)
    }

    /**
     * Each observer is scoped to the activity's lifecycle, so updates follow the activity's
     * lifecycle state rather than this object's.
     */
    private fun observeChanges() {
        viewModel.mainUiVisible.observe(
            contextActivity,
            ::onMainUiVisibilityChanged
        )
        viewModel.errorUiVisible.observe(
            contextActivity,
            ::onErrorUiVisibilityChanged
        )
        viewModel.retryEnabled.observe(
            contextActivity,
            viewBinding.btRetry::setEnabled
        )
        viewModel.appEvents.observe(contextActivity, ::onAppEvents)
    }

    private fun onMainUiVisibilityChanged(visible: Boolean) {
        viewBinding.ivAppLogo.setVisible(visible)
    }

    /**
     * Error text and retry button always appear and disappear together; whether retry is clickable
     * is driven separately by retryEnabled.
     */
    private fun onErrorUiVisibilityChanged(visible: Boolean) {
        viewBinding.tvError.setVisible(visible)
        viewBinding.btRetry.setVisible(visible)
    }

    /**
     * Events are handled in list order; an empty list does nothing.
     */
    private fun onAppEvents(events: List<AppEvent>) {
        events.forEach { handleEvent(it) }
    }

    private fun handleEvent(event: AppEvent) {
        when (event) {
            is StartIntent -> launchIntentAndFinish(event)
            is ShowDialogEvent -> showDialog(event)
            is StartActivityEvent -> b_2.q(activity, event.intent, 0)
            is ToastEvent -> Toast.makeText(activity, event.message.getText(activity), event.duration).show()
        }
    }

    /**
     * The next screen is started before this activity finishes, so the startup screen closes only
     * after the launch is requested.
     */
    private fun launchIntentAndFinish(intent: StartIntent) {
        activity.startActivity(intent.intent)
        activity.finish()
    }

    /**
     * The dialog is themed for this activity before the event fills in its contents.
     */
    private fun showDialog(event: ShowDialogEvent) {
        val themeId = DialogThemes.themeResId(activity)
        val builder = DialogBuilder(activity, themeId)
        val dialog = event.dialog(builder)
        dialog.w()
    }
}
