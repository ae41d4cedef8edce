/*
 * Wires a logs screen to its presenter when constructed. It builds the line list through
 * LogLinesView and attaches click handlers to the optional button and three menu items. It then
 * binds four presenter values to widgets, with the activity as owner: status text into the text
 * view, two values into the shared progress bar, and one into this object's onActionProgress.
 */
package com.evvitia.filesystems.util.log.screen;

import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.D_2;

import app.logs.LogsClickListener;
import app.observers2.FunctionObserverAdapter;
import app.ui.menu.CompatHelpers;

import com.evvitia.miravia.utils.logs.LogsActivity;
import com.evvitia.miravia.utils.logs.LogsScreen;

public final class LogsView {
    public final LogsScreen logsScreen;

    public LogsView(LogsScreen logsScreen) {
        this.logsScreen = logsScreen;
        LogsPresenter logsPresenter = logsScreen.logScreen;
        LogsActivity activity = logsScreen.contextActivity;
        // Not kept in a field; the object matters only for the listeners and the registration that
        // its constructor sets up.
        new LogLinesView(logsScreen);
        View view = logsScreen.button;
        // logsScreen.button can be null, so the click listener is set only when the view exists.
        if (view != null) {
            view.setOnClickListener(new LogsClickListener(logsScreen, 1));
        }
        CompatHelpers.setOnClick(logsScreen.getMiAppLogs2(), new LogsView$initViews$1$2(0, this, LogsView.class, "onAppLogsClick", "onAppLogsClick()V", 0));
        CompatHelpers.setOnClick(logsScreen.getMiSystemLogs2(), new LogsView$initViews$1$3(0, this, LogsView.class, "onSystemLogsClick", "onSystemLogsClick()V", 0));
        // Send logs goes straight to the presenter, unlike the app and system log items, which
        // call methods on this view; the item is read through its property delegate using entry 2
        // of delegatedProperties.
        CompatHelpers.setOnClick((MenuItem) logsScreen.miSendLogs.getValue(logsScreen, LogsScreen.delegatedProperties[2]),
                new LogsView$initViews$1$4(0, logsScreen.logScreen, LogsPresenter.class, "onSendLogClick", "onSendLogClick()V", 0));
        D_2 status = logsPresenter.status;
        LogsView$observeChanges$1$1 setText = new LogsView$observeChanges$1$1(1, logsScreen.textView, CompatHelpers.class, "setText",
                "setText(Landroid/widget/TextView;Lcom/evvitia/filesystems/util/ui/TextItem;)V", 1);
        status.e(activity, new FunctionObserverAdapter(11, setText));
        D_2 readProgressLive = logsPresenter.readProgressLive;
        LogsView$observeChanges$1$2 setProgress = new LogsView$observeChanges$1$2(1, logsScreen.progressBar, ProgressBar.class, "setProgress",
                "setProgress(I)V", 0);
        readProgressLive.e(activity, new FunctionObserverAdapter(11, setProgress));
        // One progress bar takes its value from readProgressLive and its indeterminate mode from
        // archivingLive, so two separate sources drive the same widget.
        D_2 archivingLive = logsPresenter.archivingLive;
        LogsView$observeChanges$1$3 setIndeterminate = new LogsView$observeChanges$1$3(1, logsScreen.progressBar, ProgressBar.class, "setIndeterminate",
                "setIndeterminate(Z)V", 0);
        archivingLive.e(activity, new FunctionObserverAdapter(11, setIndeterminate));
        D_2 readProgress = logsPresenter.readProgress;
        LogsView$observeChanges$1$4 onActionProgress = new LogsView$observeChanges$1$4(1, this, LogsView.class, "onActionProgress",
                "onActionProgress(Z)V", 0);
        readProgress.e(activity, new FunctionObserverAdapter(11, onActionProgress));
    }
}
