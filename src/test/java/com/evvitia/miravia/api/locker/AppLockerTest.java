/*
 * Runs MainActivity over the app's own dependency component, with an account saved before each
 * test so the lock has a password to check. Each test sets the lock preferences, starts the
 * activity and waits for the unlock fragment with the expected tag. It then drives that fragment's
 * views and checks isUnlockNeeded on the locker. The unlock screens answer asynchronously, so
 * every check on text, errors or fragments goes through await.
 */
package com.evvitia.miravia.api.locker;

import static com.evvitia.miravia.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.di.AppComponent;
import app.resources4.ViewIds;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.signin.SignInRequest;
import com.evvitia.miravia.api.dagger.Dependencies;
import com.evvitia.miravia.api.locker.pin.PinUnlockerFragment;
import com.evvitia.miravia.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app lock: with password lock on, the next start asks for the account's password (a wrong one refused); with a PIN
 * set it asks for the PIN: the right one unlocks, three wrong ones fall back to the password; without password lock no lock.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockerTest {
    /**
     * The component the app itself uses, so the preferences and locker set here are the ones the
     * activity reads.
     */
    private AppComponent component;

    @Before
    public void signIn() throws Exception {
        component = Dependencies.INSTANCE.getComponents();
        // Saves the credentials that the password unlocker later checks typed text against.
        component.getUserAccountStorageProvider().get()
                .saveAuthResult(new SignInRequest("ann@example.com", "secret", "phone"), new AuthProgress());
    }

    private static MainActivity start(String unlocker) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only once a fragment with the given tag exists; otherwise await fails after its
        // time limit.
        await(() -> main.getSupportFragmentManager().findFragmentByTag(unlocker) != null);
        return main;
    }

    private static Dialog passwordUnlocker(FragmentManager fragments) {
        // requireDialog throws if the fragment has no dialog yet.
        return ((DialogFragment) fragments.findFragmentByTag("PasswordUnlockerFragment")).requireDialog();
    }

    @Test
    public void nextStartAsksForThePasswordAndRefusesAWrongOne() throws Exception {
        component.getGsAppPreferencesProvider().get().setPasswordLockEnabled(true);
        FragmentManager fragments = start("PasswordUnlockerFragment").getSupportFragmentManager();
        Dialog unlocker = passwordUnlocker(fragments);
        EditText password = unlocker.findViewById(ViewIds.etPassword);
        TextInputLayout layout = unlocker.findViewById(ViewIds.ilPassword);
        // Waiting for the account email shows that the unlocker has loaded the account before any
        // password is typed.
        await(() -> "ann@example.com".contentEquals(((TextView) unlocker.findViewById(ViewIds.tvEmail)).getText()));

        password.setText("wrong");
        unlocker.findViewById(ViewIds.btLogin).performClick();
        await(() -> "Incorrect password".contentEquals(String.valueOf(layout.getError())));
        assertTrue(component.getAppLockerProvider().get().isUnlockNeeded());

        password.setText("secret");
        // Editing the field clears the error left by the wrong password.
        assertNull(layout.getError());
        unlocker.findViewById(ViewIds.btLogin).performClick();
        await(() -> fragments.findFragmentByTag("PasswordUnlockerFragment") == null);
        assertFalse(component.getAppLockerProvider().get().isUnlockNeeded());
    }

    @Test
    public void theRightPinUnlocks() throws Exception {
        component.getGsAppPreferencesProvider().get().setPasswordLockEnabled(true);
        // With a PIN stored, the start shows the PIN pad instead of the password dialog.
        component.getAppLockerProvider().get().lockWithPin("1234");
        FragmentManager fragments = start("PinUnlockerFragment").getSupportFragmentManager();
        PinUnlockerFragment pad = (PinUnlockerFragment) fragments.findFragmentByTag("PinUnlockerFragment");
        // Keys are pressed only after the pad shows its prompt.
        await(() -> "Enter your PIN".contentEquals(pad.binding.messageText.getText()));
        for (TextView key : new TextView[]{pad.binding.keyboard.keyOne, pad.binding.keyboard.keyTwo,
                pad.binding.keyboard.keyThree, pad.binding.keyboard.keyFour}) {
            key.performClick();
        }
        await(() -> fragments.findFragmentByTag("PinUnlockerFragment") == null);
        assertFalse(component.getAppLockerProvider().get().isUnlockNeeded());
    }

    @Test
    public void threeWrongPinsLeadToThePassword() throws Exception {
        component.getGsAppPreferencesProvider().get().setPasswordLockEnabled(true);
        component.getAppLockerProvider().get().lockWithPin("1234");
        FragmentManager fragments = start("PinUnlockerFragment").getSupportFragmentManager();
        PinUnlockerFragment pad = (PinUnlockerFragment) fragments.findFragmentByTag("PinUnlockerFragment");
        // Each round enters 9999, which is wrong. The message then counts the attempts left down
        // as 2 and 1, and the null marks the third round, after which the password dialog must
        // appear instead of a message.
        for (String left : new String[]{"2", "1", null}) {
            for (int i = 0; i < 4; i++) pad.binding.keyboard.keyNine.performClick();
            await(() -> left == null ? fragments.findFragmentByTag("PasswordUnlockerFragment") != null
                    : ("Incorrect PIN, attempts left: " + left).contentEquals(pad.binding.messageText.getText()));
        }
        assertTrue(passwordUnlocker(fragments).findViewById(ViewIds.btLogin).isShown());
        // Three seconds of looper time let the PIN fragment's pending removal run; afterwards it
        // must be gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(fragments.findFragmentByTag("PinUnlockerFragment"));
    }

    @Test
    public void noLockWithoutPasswordLock() {
        // This test never enables the password lock, so requestUnlock returns null and no unlock
        // screen is requested.
        assertNull(component.getAppLockerProvider().get().requestUnlock(RuntimeEnvironment.getApplication()));
    }
}
