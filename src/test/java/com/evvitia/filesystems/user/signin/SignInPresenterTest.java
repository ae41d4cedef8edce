package com.evvitia.filesystems.user.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.resources4.StringIds;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleOwner;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.lib_util.util.LogUtils;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.api.usercredential.GsUserAccountApi;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.utils.logs.GsLoggerApi;

import java.util.function.BooleanSupplier;

import kotlinx.coroutines.GlobalScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in as the screen runs it: presenter -> account storage -> engine (local sign-in stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SignInPresenterTest {
    private Application app;
    private UserAccountStorage storage;
    private SignInPresenter presenter;

    @Before
    public void setUp() {
        ShadowGoodSyncLib.reset();
        app = RuntimeEnvironment.getApplication();
        storage = new UserAccountStorage(new GsUserAccountApi(GsAppPreferences.Companion.getInstance(app)),
                new AppLogger(new GsLoggerApi(), new LogUtils(app, "log", ".txt")));
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        presenter = new SignInPresenter(new LifecycleHolder(GlobalScope.INSTANCE, owner), storage, app);
        presenter.getErrorMessage().observeForever(m -> { });
        presenter.getEmailError().observeForever(m -> { });
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wellFormedEmailAndPasswordSignIn() throws Exception {
        presenter.signIn("ann@example.com", "secret");
        await(storage::isSignedIn);
        assertTrue(storage.isSignedIn());
        assertEquals("ann@example.com", storage.requireAccount().getEmail());
        assertEquals("secret", storage.getPassword());
        assertEquals("", presenter.getErrorMessage().getValue());
    }

    @Test
    public void malformedEmailIsRefusedWithTheFormMessage() throws Exception {
        presenter.signIn("ann-at-example", "secret");
        await(() -> presenter.getErrorMessage().getValue() != null && !presenter.getErrorMessage().getValue().isEmpty());
        assertFalse(storage.isSignedIn());
        assertEquals(app.getString(StringIds.IDS_Android_valid_email_or_id_required),
                presenter.getErrorMessage().getValue());
    }
}
