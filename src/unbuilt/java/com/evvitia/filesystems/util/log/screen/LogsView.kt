package com.evvitia.filesystems.util.log.screen

import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvitia.filesystems.util.ui.setOnClick
import com.evvitia.filesystems.util.ui.setText
import com.evvitia.filesystems.util.ui.setVisible

/**
 * Connects the holder's widgets to the presenter. Every observer is bound to the holder's
 * lifecycle owner, so updates stop when that owner is destroyed.
 */
class LogsView(private val holder: Holder) {

    private val presenter: LogsPresenter = holder.getPresenter()
    private val lifecycleOwner: LifecycleOwner = holder.getLifecycleOwner()
    private val logLinesView: LogLinesView = LogLinesView(holder)


    init {
        initViews()
        observeChanges()
    }

    private fun initViews() {
        holder.getActionButton()?.setOnClickListener {
            holder.getPresenter().onSendLogClick()
        }
        setOnClick(holder.getAppLogsItem()) { onAppLogsClick() }
        setOnClick(holder.getSystemLogsItem()) { onSystemLogsClick() }
        // The menu item and the optional action button both start the same send action.
        setOnClick(holder.getSendLogItem(), holder.getPresenter()::onSendLogClick)
    }

    private fun observeChanges() {
        presenter.getProgressMessage().observe(lifecycleOwner, Observer {
            holder.getTvProgress().setText(it)
        })

        presenter.getLogEntries().observe(lifecycleOwner, Observer {
            holder.getProgressBar2().progress = it
        })

        // While indeterminate, the bar ignores the progress values set from the log entries.
        presenter.getArchivingState().observe(lifecycleOwner, Observer {
            holder.getProgressBar2().setIndeterminate(it)
        })

        presenter.getBusyState().observe(lifecycleOwner, Observer {
            onActionProgress(it)
        })
    }

    // While an action runs, progress is shown and the controls are disabled
    private fun onActionProgress(busy: Boolean) {
        setVisible(holder.getProgressBar2(), busy)
        setVisible(holder.getTvProgress(), busy)
        setVisible(holder.getRecyclerView(), !busy)
        holder.getAppLogsItem().isEnabled = !busy
        holder.getSystemLogsItem().isEnabled = !busy
        holder.getSendLogItem().isEnabled = !busy
        // The action button is optional, so this is skipped when there is none.
        holder.getActionButton()?.isEnabled = !busy
    }

    private fun onAppLogsClick() {
        // The new state is the inverse of the current check mark, so the menu and the presenter
        // stay in agreement.
        val checked = holder.getAppLogsItem().isChecked()
        holder.getAppLogsItem().isChecked = !checked
        holder.getPresenter().setAppLogsEnabled(!checked)
    }

    private fun onSystemLogsClick() {
        val checked = holder.getSystemLogsItem().isChecked()
        holder.getSystemLogsItem().isChecked = !checked
        holder.getPresenter().setSystemLogsEnabled(!checked)
    }


    interface Holder: LogLinesView.Holder {

        fun getAppLogsItem(): MenuItem
        fun getSystemLogsItem(): MenuItem
        fun getSendLogItem(): MenuItem
        fun getActionButton(): Button?
        fun getTvProgress(): TextView
        fun getProgressBar2(): ProgressBar
    }
}
