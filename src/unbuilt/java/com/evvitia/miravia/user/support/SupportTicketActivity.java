package com.evvitia.miravia.user.support;

import android.os.Bundle;

import com.evvitia.miravia.ui.ThemedToolbarActivity;

import resources.NavigationIds;

import v0.A_2;
import v0.m_2;

public final class SupportTicketActivity extends ThemedToolbarActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        m_2 navController = getHostFragment().i();
        // The support graph is looked up by its id and handed to the controller with null
        // arguments.
        navController.b.q(((A_2) navController.h.getValue()).b(NavigationIds.nav_graph_support), null);
    }
}
