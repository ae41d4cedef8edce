package com.evvitia.miravia.api.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.locker.LockMethod;
import com.evvitia.filesystems.user.signin.SignInRequest;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.lib_util.util.LogUtils;
import com.evvitia.miravia.api.GoodSyncApi;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.api.usercredential.GsUserAccountApi;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.utils.logs.GsLoggerApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PIN lock: set after the password check, asked for on the next start, a wrong PIN refused. */
@RunWith(RobolectricTestRunner.class)
public class AppLockerTest {
    private Application app;
    private GsAppPreferences preferences;
    private UserAccountStorage storage;

    @Before
    public void setUp() throws Exception {
        ShadowGoodSyncLib.reset();
        app = RuntimeEnvironment.getApplication();
        preferences = GsAppPreferences.Companion.getInstance(app);
        storage = new UserAccountStorage(new GsUserAccountApi(preferences),
                new AppLogger(new GsLoggerApi(), new LogUtils(app, "log", ".txt")));
        storage.saveAuthResult(new SignInRequest("ann@example.com", "secret", "phone"), new AuthProgress());
    }

    private AppLocker newLocker() {
        return new AppLocker(storage, new BiometricAuthenticator(), preferences, new GoodSyncApi());
    }

    @Test
    public void pinSetInSecurityIsAskedOnNextStartAndAWrongPinRefused() {
        AppLocker locker = newLocker();
        assertNull(locker.onPasswordChecked(true));
        assertEquals(LockMethod.PIN, locker.onPinChecked(true).lockMethod);
        locker.lockWithPin("1234");

        AppLocker nextStart = newLocker();
        assertEquals(LockMethod.PIN, nextStart.requestUnlock(app).lockMethod);
        assertFalse(nextStart.checkPin("0000"));
        assertTrue(nextStart.checkPin("1234"));
    }

    @Test
    public void noLockWithoutPasswordLock() {
        assertNull(newLocker().requestUnlock(app));
    }
}
