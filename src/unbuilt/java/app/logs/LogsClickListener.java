/*
 * Click handler for the logs view whose constructor index picks the action: 0 goes back through
 * the activity, and any other index sends the logs through the logs presenter.
 */
package app.logs;

import android.view.View;

import com.evvitia.miravia.utils.logs.LogsView;

public final class LogsClickListener implements View.OnClickListener {
    public final int index;
    public final LogsView logsView;

    public LogsClickListener(LogsView logsView, int index) {
        this.index = index;
        this.logsView = logsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 goes back; every other value sends the logs.
        switch (this.index) {
            case 0:
                this.logsView.activity.onBackPressed();
                break;
            default:
                this.logsView.logScreen.onSendLogClick();
                break;
        }
    }
}
