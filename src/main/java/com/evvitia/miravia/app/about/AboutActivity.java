/*
 * Activity for the about screens: once the base onCreate has run, it loads the about navigation
 * graph into the host fragment's controller with no start arguments.
 */
package com.evvitia.miravia.app.about;

import android.os.Bundle;

import com.evvitia.miravia.ui.ThemedToolbarActivity;

import androidx.navigation.NavController;

import com.evvitia.miravia.R;

public final class AboutActivity extends ThemedToolbarActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NavController navController = getHostFragment().getNavController();
        navController.setGraph(navController.getNavInflater().inflate(R.navigation.nav_graph_about), null);
    }
}
