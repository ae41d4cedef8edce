package com.evvitia.miravia.user.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import app.resources4.ViewIds;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.signin.SignInRequest;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.api.dagger.Dependencies;
import com.evvitia.miravia.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Device name: a blank name is refused on its field; a new one is saved through the engine and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNameFragmentTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void blankNameIsRefusedAndANewNameIsSaved() throws Exception {
        ShadowGoodSyncLib.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        UserAccountStorage storage = Dependencies.INSTANCE.getComponents().getUserAccountStorageProvider().get();
        storage.saveAuthResult(new SignInRequest("ann@example.com", "secret", "Phone"), new AuthProgress());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        Bundle args = new Bundle();
        args.putBoolean("onSignIn", false);
        host.getNavController().navigate(ViewIds.toDeviceName, args);
        ShadowLooper.idleMainLooper();
        EditText name = main.findViewById(ViewIds.etDeviceName);
        assertEquals("Phone", name.getText().toString());

        name.setText("  ");
        main.findViewById(ViewIds.btNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Device name is empty", String.valueOf(((TextInputLayout) main.findViewById(ViewIds.ilDeviceName)).getError()));

        name.setText("Ann Tablet");
        main.findViewById(ViewIds.btNext).performClick();
        await(() -> host.getNavController().getCurrentDestination().getId() != ViewIds.nfDeviceName);
        assertEquals("Ann-Tablet", GoodSyncLib.GetCurrentUserAccount().getComputerId());
    }
}
