/*
 * Drives a file-browser RecyclerView from its view model. The constructor measures the display
 * once, converts fixed dp sizes to pixel spacings and a minimum column width, and checks for TV
 * mode. It then wires pull-to-refresh, builds the layout, attaches the adapter, and hands the view
 * lifecycle owner with an observer to four view-model fields. configureLayout reads the current
 * view type and rebuilds the layout manager, spacing and item animator from it. It clears old
 * decorations first, so a repeat call starts from a bare list.
 */
package com.evvitia.filesystems.file.browser;

import H0.f0_2;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.adapter.FileBrowserAdapter;
import app.list.GridSpacingItemDecoration;
import app.filebrowser.BrowserObserver;
import filebrowser.FileBrowserPresenter;
import app.filebrowser.GridSpanSizeLookup;
import helpers.TextHashHelpers;
import listeners.RefreshListener;
import app.observers2.FunctionObserverAdapter;
import app.ui.menu.CompatHelpers;

import com.evvitia.miravia.file.browser.FileBrowserViewModel;
import com.evvitia.miravia.file.browser.GsFileBrowserFragment;

public final class FileBrowserListView {
    public final FileBrowserAdapter adapter;
    public final ViewGroup container;
    public final TextView emptyView;
    public final boolean isTvMode;
    public final int minColumnWidth;
    public final FileBrowserPresenter presenter;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Button retryButton;
    public final int screenWidth;
    public final int spacingLarge;
    public final int spacingMedium;
    public final int spacingSmall;
    public final TextView statusView;
    public final Q6.g_2 toolbarHelper;

