package com.evvitia.miravia.api.locker.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.di.AppComponent;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.signin.SignInRequest;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.api.dagger.Dependencies;
import com.evvitia.miravia.api.locker.AppLocker;
import com.evvitia.miravia.main.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app lock: a signed-in user with a PIN is asked for it when the app comes up; a wrong PIN is refused. */
@RunWith(RobolectricTestRunner.class)
public class PinUnlockerFragmentTest {

    /** The view model works on Dispatchers.Default and posts back: idle the main thread until done. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private static void type(PinUnlockerFragment pad, String pin) {
        for (char digit : pin.toCharArray()) {
            TextView key = digit == '0' ? pad.binding.keyboard.keyTen
                    : new TextView[]{pad.binding.keyboard.keyOne, pad.binding.keyboard.keyTwo, pad.binding.keyboard.keyThree,
                    pad.binding.keyboard.keyFour, pad.binding.keyboard.keyFive, pad.binding.keyboard.keySix,
                    pad.binding.keyboard.keySeven, pad.binding.keyboard.keyEight, pad.binding.keyboard.keyNine}[digit - '1'];
            key.performClick();
        }
    }

    @Test
    public void pinIsAskedOnStartAndAWrongPinRefused() throws Exception {
        ShadowGoodSyncLib.reset();
        AppComponent component = Dependencies.INSTANCE.getComponents();
        component.getUserAccountStorageProvider().get()
                .saveAuthResult(new SignInRequest("ann@example.com", "secret", "phone"), new AuthProgress());
        component.getGsAppPreferencesProvider().get().setPasswordLockEnabled(true);
        AppLocker locker = component.getAppLockerProvider().get();
        locker.lockWithPin("1234");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("PinUnlockerFragment") != null);
        PinUnlockerFragment pad = (PinUnlockerFragment) main.getSupportFragmentManager().findFragmentByTag("PinUnlockerFragment");
        await(() -> "Enter your PIN".contentEquals(pad.binding.messageText.getText()));

        type(pad, "9999");
        await(() -> "Incorrect PIN, attempts left: 2".contentEquals(pad.binding.messageText.getText()));
        assertTrue(locker.isUnlockNeeded());

        type(pad, "1234");
        await(() -> main.getSupportFragmentManager().findFragmentByTag("PinUnlockerFragment") == null);
        assertFalse(locker.isUnlockNeeded());
    }
}
