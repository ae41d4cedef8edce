/*
 * Follows a launcher start of a fresh install through StartupActivity into MainActivity and checks
 * which fragment the nav host shows at each step. After Welcome's Skip, the test taps each
 * bottom-bar item and checks its screen class and that the bar is visible. It then builds a second
 * MainActivity to show that the skip is kept.
 */
package com.evvitia.miravia.main;

import static org.junit.Assert.*;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.resources4.ViewIds;
import com.evvitia.miravia.app.GsProductionApp;
import com.evvitia.miravia.app.startup.StartupActivity;
import com.evvitia.miravia.app.startup.StartupActivityTest;
import com.evvitia.miravia.file.operations.tasks.screen.FileTasksFragment;
import com.evvitia.miravia.file.server.screen.MiraViaFragment;
import com.evvitia.miravia.filesystems.accounts.FsAccountsFragment;
import com.evvitia.miravia.partitions.screen.PartitionsFragment;
import com.evvitia.miravia.user.onboarding.WelcomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** First start from the launcher without an account: Welcome; Skip opens the Local tab, and then each tab shows its own screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSkipTest {
    /**
     * Returns the nav host's primary fragment, or null while none is set; the assertions print it
     * as their failure message.
     */
    private static Fragment shown(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void skipOnWelcomeOpensTheLocalTabAndEachTabItsOwnScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GsProductionApp);
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Waits for the activity StartupActivity starts and returns the intent, which MainActivity
        // is then built with, as on the launcher path.
        Intent next = StartupActivityTest.awaitNextActivity(startup);
        // StartupActivity finishes itself once it has handed over.
        assertTrue(startup.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        BottomNavigationView tabs = main.findViewById(ViewIds.nvBottom);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof WelcomeFragment);
        // Welcome is shown without the bottom bar.
        assertFalse(tabs.isShown());

        // performClick returns true only if the button had a click listener to run.
        assertTrue(main.findViewById(ViewIds.btnSkip).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(ViewIds.nfLocal, tabs.getSelectedItemId());
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof PartitionsFragment);

        // Welcome is under no tab: Explorer shows its accounts, with the bottom bar, as the other tabs show theirs.
        int[] ids = {ViewIds.nfExplorer, ViewIds.nfLocal, ViewIds.nfServer, ViewIds.nfFileTasks};
        Class<?>[] screens = {FsAccountsFragment.class, PartitionsFragment.class, MiraViaFragment.class, FileTasksFragment.class};
        // The menu holds exactly these four tabs, so no tab goes unchecked.
        assertEquals(ids.length, tabs.getMenu().size());
        for (int i = 0; i < ids.length; i++) {
            assertTrue(main.findViewById(ids[i]).performClick());
            ShadowLooper.idleMainLooper();
            assertTrue(String.valueOf(shown(main)), screens[i].isInstance(shown(main)));
            assertTrue(tabs.isShown());
        }

        // Skip is remembered: the next start goes straight to the Local tab.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(shown(again)), shown(again) instanceof PartitionsFragment);
    }
}
