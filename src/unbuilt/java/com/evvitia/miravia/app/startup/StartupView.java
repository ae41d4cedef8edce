/*
 * Wires the startup screen's view binding to its view model. Clicks on the retry button call the
 * view model's onRetryClick. Four view model streams drive this view's handlers for main and error
 * visibility and for app events, and also set the retry button's enabled state. Each handler is
 * reached through an adapter that holds the target object, its class, the method name and its JVM
 * signature.
 */
package com.evvitia.miravia.app.startup;

import T7.Intrinsics;

import android.widget.Button;

import binding.ClickListener;
import app.observers2.FunctionObserverAdapter;
import app.viewbinding.ActionRowBinding;

public final class StartupView {
    public final StartupActivity activity;
    public final ActionRowBinding viewBinding;

    public StartupView(StartupActivity activity, ActionRowBinding viewBinding, StartupViewModel viewModel) {
        Intrinsics.e("viewBinding", viewBinding);
        this.activity = activity;
        this.viewBinding = viewBinding;
        // Fields are assigned before these calls because both read viewBinding and the adapters
        // hold this; all of this setup runs once, in the constructor.
        initViews(viewModel);
        observeChanges(activity, viewModel);
    }

    private final void initViews(StartupViewModel startupViewModel) {
        this.viewBinding.retryButton.setOnClickListener(new ClickListener(20, new StartupView$initViews$1(0, startupViewModel, StartupViewModel.class, "onRetryClick", "onRetryClick()V", 0)));
    }

    private final void observeChanges(StartupActivity lifecycleOwner, StartupViewModel viewModel) {
        viewModel.mainUiVisible.e(lifecycleOwner, new FunctionObserverAdapter(3, new StartupView$observeChanges$1$1(1, this, StartupView.class, "onMainUiVisibilityChanged", "onMainUiVisibilityChanged(Z)V", 0)));
        viewModel.errorUiVisible.e(lifecycleOwner, new FunctionObserverAdapter(3, new StartupView$observeChanges$1$2(1, this, StartupView.class, "onErrorUiVisibilityChanged", "onErrorUiVisibilityChanged(Z)V", 0)));
        // This adapter targets the Button itself, so its setEnabled(Z)V, which takes one boolean,
        // mirrors each retryEnabled value with no method of this class in between.
        viewModel.retryEnabled.e(lifecycleOwner, new FunctionObserverAdapter(3, new StartupView$observeChanges$1$3(1, this.viewBinding.retryButton, Button.class, "setEnabled", "setEnabled(Z)V", 0)));
        viewModel.appEvents.e(lifecycleOwner, new FunctionObserverAdapter(3, new StartupView$observeChanges$1$4(1, this, StartupView.class, "onAppEvents", "onAppEvents(Ljava/util/List;)V", 0)));
    }
}
