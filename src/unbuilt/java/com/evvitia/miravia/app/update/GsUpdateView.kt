/*
 * Connects an update panel to AppUpdatePresenter: the update button calls retryUpdate and the
 * close image calls cancelUpdate. Observers, with the activity as owner, show or hide the whole
 * panel, put each message on the button, start the update flow again whenever a restart is
 * required, and pass every update state back to the presenter.
 */
package com.evvitia.miravia.app.update

import ui.setLayoutVisible
import ui.setText
import androidx.appcompat.app.AppCompatActivity
import com.evvitia.filesystems.util.app.update.AppUpdatePresenter
import databinding.GsUpdateBinding

class GsUpdateView(
    private val activity: AppCompatActivity,
    private val viewBinding: GsUpdateBinding,
    private val presenter: AppUpdatePresenter
) {
    private val contextActivity = activity
    private val updateButton = viewBinding.btnUpdate
    private val closeImage = viewBinding.imgVCloseUpdate

    init {
        bindClickListeners()
        observeChanges()
    }

    private fun bindClickListeners() {
        updateButton.setOnClickListener {
            presenter.retryUpdate(activity)
        }
        closeImage.setOnClickListener {
            presenter.cancelUpdate()
        }
    }

    private fun observeChanges() {
        presenter.progressVisible.observe(contextActivity) {
            viewBinding.root.setLayoutVisible(it)
        }
        presenter.message.observe(contextActivity, updateButton::setText)
        // Any emitted value restarts the flow; its content is ignored.
        presenter.restartRequired.observe(contextActivity) {
            presenter.startUpdateFlow(activity)
        }
        // The presenter both emits and consumes the state, and this view only supplies the
        // activity.
        presenter.updateState.observe(contextActivity) {
            presenter.handleUpdateResult(it, activity)
        }
    }
}
