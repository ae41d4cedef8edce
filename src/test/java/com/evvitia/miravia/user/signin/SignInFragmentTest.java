package com.evvitia.miravia.user.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.resources4.ViewIds;

import com.evvitia.filesystems.user.account.UserAccountStorage;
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

/** Sign in from Welcome: a malformed e-mail is refused with the form's message; a good one signs in and opens the app. */
@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest {

    /** The sign-in runs on the IO dispatcher and posts back: idle the main thread until done. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void malformedEmailIsRefusedAndAGoodOneSignsIn() throws Exception {
        ShadowGoodSyncLib.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        assertTrue(main.findViewById(ViewIds.btnSignIn).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(ViewIds.nfSignIn, host.getNavController().getCurrentDestination().getId());

        UserAccountStorage storage = Dependencies.INSTANCE.getComponents().getUserAccountStorageProvider().get();
        EditText email = main.findViewById(ViewIds.edTxtEmailOrId);
        EditText password = main.findViewById(ViewIds.etPassword);
        TextInputLayout emailLayout = main.findViewById(ViewIds.inputLayoutEmailOrId);
        TextView error = main.findViewById(ViewIds.txtVError);

        email.setText("ann.example.com");
        password.setText("secret");
        main.findViewById(ViewIds.btnSignIn).performClick();
        await(() -> "Valid email or ID required".contentEquals(error.getText()));
        assertTrue(emailLayout.getError() != null && emailLayout.getError().length() > 0);
        assertFalse(storage.isSignedIn());

        email.setText("ann@example.com");
        password.setText("secret");
        main.findViewById(ViewIds.btnSignIn).performClick();
        await(() -> host.getNavController().getCurrentDestination().getId() == ViewIds.nfLocal);
        assertTrue(storage.isSignedIn());
        assertEquals("ann@example.com", storage.currentAccount().getEmail());
    }
}
