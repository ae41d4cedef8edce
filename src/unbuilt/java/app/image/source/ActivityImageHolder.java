/*
 * Presenter over an AppCompatImageView that also keeps the BaseActivity the view belongs to.
 */
package app.image.source;

import activity.BaseActivity;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import presenter.BasePresenter;

public final class ActivityImageHolder extends BasePresenter {
    public final BaseActivity activity;

    public ActivityImageHolder(AppCompatImageView appCompatImageView, BaseActivity activity) {
        super(appCompatImageView);
        // A null activity throws here, so the field is never null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
