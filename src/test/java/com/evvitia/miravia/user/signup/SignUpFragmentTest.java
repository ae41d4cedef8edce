/*
 * Opens sign-up from Welcome on MainActivity and submits the form three times: with a malformed
 * e-mail, with mismatched passwords, then with valid data. Each outcome is awaited because
 * validation and sign-up finish asynchronously. Errors are read from the shared error text and
 * from the matching field layout. The account is read from the storage provider, and the screen
 * from the nav controller's current destination id.
 */
package com.evvitia.miravia.user.signup;

import static com.evvitia.miravia.Await.await;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Sign up from Welcome: a malformed e-mail and passwords that differ are refused on their fields; valid data signs up and opens the Local tab, leaving no sign-up screen under a tab. */
@RunWith(RobolectricTestRunner.class)
public class SignUpFragmentTest {

    /**
     * Sets all four fields before every submit, so each attempt stands alone rather than editing
     * the last one.
     */
    private static void fill(MainActivity main, String name, String email, String password, String repeat) {
        ((EditText) main.findViewById(ViewIds.edTxtUserName)).setText(name);
        ((EditText) main.findViewById(ViewIds.edTxtEmail)).setText(email);
        ((EditText) main.findViewById(ViewIds.edTxtPassword)).setText(password);
        ((EditText) main.findViewById(ViewIds.edTxtConfirmPassword)).setText(repeat);
        main.findViewById(ViewIds.btSignUp).performClick();
    }

    @Test
    public void badFieldsAreRefusedAndValidDataSignsUp() throws Exception {
        // Clears ShadowGoodSyncLib's static state so earlier engine activity cannot affect this
        // sign-up.
        ShadowGoodSyncLib.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        assertTrue(main.findViewById(ViewIds.btnRegistration).performClick());
        ShadowLooper.idleMainLooper();
        // The registration button leads straight to the sign-up destination.
        assertEquals(ViewIds.nfSignUp, host.getNavController().getCurrentDestination().getId());
        UserAccountStorage storage = Dependencies.INSTANCE.getComponents().getUserAccountStorageProvider().get();
        TextView error = main.findViewById(ViewIds.txtVError);
        TextInputLayout repeatLayout = main.findViewById(ViewIds.inputLayoutConfirmPassword);

        fill(main, "Ann", "ann.example.com", "secret", "secret");
        // With matching passwords, only the e-mail message shows for the malformed address.
        await(() -> "Valid email required".contentEquals(error.getText()));
        assertTrue(((TextInputLayout) main.findViewById(ViewIds.inputLayoutEmail)).getError().length() > 0);

        fill(main, "Ann", "ann@example.com", "secret", "secret2");
        // A confirmation that differs from the password is reported as an invalid password, on the
        // confirmation field.
        await(() -> "Valid password required".contentEquals(error.getText()));
        assertTrue(repeatLayout.getError() != null && repeatLayout.getError().length() > 0);
        // Neither refused attempt stored an account.
        assertFalse(storage.isSignedIn());

        fill(main, "Ann", "ann@example.com", "secret", "secret");
        // Valid data ends on the Local destination, with the e-mail stored as the current account.
        await(() -> host.getNavController().getCurrentDestination().getId() == ViewIds.nfLocal);
        assertEquals("ann@example.com", storage.currentAccount().getEmail());
        // Sign-up and Welcome are under no tab: Explorer shows its accounts.
        assertTrue(main.findViewById(ViewIds.nfExplorer).performClick());
        ShadowLooper.idleMainLooper();
        // Explorer becomes the destination instead of returning to a sign-up screen.
        assertEquals(ViewIds.nfExplorer, host.getNavController().getCurrentDestination().getId());
    }
}
