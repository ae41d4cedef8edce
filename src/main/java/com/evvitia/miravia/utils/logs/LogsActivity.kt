package com.evvitia.miravia.utils.logs

import android.os.Bundle
import androidx.activity.viewModels
import app.resources4.ViewIds
import app.viewbinding.MediaPlayerBinding
import com.evvitia.miravia.R
import com.evvitia.miravia.ui.ToolbarActivity
import com.google.android.material.appbar.MaterialToolbar

/**
 * The logs screen: the app's and the system's log lines, and sending them. Opened from the
 * preferences and the crash dialog (which sets [SEND_ON_START_ACTION] to send at once). Written from
 * its callers: MediaPlayerBinding.bindLogs (ScreenBinder's case 2) binds its layout, GsLogsView drives it.
 */
class LogsActivity : ToolbarActivity(R.layout.a_logs) {

    val binding: MediaPlayerBinding by lazy(LazyThreadSafetyMode.NONE) {
        MediaPlayerBinding.bindLogs(findViewById(ViewIds.root))
    }

    override val topAppBar: MaterialToolbar
        get() = binding.content.toolbar as MaterialToolbar

    private val viewModel: GsLogsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GsLogsView(this, binding, viewModel)
        // Opened from the crash dialog's "send logs": the send starts at once (only on the first create).
        if (savedInstanceState == null && intent?.action == SEND_ON_START_ACTION) {
            viewModel.logsPresenter.onSendLogClick()
        }
    }

    companion object {
        const val SEND_ON_START_ACTION = "com.evvitia.miravia.SEND_ON_START_ACTION"
    }
}
