/*
 * One Kotlin function object for the update view, whose constructor index picks what it does with
 * the value passed in. Index 0 shows or hides the view's root layout from a Boolean. Index 1
 * starts an update through the presenter's update manager, the same call the update click listener
 * makes. Any other index handles an update result: it logs the result, then reports a failure,
 * closes the activity's task or cancels the update, depending on the request code and result code.
 * Each branch returns Unit.
 */
package app.update;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvitia.filesystems.util.app.update.AppUpdateManager;
import com.evvitia.filesystems.util.app.update.AppUpdateResult;
import com.evvitia.filesystems.util.app.update.AppUpdatePresenter;
import com.evvitia.miravia.app.update.UpdateView;
import com.evvitia.miravia.main.MainActivity;

import app.ui.menu.CompatHelpers;


public final class AppUpdateResultHandler implements Function1<Object, Object> {
    public final int index;
    public final UpdateView updater;

    public AppUpdateResultHandler(UpdateView updateView, int index) {
        this.index = index;
        this.updater = updateView;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                Boolean bool = (Boolean) value;
                ConstraintLayout constraintLayout = (ConstraintLayout) this.updater.viewBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                // A null Boolean fails here, before the layout is touched.
                Intrinsics.checkNotNull(bool);
                // The root becomes visible only when the Boolean is true.
                CompatHelpers.setVisibleIf(constraintLayout, bool);
                break;
            case 1:
                AppUpdatePresenter appUpdatePresenter = this.updater.presenter;
                MainActivity mainActivity = this.updater.activity;
                appUpdatePresenter.getClass();
                appUpdatePresenter.appUpdater.startUpdate(mainActivity);
                break;
            default:
                AppUpdateResult activityResult = (AppUpdateResult) value;
                AppUpdatePresenter appUpdatePresenter2 = this.updater.presenter;
                Intrinsics.checkNotNull(activityResult);
                Activity activity = this.updater.activity;
                appUpdatePresenter2.getClass();
                AppUpdateManager appUpdateManager = appUpdatePresenter2.appUpdater;
                appUpdateManager.getClass();
                appUpdateManager.logger.logInfoTagged("AppUpdater", "handle result " + activityResult);
                AppUpdateManager.Companion.getClass();
                // The variable holds the request code, and the result code is read next as status;
                // only request codes 1001 and 1002 lead to any action.
                int resultCode = activityResult.getRequestCode();
                if (resultCode == 1002 || resultCode == 1001) {
                    int status = activityResult.getResultCode();
                    // Status 1 counts as a failure for either request code.
                    if (status == 1) {
                        appUpdateManager.reportError("Returned from update request: failed", null);
                    } else if (resultCode == 1001 && status == 0) {
                        activity.finishAffinity();
                    } else if (resultCode == 1002 && status == 0) {
                        appUpdateManager.cancelUpdate();
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
