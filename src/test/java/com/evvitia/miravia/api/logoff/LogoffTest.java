package com.evvitia.miravia.api.logoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest;
import com.evvitia.filesystems.user.signin.SignInRequest;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.api.dagger.Dependencies;
import com.evvitia.miravia.app.startup.StartupActivity;
import com.evvitia.miravia.main.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Log off (the account request the app sends when the account must be signed in again): the account is cleared and the app returns to the start. */
@RunWith(RobolectricTestRunner.class)
public class LogoffTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void logoffClearsTheAccountAndReturnsToTheStart() throws Exception {
        ShadowGoodSyncLib.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        UserAccountStorage storage = Dependencies.INSTANCE.getComponents().getUserAccountStorageProvider().get();
        storage.saveAuthResult(new SignInRequest("ann@example.com", "secret", "Phone"), new AuthProgress());
        assertTrue(storage.isSignedIn());

        main.onAuthRequest(new UserAccountBasicAuthRequest());
        await(main::isFinishing);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(storage.isSignedIn());
        assertNull(GoodSyncLib.GetCurrentUserAccount());
    }
}
