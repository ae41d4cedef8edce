/*
 * Binds the logs screen to a media-player layout. The class acts as holder for the logs screen and
 * its line list: it hands them the view model's presenter, views from the binding and items from
 * the logs menu. Construction first sets the toolbar title, back icon and back action. It then
 * forwards each presenter event to the activity's handleEvent for as long as the activity's
 * lifecycle allows. The logsView field is built last, once every holder property is set.
 */
package com.evvitia.miravia.utils.logs

import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.filesystems.util.log.screen.LogsPresenter
import com.evvitia.filesystems.util.log.screen.LogsView
import androidx.appcompat.widget.Toolbar
import app.resources4.DrawableIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.viewbinding.MediaPlayerBinding
import com.evvitia.filesystems.util.log.screen.LogLinesView
import com.evvitia.filesystems.util.ui.MenuBarView
import com.evvitia.miravia.R
import com.evvitia.miravia.ui.ToolbarActivity

class GsLogsView(private val activity: ToolbarActivity,
                 private val viewBinding: MediaPlayerBinding,
                 viewModel: GsLogsViewModel):
        MenuBarView(R.menu.logs, viewBinding.content.toolbar as Toolbar),
        LogsView.Holder, LogLinesView.Holder {

    override val context = activity
    override val lifecycleOwner = activity
    override val presenter: LogsPresenter = viewModel.logsPresenter

    override val recyclerView: RecyclerView = viewBinding.recyclerView
    // The binding exposes the seek bar as a plain View
    override val seekBar: SeekBar = viewBinding.vAnchor as SeekBar
    override val tvProgress: TextView = viewBinding.tvCurrentSong
    override val progressBar: ProgressBar = viewBinding.pbProgress
    override val actionButton: Button? = viewBinding.btBackward
    override val miAppLogs: MenuItem by menuItem(ViewIds.miAppLogs)
    override val miSystemLogs: MenuItem by menuItem(ViewIds.miSystemLogs)
    override val miSendLogs: MenuItem by menuItem(ViewIds.miSendLogs)

    init {
        initViews()
        observeChanges()
    }

    /**
     * Initializers run in declaration order, so this runs after the init block, when the toolbar
     * and the event observer already exist.
     */
    private val logsView: LogsView = LogsView(this)

    private fun configureToolbar() {
        (viewBinding.content.toolbar as Toolbar).apply {
            setTitle(StringIds.IDS_Str_Logs)
            setNavigationIcon(DrawableIds.ic_arrow_back_black_24dp)
            // The back arrow behaves like the system back button.
            setNavigationOnClickListener { activity.onBackPressed() }
        }
    }

    private fun initViews() {
        configureToolbar()
    }

    private fun observeChanges() {
        // With the activity as owner, events are delivered only while it is active and the
        // observer is removed when it is destroyed.
        presenter.events.observe(lifecycleOwner, activity::handleEvent)
    }
}
