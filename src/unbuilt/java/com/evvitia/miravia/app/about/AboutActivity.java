package com.evvitia.miravia.app.about;

import android.os.Bundle;

import com.evvitia.miravia.ui.ThemedToolbarActivity;

import navigation.GraphInflater;
import navigation.NavigationController;

import app.resources4.NavIds;

public final class AboutActivity extends ThemedToolbarActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NavigationController navController = getHostFragment().getNavController();
        // Loads the About graph into this activity's host fragment and passes no start arguments.
        navController.impl.setGraph(((GraphInflater) navController.navInflaterLazy.getValue()).inflate(NavIds.nav_graph_about), null);
    }
}
