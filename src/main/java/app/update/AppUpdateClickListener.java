/*
 * Click handler for the update view whose constructor index picks the action: index 0 asks the
 * presenter's update manager to start an update for the view's activity, and any other index asks
 * it to cancel the update.
 */
package app.update;

import android.view.View;

import com.evvitia.filesystems.util.app.update.AppUpdatePresenter;
import com.evvitia.miravia.app.update.UpdateView;
import com.evvitia.miravia.main.MainActivity;

public final class AppUpdateClickListener implements View.OnClickListener {
    public final int index;
    public final UpdateView updater;

    public AppUpdateClickListener(UpdateView updateView, int index) {
        this.index = index;
        this.updater = updateView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 starts an update; 1, 2 or any other value cancels.
        switch (this.index) {
            case 0:
                AppUpdatePresenter appUpdatePresenter = this.updater.presenter;
                MainActivity activity = this.updater.activity;
                appUpdatePresenter.getClass();
                appUpdatePresenter.appUpdater.startUpdate(activity);
                break;
            default:
                this.updater.presenter.appUpdater.cancelUpdate();
                break;
        }
    }
}
