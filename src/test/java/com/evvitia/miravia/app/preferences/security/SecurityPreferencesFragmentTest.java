/*
 * Drives the security settings screen under Robolectric through the real MainActivity, reaching it
 * through the top bar's Preferences item and then the options list. It checks that turning on the
 * password lock makes the PIN option usable. It then checks that entering the same four digits
 * twice on the PIN pad stores a PIN that the app locker accepts. An auth result is saved first
 * through the dependency component, and the test reads the preferences and the locker back from
 * that same component, so the screen and the checks share that state. After each UI step the test
 * idles the main looper or uses await, because navigation and fragment changes are posted rather
 * than run at once.
 */
package com.evvitia.miravia.app.preferences.security;

import static com.evvitia.miravia.Await.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.CheckBoxPreference;

import app.di.AppComponent;
import app.resources4.ViewIds;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.signin.SignInRequest;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.api.dagger.Dependencies;
import com.evvitia.miravia.api.locker.pin.PinUnlockerFragment;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.app.preferences.OptionsFragment;
import com.evvitia.miravia.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Security preferences (Preferences -> Security in MainActivity): the password lock is turned on, then a PIN is chosen on the PIN pad (typed twice). */
@RunWith(RobolectricTestRunner.class)
public class SecurityPreferencesFragmentTest {

    /**
     * Clicks one pad key per character of pin, left to right; pin must hold only the characters 0
     * to 9.
     */
    private static void type(PinUnlockerFragment pad, String pin) {
        // Ordered so that index n is the key for digit n: keyTen sits at index 0, so a '0' in pin
        // clicks keyTen.
        TextView[] keys = {pad.binding.keyboard.keyTen, pad.binding.keyboard.keyOne, pad.binding.keyboard.keyTwo,
                pad.binding.keyboard.keyThree, pad.binding.keyboard.keyFour, pad.binding.keyboard.keyFive,
                pad.binding.keyboard.keySix, pad.binding.keyboard.keySeven, pad.binding.keyboard.keyEight,
                pad.binding.keyboard.keyNine};
        for (char digit : pin.toCharArray()) {
            // Subtracting '0' from the char gives the index, e.g. '3' - '0' = 3 picks keyThree;
            // any other character falls outside 0..9 and throws ArrayIndexOutOfBoundsException.
            keys[digit - '0'].performClick();
        }
    }

    @Test
    public void passwordLockThenAPinChosenTwice() throws Exception {
        ShadowGoodSyncLib.reset();
        AppComponent component = Dependencies.INSTANCE.getComponents();
        // Stored before MainActivity is built, so the activity starts with this auth result
        // already saved.
        component.getUserAccountStorageProvider().get()
                .saveAuthResult(new SignInRequest("ann@example.com", "secret", "phone"), new AuthProgress());
        GsAppPreferences preferences = component.getGsAppPreferencesProvider().get();

        // As the user goes there: the top bar's Preferences, then Security.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // True only if the menu has the Preferences item and handles it.
        assertTrue(host.getTopAppBar().getMenu().performIdentifierAction(ViewIds.action_preferences, 0));
        ShadowLooper.idleMainLooper();
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        ((OptionsFragment) nav.getChildFragmentManager().getPrimaryNavigationFragment()).findPreference("PrefSecurityScreen").performClick();
        // Lets the navigation to the security screen run, so the cast below sees
        // SecurityPreferencesFragment as the primary navigation fragment.
        ShadowLooper.idleMainLooper();
        SecurityPreferencesFragment security = (SecurityPreferencesFragment) nav.getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentManager fragments = security.getParentFragmentManager();
        CheckBoxPreference password = security.findPreference("prefPasswordLockEnabled");
        CheckBoxPreference pin = security.findPreference("prefPinLockEnabled");
        // The PIN option starts disabled; it becomes usable only once the password lock is on, as
        // the next await checks.
        assertFalse(pin.isEnabled());

        password.performClick();
        await(() -> password.isChecked() && pin.isEnabled());
        assertTrue(preferences.getPasswordLockEnabled());

        pin.performClick();
        // The PIN pad is added to this same fragment manager under this tag, and it is fetched
        // only after it exists.
        await(() -> fragments.findFragmentByTag("PinUnlockerFragment") != null);
        PinUnlockerFragment pad = (PinUnlockerFragment) fragments.findFragmentByTag("PinUnlockerFragment");
        // Each batch of typing waits for its prompt, so the first four digits go to the choice and
        // the second four to the confirmation.
        await(() -> "Select a PIN".contentEquals(pad.binding.messageText.getText()));
        type(pad, "1234");
        await(() -> "Repeat the PIN".contentEquals(pad.binding.messageText.getText()));
        type(pad, "1234");
        // A matching second entry removes the pad and checks the PIN option.
        await(() -> fragments.findFragmentByTag("PinUnlockerFragment") == null && pin.isChecked());
        assertFalse(preferences.getEncryptedPin().isEmpty());
        // The stored value is never compared with "1234" directly; the locker's checkPin confirms
        // that the typed digits match it.
        assertTrue(component.getAppLockerProvider().get().checkPin("1234"));
    }
}
