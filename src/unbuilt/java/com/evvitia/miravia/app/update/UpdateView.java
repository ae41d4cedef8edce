package com.evvitia.miravia.app.update;

import T7.Intrinsics;

import android.widget.Button;
import android.widget.ImageView;

import com.evvitia.filesystems.util.app.update.AppUpdatePresenter;
import com.evvitia.miravia.main.MainActivity;

import app.observers.ObserverAdapter;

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
        Intrinsics.e("presenter", presenter);
        this.activity = activity;
        this.viewBinding = viewBinding;
        this.presenter = presenter;
        // The binding's generic views are cast here. actionView must be a Button and statusView an
        // ImageView, or construction throws ClassCastException.
        Button button = (Button) viewBinding.actionView;
        ImageView imageView = (ImageView) viewBinding.statusView;
        button.setOnClickListener(new AppUpdateClickListener(this, 0));
        imageView.setOnClickListener(new AppUpdateClickListener(this, 1));
        presenter.updateInfo.e(activity, new ObserverAdapter(5, new AppUpdateResultHandler(this, 0)));
        presenter.buttonText.e(activity, new ObserverAdapter(5, new GsUpdateView$observeChanges$1$2(1, button, CompatHelpers.class, "setText", "setText(Landroid/widget/TextView;Lcom/evvitia/filesystems/util/ui/TextItem;)V", 1)));
        presenter.updateProgress.e(activity, new ObserverAdapter(5, new AppUpdateResultHandler(this, 1)));
        presenter.events.e(activity, new ObserverAdapter(5, new AppUpdateResultHandler(this, 2)));
    }
}
