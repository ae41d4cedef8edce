/*
 * Assembles the file browser screen from its view binding and view model, then routes view model
 * streams to the fragment, this view and the main activity. One adapter is created first and
 * shared by the fast scroller and the list view controller, so both work on the same items. The
 * toolbar controller, list view controller and snackbar presenter are kept in fields. The actions
 * controller for the activity's bottom bar is built but not stored. Every stream is given the
 * fragment's view lifecycle owner rather than the fragment itself.
 */
package com.evvitia.miravia.file.browser;

import T7.Intrinsics;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.lifecycle.v_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitia.filesystems.file.browser.FileBrowserListView;
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbar;
import com.evvitia.miravia.main.MainActivity;
import com.evvitia.miravia.main.action.ActionsController;

import app.browser.adapter.FileBrowserAdapter;

import callbacks.ViewCallback;

import app.observers.ObserverAdapter;

import app.resources4.AttrIds;

import app.viewbinding.ButtonImageBinding;
import app.viewbinding.FileBrowserBinding;

import app.ui2.RecyclerFastScroller;
import app.ui2.SnackbarPresenter;

public final class FileBrowserScreenView {
    public final FileBrowserToolbar toolbarController;
    public final FileBrowserListView browserController;
    public final FileBrowserBinding viewBinding;
    public final GsFileBrowserFragment fragment;
    public final SnackbarPresenter progressController;
    public final FileBrowserViewModel viewModel;

    public FileBrowserScreenView(GsFileBrowserFragment fragment, FileBrowserBinding fileBrowserBinding, FileBrowserViewModel fileBrowserViewModel) {
        Intrinsics.e("viewBinding", fileBrowserBinding);
        Intrinsics.e("viewModel", fileBrowserViewModel);
        this.fragment = fragment;
        this.viewBinding = fileBrowserBinding;
        this.viewModel = fileBrowserViewModel;
        // The main activity supplies the bottom app bar and navigation bar for the actions
        // controller, and it also receives auth requests below.
        MainActivity mainActivity = fragment.getMainActivity();
        // The fragment's view must exist when this runs, because getViewLifecycleOwner throws
        // IllegalStateException otherwise. This owner follows the view, which can be destroyed and
        // recreated apart from the fragment.
        v_2 viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.d("getViewLifecycleOwner(...)", viewLifecycleOwner);
        FileBrowserAdapter fileBrowserAdapter = new FileBrowserAdapter(fragment, fileBrowserViewModel);
        Context contextRequireContext = fragment.requireContext();
        Intrinsics.d("requireContext(...)", contextRequireContext);
        ButtonImageBinding toolbarBinding = fileBrowserBinding.toolbar;
        this.toolbarController = new FileBrowserToolbar(fragment, toolbarBinding, fileBrowserViewModel);
        new ActionsController(contextRequireContext, viewLifecycleOwner, mainActivity.getBottomAppBarBinding(), mainActivity.getBottomNavBar(), fileBrowserViewModel);
        RecyclerView recyclerView = fileBrowserBinding.recyclerView;
        RecyclerFastScroller recyclerFastScroller = new RecyclerFastScroller(recyclerView, fileBrowserAdapter);
        this.progressController = new SnackbarPresenter(fileBrowserBinding.rootLayout);
        SwipeRefreshLayout swipeRefreshLayout = fileBrowserBinding.swipeRefreshLayout;
        // The toolbar's status view is cast to ProgressBar. Any other view type throws
        // ClassCastException here, after the toolbar controller has already been built.
        this.browserController = new FileBrowserListView(fragment, fileBrowserViewModel, fileBrowserAdapter, recyclerView, (ProgressBar) toolbarBinding.statusView, fileBrowserBinding.emptyView, swipeRefreshLayout, fileBrowserBinding.errorView, fileBrowserBinding.errorButton, fileBrowserBinding.loadingView, recyclerFastScroller);
        // Resolve the theme's secondary color for the refresh indicator
        int newSecondary = AttrIds.newSecondary;
        int[] colors = new int[1];
        TypedValue value = new TypedValue();
        // With resolveRefs true, the attribute is followed through references to a final value. If
        // the theme lacks it, value.data stays 0 and that becomes the only indicator color.
        contextRequireContext.getTheme().resolveAttribute(newSecondary, value, true);
        colors[0] = value.data;
        swipeRefreshLayout.setColorSchemeColors(colors);
        // App events go to the fragment's handleEvent and auth requests go to the main activity.
        // Advanced events, the current file task and messages go to this view.
        fileBrowserViewModel.appEvents.e(viewLifecycleOwner, new ObserverAdapter(17, new GsFileBrowserScreenView$observeChanges$1$1(1, fragment, GsFileBrowserFragment.class, "handleEvent", "handleEvent(Lcom/evvitia/filesystems/util/app/AppEvent;)V", 0)));
        fileBrowserViewModel.advancedEvents.e(viewLifecycleOwner, new ObserverAdapter(17, new GsFileBrowserScreenView$observeChanges$1$2(1, this, FileBrowserScreenView.class, "onAdvancedEvent", "onAdvancedEvent(Lcom/evvitia/filesystems/util/app/AdvancedEvent;)V", 0)));
        fileBrowserViewModel.authRequests.e(viewLifecycleOwner, new ObserverAdapter(17, new GsFileBrowserScreenView$observeChanges$1$3(1, mainActivity, MainActivity.class, "onAuthRequest", "onAuthRequest(Lcom/evvitia/filesystems/user/auth/AuthRequest;)V", 0)));
        fileBrowserViewModel.currentFileTask.e(viewLifecycleOwner, new ObserverAdapter(17, new GsFileBrowserScreenView$observeChanges$1$4(1, this, FileBrowserScreenView.class, "showCurrentFileTask", "showCurrentFileTask(Lcom/evvitia/miravia/file/operations/tasks/FileTaskViewState;)V", 0)));
        fileBrowserViewModel.messages.events.e(viewLifecycleOwner, new ObserverAdapter(17, new ViewCallback(3, this)));
    }
}
