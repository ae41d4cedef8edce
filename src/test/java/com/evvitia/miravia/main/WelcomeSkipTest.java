package com.evvitia.miravia.main;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.resources4.ViewIds;
import com.evvitia.miravia.user.onboarding.WelcomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** First start without an account: MainActivity shows Welcome; Skip opens the Local tab. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSkipTest {
    @Test
    public void skipOnWelcomeOpensTheLocalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        assertEquals(ViewIds.nfWelcome, host.getNavController().getCurrentDestination().getId());
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof WelcomeFragment);

        assertTrue(main.findViewById(ViewIds.btnSkip).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(ViewIds.nfLocal, host.getNavController().getCurrentDestination().getId());
        assertEquals(ViewIds.nfLocal, ((BottomNavigationView) main.findViewById(ViewIds.nvBottom)).getSelectedItemId());

        // Skip is remembered: the next start goes straight to the Local tab.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host2 = (NavHostFragment) again.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        assertEquals(ViewIds.nfLocal, host2.getNavController().getCurrentDestination().getId());
    }
}
