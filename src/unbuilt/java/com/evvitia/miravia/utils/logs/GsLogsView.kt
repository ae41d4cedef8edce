package com.evvitia.miravia.utils.logs

import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.filesystems.util.log.screen.LogsPresenter
import com.evvitia.filesystems.util.log.screen.LogsView
import com.evvitia.filesystems.util.ui.MenuBarView
import com.evvitia.miravia.ui.GsWindowActivity
import databinding.LogsBinding
import res.DrawableRes
import res.IdRes
import res.MenuRes
import res.StringRes
import viewmodel.LogsViewModel

class GsLogsView(private val activity: GsWindowActivity,
                 private val viewBinding: LogsBinding,
                 viewModel: LogsViewModel):
        MenuBarView(MenuRes.logs, viewBinding.toolbarContainer.toolbar),
        LogsView.Holder {

    override val context = activity
    override val lifecycleOwner = activity
    override val presenter: LogsPresenter = viewModel.presenter

    override val recyclerView: RecyclerView = viewBinding.rvLogs
    // The binding exposes the seek bar as a plain View
    override val seekBar: SeekBar = viewBinding.seekBar as SeekBar
    override val tvProgress: TextView = viewBinding.tvProgress
    override val progressBar: ProgressBar = viewBinding.pbProgress
    override val actionButton: Button? = viewBinding.btnAction
    override val miAppLogs: MenuItem by lazyMenuItem(IdRes.miAppLogs)
    override val miSystemLogs: MenuItem by lazyMenuItem(IdRes.miSystemLogs)
    override val miSendLogs: MenuItem by lazyMenuItem(IdRes.miSendLogs)

    init {
        initViews()
        observeChanges()
    }

    private val logsView: LogsView = LogsView(this)

    private fun configureToolbar() {
        viewBinding.toolbarContainer.toolbar.apply {
            setTitle(StringRes.IDS_Str_Logs)
            setNavigationIcon(DrawableRes.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { activity.onBackPressed() }
        }
    }

    private fun initViews() {
        configureToolbar()
    }

    private fun observeChanges() {
        presenter.events.observe(lifecycleOwner, activity::handleEvent)
    }
}
