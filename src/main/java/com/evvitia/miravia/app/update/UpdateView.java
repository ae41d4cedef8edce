/*
 * Connects an update banner's button and close image to click listeners and keeps the button in
 * step with the app update presenter. Four presenter streams are observed with the activity as
 * owner. Progress visibility, restart need and update state go to result handlers numbered 0, 1
 * and 2, and the message text is written straight onto the button.
 */
package com.evvitia.miravia.app.update;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;
import android.widget.ImageView;

import com.evvitia.filesystems.util.app.update.AppUpdatePresenter;
import com.evvitia.miravia.main.MainActivity;

import app.observers.ObserverAdapter;

import app.ui.menu.CompatHelpers;
import app.ui.menu.UiText;

import app.update.AppUpdateClickListener;
import app.update.AppUpdateResultHandler;

import app.viewbinding.ButtonImageBinding;

public final class UpdateView {
    public final MainActivity activity;
    public final ButtonImageBinding viewBinding;
    public final AppUpdatePresenter presenter;

    public UpdateView(final MainActivity activity, ButtonImageBinding viewBinding, AppUpdatePresenter presenter) {
        // Only the presenter is checked here, and a null presenter fails before any field is set
        // or listener attached.
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.activity = activity;
        this.viewBinding = viewBinding;
        this.presenter = presenter;
        // The binding's generic views are cast here. updateButton must be a Button and closeImage an
        // ImageView, or construction throws ClassCastException.
        Button button = (Button) viewBinding.updateButton;
        ImageView imageView = (ImageView) viewBinding.closeImage;
        // The same listener class serves both views; its second argument, 0 for the button and 1
        // for the close image, picks its behavior.
        button.setOnClickListener(new AppUpdateClickListener(this, 0));
        imageView.setOnClickListener(new AppUpdateClickListener(this, 1));
        presenter.getProgressVisible().observe(activity, new ObserverAdapter(5, new AppUpdateResultHandler(this, 0)));
        // The message value is cast to UiText, so a value of another type throws
        // ClassCastException when it arrives; the lambda returns Unit.INSTANCE because the adapter
        // expects a result.
        presenter.getMessage().observe(activity, new ObserverAdapter(5, text -> { CompatHelpers.setTextItem(button, (UiText) text); return Unit.INSTANCE; }));
        presenter.getRestartRequired().observe(activity, new ObserverAdapter(5, new AppUpdateResultHandler(this, 1)));
        presenter.getUpdateState().observe(activity, new ObserverAdapter(5, new AppUpdateResultHandler(this, 2)));
    }
}
