package com.evvitia.miravia.ui;

import android.view.View;

import com.evvitia.filesystems.util.navigation.FragmentNavigation;

/**
 * Every click hands off to the navigation's deep-link handling, and the clicked view is ignored.
 */
public final class NavigateOnClickListener implements View.OnClickListener {
    public final FragmentNavigation navigation;

    public NavigateOnClickListener(FragmentNavigation fragmentNavigation) {
        this.navigation = fragmentNavigation;
    }

    @Override
    public final void onClick(View view) {
        this.navigation.handleDeepLink();
    }
}
