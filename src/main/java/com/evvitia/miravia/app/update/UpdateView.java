package com.evvitia.miravia.app.update;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;
import android.widget.ImageView;

import com.evvitia.filesystems.util.app.update.AppUpdatePresenter;
import com.evvitia.miravia.main.MainActivity;

import app.ui.menu.CompatHelpers;

import app.update.AppUpdateClickListener;
import app.update.AppUpdateResultHandler;

import app.viewbinding.ButtonImageBinding;

/**
 * Connects the update button and status icon to an AppUpdatePresenter. Both click listeners and
 * three of the four observers call back into this view, told apart by an index.
 */
public final class UpdateView {
    public final MainActivity activity;
    public final ButtonImageBinding viewBinding;
    public final AppUpdatePresenter presenter;

    public UpdateView(final MainActivity activity, ButtonImageBinding viewBinding, AppUpdatePresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.activity = activity;
        this.viewBinding = viewBinding;
        this.presenter = presenter;
        // The binding's generic views are cast here. updateButton must be a Button and closeImage an
        // ImageView, or construction throws ClassCastException.
        Button button = (Button) viewBinding.updateButton;
        ImageView imageView = (ImageView) viewBinding.closeImage;
        button.setOnClickListener(new AppUpdateClickListener(this, 0));
        imageView.setOnClickListener(new AppUpdateClickListener(this, 1));
        presenter.getProgressVisible().observe(activity, new AppUpdateResultHandler(this, 0)::invoke);
        presenter.getMessage().observe(activity, text -> CompatHelpers.setTextItem(button, text));
        presenter.getRestartRequired().observe(activity, new AppUpdateResultHandler(this, 1)::invoke);
        presenter.getUpdateState().observe(activity, new AppUpdateResultHandler(this, 2)::invoke);
    }
}
