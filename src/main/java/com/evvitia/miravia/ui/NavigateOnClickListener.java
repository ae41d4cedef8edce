package com.evvitia.miravia.ui;

import android.view.View;

import com.evvitia.filesystems.util.navigation.FragmentNavigator;

/**
 * Every click navigates up (or closes the activity at the graph's start); the clicked view is ignored.
 */
public final class NavigateOnClickListener implements View.OnClickListener {
    public final FragmentNavigator navigation;

    public NavigateOnClickListener(FragmentNavigator fragmentNavigation) {
        this.navigation = fragmentNavigation;
    }

    @Override
    public final void onClick(View view) {
        this.navigation.navigateBack();
    }
}
