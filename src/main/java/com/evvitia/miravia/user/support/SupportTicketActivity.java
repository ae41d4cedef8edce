/*
 * On creation, points the host fragment's navigation controller at the support navigation graph.
 */
package com.evvitia.miravia.user.support;

import android.os.Bundle;

import com.evvitia.miravia.ui.ThemedToolbarActivity;

import androidx.navigation.NavController;

import com.evvitia.miravia.R;

public final class SupportTicketActivity extends ThemedToolbarActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NavController navController = getHostFragment().getNavController();
        // The graph is inflated from resources and set with null start arguments.
        navController.setGraph(navController.getNavInflater().inflate(R.navigation.nav_graph_support), null);
    }
}