    public FileBrowserListView(GsFileBrowserFragment gsFileBrowserFragment, FileBrowserViewModel fileBrowserViewModel, FileBrowserAdapter fileBrowserAdapter, RecyclerView recyclerView, ProgressBar progressBar, TextView textView, SwipeRefreshLayout swipeRefreshLayout, ViewGroup viewGroup, TextView textView2, Button button, Q6.g_2 toolbarHelper) {
        T7.f_2.e("presenter", fileBrowserViewModel);
        this.presenter = fileBrowserViewModel;
        this.adapter = fileBrowserAdapter;
        this.recyclerView = recyclerView;
        this.emptyView = textView;
        this.refreshLayout = swipeRefreshLayout;
        this.container = viewGroup;
        this.statusView = textView2;
        this.retryButton = button;
        this.toolbarHelper = toolbarHelper;
        LifecycleOwner viewLifecycleOwner = gsFileBrowserFragment.getViewLifecycleOwner();
        T7.f_2.d("getViewLifecycleOwner(...)", viewLifecycleOwner);
        T7.f_2.d("requireContext(...)", gsFileBrowserFragment.requireContext());
        Activity requireActivity = gsFileBrowserFragment.requireActivity();
        T7.f_2.d("requireActivity(...)", requireActivity);
        Display display;
        // On API 30 and later the display comes from the activity; older versions fall back to the
        // window manager's default display.
        if (Build.VERSION.SDK_INT >= 30) {
            display = requireActivity.getDisplay();
        } else {
            display = requireActivity.getWindowManager().getDefaultDisplay();
        }
        T7.f_2.b(display);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Unit 1 is density-independent pixels, so at density 2.0 these four sizes give 24, 8, 16
        // and 240 px before h3.b_2.s is applied.
        this.spacingLarge = h3.b_2.s(TypedValue.applyDimension(1, 12, displayMetrics));
        this.spacingSmall = h3.b_2.s(TypedValue.applyDimension(1, 4, displayMetrics));
        this.spacingMedium = h3.b_2.s(TypedValue.applyDimension(1, 8, displayMetrics));
        this.minColumnWidth = h3.b_2.s(TypedValue.applyDimension(1, 120, displayMetrics));
        // The width is captured once here, and configureLayout uses this stored value on every
        // call.
        this.screenWidth = displayMetrics.widthPixels;
        Context requireContext = gsFileBrowserFragment.requireContext();
        Object systemService = requireContext != null ? requireContext.getSystemService("uimode") : null;
        UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager) systemService : null;
        // UI mode type 4 is the television mode
        this.isTvMode = uiModeManager != null && uiModeManager.getCurrentModeType() == 4;
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(7, this));
        configureLayout();
        recyclerView.setAdapter(fileBrowserAdapter);
        fileBrowserViewModel.selectionState.e(viewLifecycleOwner, new BrowserObserver(this, 0));
        fileBrowserViewModel.viewState.e(viewLifecycleOwner, new BrowserObserver(this, 1));
        // The descriptor strings name onNewItemsList as the page handler and
        // CompatHelpers.setVisibility on the progress bar as the action-in-progress handler.
        fileBrowserViewModel.fileBrowserPage.e(viewLifecycleOwner, new FunctionObserverAdapter(1, new FileBrowserListView$observeChanges$1$3(1, this, FileBrowserListView.class, "onNewItemsList", "onNewItemsList(Lcom/evvitia/filesystems/file/browser/FileBrowserList;)V", 0)));
        fileBrowserViewModel.actionInProgress.e(viewLifecycleOwner, new FunctionObserverAdapter(1, new FileBrowserListView$observeChanges$1$4(1, progressBar, CompatHelpers.class, "setVisibility", "setVisibility(Landroid/view/View;Z)V", 1)));
    }

    public final void configureLayout() {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(null);
        FileBrowserPresenter fileBrowserPresenter = this.presenter;
        // The presenter must be a FileBrowserViewModel here and, further down, a
        // FileBrowserViewModelWithFileActions; any other type throws ClassCastException.
        FileBrowserViewModel fileBrowserViewModel = (FileBrowserViewModel) fileBrowserPresenter;
        FileBrowser.ViewType viewType = fileBrowserViewModel.getViewType();
        // drop all item decorations, always the first one
        while (recyclerView.getItemDecorationCount() > 0) {
            int itemDecorationCount = recyclerView.getItemDecorationCount();
            if (itemDecorationCount <= 0) {
                throw new IndexOutOfBoundsException(TextHashHelpers.concat(itemDecorationCount, "0 is an invalid index for size "));
            }
            int itemDecorationCount2 = recyclerView.getItemDecorationCount();
            if (itemDecorationCount2 <= 0) {
                throw new IndexOutOfBoundsException(TextHashHelpers.concat(itemDecorationCount2, "0 is an invalid index for size "));
            }
            recyclerView.h0((f0_2) recyclerView.G.get(0));
        }
        LinearLayoutManager layoutManager;
        // Grid and Photos share the column search below; every other view type gets a vertical
        // single-column list.
        if (viewType == FileBrowser.ViewType.Grid || viewType == FileBrowser.ViewType.Photos) {
            // widen the column count until the next column would not fit the screen
            int i = 1;
            // The loop exits with i set to the first column count that does not fit. The width
            // counted is the gaps between columns plus the large margin on both sides. If the
            // spacings come out as 8, 240 and 24 px on a 1080 px screen, the widths for 2, 3 and 4
            // columns are 536, 784 and 1032 px, 5 columns need 1280, and i ends at 5. The result
            // is never below 2.
            do {
                i++;
            } while ((i - 1) * this.spacingSmall + (this.minColumnWidth * i) + (this.spacingLarge * 2) <= this.screenWidth);
            // Grid steps back to the largest count that fits, which is 4 in that example and never
            // below 1. Photos keeps the extra column.
            if (viewType != FileBrowser.ViewType.Photos) {
                i--;
            }
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(i);
            gridLayoutManager2.K = new GridSpanSizeLookup(this, i);
            recyclerView.i(new GridSpacingItemDecoration(i, this.spacingSmall, this.screenWidth, this.spacingMedium));
            layoutManager = gridLayoutManager2;
        } else {
            layoutManager = new LinearLayoutManager(1);
        }
        recyclerView.setLayoutManager(layoutManager);
        // Animations are turned off for Grid and while a search is active. Photos and lists keep
        // any existing animator, and a new H0.r is created only when none is set.
        if (fileBrowserViewModel.getViewType() == FileBrowser.ViewType.Grid || ((FileBrowserViewModelWithFileActions) fileBrowserPresenter).isSearchActive()) {
            recyclerView.setItemAnimator(null);
        } else if (recyclerView.getItemAnimator() == null) {
            recyclerView.setItemAnimator(new H0.r());
        }
        Q6.g_2 toolbarHelper = this.toolbarHelper;
        toolbarHelper.c();
        toolbarHelper.i.f = this.refreshLayout;
    }
}
