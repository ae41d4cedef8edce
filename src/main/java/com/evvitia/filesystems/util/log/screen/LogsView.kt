/*
 * Binds a log screen's widgets to its presenter. Clicks on the menu items and the optional action
 * button go to the presenter, while four LiveData streams from the presenter drive the status
 * text, the progress bar and the busy state. All wiring happens once in the constructor and is
 * scoped to the holder's lifecycle owner. The log list itself is handled by a LogLinesView built
 * from the same holder.
 */
package com.evvitia.filesystems.util.log.screen

import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvitia.filesystems.util.ui.setOnMenuItemClick
import com.evvitia.filesystems.util.ui.setVisible

class LogsView(private val holder: Holder) {

    private val presenter: LogsPresenter = holder.presenter
    private val lifecycleOwner: LifecycleOwner = holder.lifecycleOwner
    /**
     * Property initializers run before the init block, so the line list exists before any listener
     * or observer is attached.
     */
    private val logLinesView: LogLinesView = LogLinesView(holder)


    init {
        initViews()
        observeChanges()
    }

    private fun initViews() {
        // The button is optional, so when it is absent only the Send menu item triggers sending.
        holder.actionButton?.setOnClickListener {
            holder.presenter.onSendLogClick()
        }
        holder.miAppLogs.setOnMenuItemClick { onAppLogsClick() }
        holder.miSystemLogs.setOnMenuItemClick { onSystemLogsClick() }
        holder.miSendLogs.setOnMenuItemClick(holder.presenter::onSendLogClick)
    }

    private fun observeChanges() {
        presenter.status.observe(lifecycleOwner, Observer {
            holder.tvProgress.text = it.resolve(holder.context)
        })

        presenter.readProgressLive.observe(lifecycleOwner, Observer {
            holder.progressBar.progress = it
        })

        // True switches the bar to an indeterminate animation, and false returns it to the numeric
        // progress set by readProgressLive.
        presenter.archivingLive.observe(lifecycleOwner, Observer {
            holder.progressBar.isIndeterminate = it
        })

        // This stream carries the busy flag rather than a percentage.
        presenter.readProgress.observe(lifecycleOwner, Observer {
            onActionProgress(it)
        })
    }

    // While an action runs, progress is shown and the controls are disabled
    private fun onActionProgress(busy: Boolean) {
        holder.progressBar.setVisible(busy)
        holder.tvProgress.setVisible(busy)
        holder.recyclerView.setVisible(!busy)
        holder.miAppLogs.isEnabled = !busy
        holder.miSystemLogs.isEnabled = !busy
        holder.miSendLogs.isEnabled = !busy
        holder.actionButton?.isEnabled = !busy
    }

    /**
     * Flips the item's check and passes on the new state: an unchecked item becomes checked and
     * setAppLogsEnabled(true) is called.
     */
    private fun onAppLogsClick() {
        val checked = holder.miAppLogs.isChecked()
        holder.miAppLogs.isChecked = !checked
        holder.presenter.setAppLogsEnabled(!checked)
    }

    private fun onSystemLogsClick() {
        val checked = holder.miSystemLogs.isChecked()
        holder.miSystemLogs.isChecked = !checked
        holder.presenter.setSystemLogsEnabled(!checked)
    }


    /**
     * Presenter, lifecycleOwner, context and recyclerView come from LogLinesView.Holder.
     */
    interface Holder: LogLinesView.Holder {

        val miAppLogs: MenuItem
        val miSystemLogs: MenuItem
        val miSendLogs: MenuItem
        val actionButton: Button?
        val tvProgress: TextView
        val progressBar: ProgressBar
    }
}
