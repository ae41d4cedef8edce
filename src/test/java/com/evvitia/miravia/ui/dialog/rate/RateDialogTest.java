/*
 * Saves an account through the storage provider, launches MainActivity, then idles the main looper
 * against the wall clock until the fragment tagged RateDialog appears. It checks the prompt text,
 * the shown flag in preferences, the button text colors and what each button does. Two buttons are
 * expected to move the next-show time about ten seconds ahead and dismiss the dialog. The third
 * starts a view intent for the app's store page.
 */
package com.evvitia.miravia.ui.dialog.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.di.AppComponent;
import app.resources4.ViewIds;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.signin.SignInRequest;
import com.evvitia.miravia.api.dagger.Dependencies;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.main.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The rate dialog: signed in, its schedule shows it (remote flag on by default); No and Remind later put it off, Rate opens the store page; each button closes it. Native graphics measure the labels as a device does, so the buttons stack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateDialogTest {
    @Test
    public void scheduleShowsTheDialogAndItsButtonsDoTheirWork() throws Exception {
        AppComponent component = Dependencies.INSTANCE.getComponents();
        // Saved before MainActivity is built, so the schedule starts with an account present.
        component.getUserAccountStorageProvider().get()
                .saveAuthResult(new SignInRequest("ann@example.com", "secret", "phone"), new AuthProgress());
        GsAppPreferences preferences = component.getGsAppPreferencesProvider().get();
        FragmentManager fragments = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
        // Nothing is shown right after setup; the dialog comes later from the schedule.
        assertNull(fragments.findFragmentByTag("RateDialog"));

        // The schedule waits LONG_DELAY_MILLIS after the start (on the wall clock) before it shows the dialog.
        long shownBy = System.currentTimeMillis() + 15_000;
        // Real sleeps let wall-clock time pass while the looper is idled; after 15 seconds the
        // loop gives up and the lookup below fails on null.
        while (fragments.findFragmentByTag("RateDialog") == null && System.currentTimeMillis() < shownBy) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        Dialog rate = ((DialogFragment) fragments.findFragmentByTag("RateDialog")).requireDialog();
        ArrayList<View> text = new ArrayList<>();
        rate.getWindow().getDecorView().findViewsWithText(text, "Do you like the app? Please take a moment to rate it.", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text.get(0).isShown());
        // Showing the dialog records that fact in preferences.
        assertTrue(preferences.getRateDialogShowed());
        // Runs tasks due within the next second of looper time, so styling applied after the
        // dialog opens is in place before colors are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The stacked buttons' labels read on the white dialog.
        for (int button : new int[]{ViewIds.positive_button, ViewIds.neutral_button, ViewIds.negative_button}) {
            // A white label would be invisible on the white dialog background.
            assertNotEquals(Color.WHITE, ((TextView) rate.findViewById(button)).getCurrentTextColor());
        }

        for (int button : new int[]{ViewIds.positive_button, ViewIds.neutral_button}) {
            // Reset to a negative value before each click, so the check reads the time this click
            // wrote and not the one left by the previous button.
            preferences.setShowRateDialogAfter(-2L);
            rate.findViewById(button).performClick();
            // The stored time minus now must fall in (9000, 10000] ms: the click sets it about ten
            // seconds ahead, and the time spent between the click and this read only shrinks it.
            long delay = preferences.getShowRateDialogAfter() - new Date().getTime();
            assertTrue(String.valueOf(delay), delay > 9_000 && delay <= 10_000);
            // Each button closes the dialog; the same dialog object is clicked again in the next
            // round.
            assertFalse(rate.isShowing());
        }

        Application app = RuntimeEnvironment.getApplication();
        // The negative button opens the store; this is checked through the next activity the
        // application was asked to start.
        rate.findViewById(ViewIds.negative_button).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
