package app.update;

import app.meta.UnitValue;

import S7.l_2;

import T7.f_2;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvitia.filesystems.util.app.update.AppUpdateManager;
import com.evvitia.filesystems.util.app.update.AppUpdatePresenter;
import com.evvitia.miravia.app.update.UpdateView;
import com.evvitia.miravia.main.MainActivity;

import app.ui.menu.CompatHelpers;

import results.ActivityResult;

/**
 * Callbacks for the update view: index 0 toggles visibility, 1 starts the update, any other index
 * handles the update activity's result.
 */
public final class AppUpdateResultHandler implements l_2 {
    public final int index;
    public final UpdateView updater;

    public AppUpdateResultHandler(UpdateView updateView, int index) {
        this.index = index;
        this.updater = updateView;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.index) {
            case 0:
                Boolean bool = (Boolean) obj;
                ConstraintLayout constraintLayout = (ConstraintLayout) this.updater.viewBinding.root;
                f_2.d("getRoot(...)", constraintLayout);
                f_2.b(bool);
                CompatHelpers.setVisibleIf(constraintLayout, bool);
                break;
            case 1:
                AppUpdatePresenter appUpdatePresenter = this.updater.presenter;
                MainActivity mainActivity = this.updater.activity;
                appUpdatePresenter.getClass();
                appUpdatePresenter.appUpdater.startUpdate(mainActivity);
                break;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                AppUpdatePresenter appUpdatePresenter2 = this.updater.presenter;
                f_2.b(activityResult);
                Activity activity = this.updater.activity;
                appUpdatePresenter2.getClass();
                AppUpdateManager appUpdateManager = appUpdatePresenter2.appUpdater;
                appUpdateManager.getClass();
                appUpdateManager.logger.e("AppUpdater", "handle result " + activityResult);
                AppUpdateManager.Companion.getClass();
                int resultCode = activityResult.resultCode;
                // Only the two update request codes are acted on; any other result is just logged.
                if (resultCode == 1002 || resultCode == 1001) {
                    int status = activityResult.status;
                    // Status 1 is reported as a failed update whichever of the two requests
                    // returned.
                    if (status == 1) {
                        appUpdateManager.reportError("Returned from update request: failed", null);
                    } else if (resultCode == 1001 && status == 0) {
                        // Status 0 on request 1001 finishes every activity in this task.
                        activity.finishAffinity();
                    } else if (resultCode == 1002 && status == 0) {
                        // Status 0 on request 1002 cancels the update; other statuses do nothing.
                        appUpdateManager.cancelUpdate();
                    }
                }
                break;
        }
        return UnitValue.instance;
    }
}
