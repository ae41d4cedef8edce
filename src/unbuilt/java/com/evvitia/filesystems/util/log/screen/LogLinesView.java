/*
 * Binds a log screen's line list and seek bar to its presenter, all inside the constructor. It
 * creates the adapter and gives the seek bar and scroll listeners a reference back to this object.
 * It then attaches the adapter to the screen's RecyclerView and registers onLogsChanged against
 * the presenter's reading value, with the activity as owner. No other methods exist, so later work
 * happens only through those callbacks.
 */
package com.evvitia.filesystems.util.log.screen;

import listeners.SeekBarListener;

import app.observers.ObserverAdapter;

import support.ScrollListener;

import adapters.LogLinesAdapter;

import androidx.lifecycle.D_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitia.miravia.utils.logs.LogsActivity;
import com.evvitia.miravia.utils.logs.LogsScreen;

public final class LogLinesView {
    /**
     * Public and never written here; the listeners built in the constructor receive this object,
     * so they can read or set it.
     */
    public boolean seeking;
    public final LogLinesAdapter adapter;
    public final LogsScreen logs;

    public LogLinesView(LogsScreen logsScreen) {
        this.logs = logsScreen;
        LogsPresenter logsPresenter = logsScreen.logScreen;
        LogsActivity activity = logsScreen.contextActivity;
        this.adapter = new LogLinesAdapter(logsScreen.ownerActivity);
        SeekBarListener seekBarListener = new SeekBarListener(3, this);
        ScrollListener scrollListener = new ScrollListener(2, this);
        RecyclerView recyclerView = logsScreen.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(this.adapter);
        recyclerView.j(scrollListener);
        logsScreen.seekBar.setOnSeekBarChangeListener(seekBarListener);
        // Show every change of the log lines in the list.
        D_2 reading = logsPresenter.reading;
        // The reference names onLogsChanged by text, as taking a List and returning void, so
        // renaming that method or changing its parameter leaves these strings stale.
        LogLinesView$observeChanges$1$1 onLogsChanged = new LogLinesView$observeChanges$1$1(1, this, LogLinesView.class, "onLogsChanged", "onLogsChanged(Ljava/util/List;)V", 0);
        reading.e(activity, new ObserverAdapter(26, onLogsChanged));
    }
}
