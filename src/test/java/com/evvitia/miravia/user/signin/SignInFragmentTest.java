/*
 * Drives the sign-in flow on MainActivity through the nav host's primary fragment, checking the
 * account storage and the engine's current account along the way. The helpers return the shown
 * fragment, click a view and run the looper, and fill and submit the sign-in form with a fixed
 * password. One test starts on Welcome and goes through a bad e-mail, good credentials, the
 * device-name screen and the Server tab. The other starts with login skipped, opens sign-in from
 * the Server tab, and checks that it returns there and that the tab still opens later.
 */
package com.evvitia.miravia.user.signin;

import static com.evvitia.miravia.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.di.AppContext;
import app.resources4.ViewIds;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.databinding.FServerBinding;
import com.evvitia.miravia.file.server.screen.MiraViaFragment;
import com.evvitia.miravia.filesystems.accounts.FsAccountsFragment;
import com.evvitia.miravia.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign in as a new user, from Welcome or from the Server tab: a malformed e-mail is refused on its field; good credentials
 * are kept (e-mail and password) and go on to the device-name screen (an empty name refused), whose
 * confirm opens the tab the sign-in was opened on (sign-in and Welcome are under no tab afterwards), signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest {

    /**
     * Returns the current nav destination's fragment, which changes with each navigation, so
     * callers read it again after every step.
     */
    private static Fragment shown(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Asserts that a listener handled the click, then runs queued main-looper work so the next
     * screen is in place.
     */
    private static void tap(MainActivity main, int id) {
        assertTrue(main.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Fills the sign-in form and sends it. */
    private static void signIn(MainActivity main, String email) {
        ((EditText) main.findViewById(ViewIds.edTxtEmailOrId)).setText(email);
        ((EditText) main.findViewById(ViewIds.etPassword)).setText("secret");
        // Submits without idling the looper; callers await the outcome because sign-in finishes
        // asynchronously.
        main.findViewById(ViewIds.btnSignIn).performClick();
    }

    @Test
    public void fromWelcomeSignInNamesTheDeviceThenTheTabsShowTheAccount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets startup navigation settle so Welcome's sign-in button can be found.
        ShadowLooper.idleMainLooper();
        tap(main, ViewIds.btnSignIn);
        UserAccountStorage storage = AppContext.getInjector().getUserAccountStorageProvider().get();
        TextView error = main.findViewById(ViewIds.txtVError);

        signIn(main, "ann.example.com");
        // An address without an at sign fails validation: the message appears in the shared error
        // text and on the e-mail field, and no account is stored.
        await(() -> "Valid email or ID required".contentEquals(error.getText()));
        TextInputLayout emailLayout = main.findViewById(ViewIds.inputLayoutEmailOrId);
        assertTrue(emailLayout.getError() != null && emailLayout.getError().length() > 0);
        assertFalse(storage.isSignedIn());

        signIn(main, "ann@example.com");
        // The device-name field appearing marks that sign-in succeeded.
        await(() -> main.findViewById(ViewIds.etDeviceName) != null);
        assertEquals("ann@example.com", storage.currentAccount().getEmail());
        assertEquals("secret", storage.getPassword());
        EditText name = main.findViewById(ViewIds.etDeviceName);
        // The device field is prefilled with the engine's current computer id, which must not be
        // empty.
        String engineName = GoodSyncLib.GetCurrentUserAccount().getComputerId();
        assertFalse(engineName.isEmpty());
        assertEquals(engineName, name.getText().toString());

        // A name of only spaces is treated as empty.
        name.setText("  ");
        tap(main, ViewIds.btNext);
        assertEquals("Device name is empty", String.valueOf(((TextInputLayout) main.findViewById(ViewIds.ilDeviceName)).getError()));
        name.setText("Ann Tablet");
        main.findViewById(ViewIds.btNext).performClick();
        await(() -> shown(main) instanceof FsAccountsFragment);
        // The engine stores the name with its space turned into a dash: Ann Tablet becomes
        // Ann-Tablet.
        assertEquals("Ann-Tablet", GoodSyncLib.GetCurrentUserAccount().getComputerId());
        assertTrue(main.findViewById(ViewIds.nvBottom).isShown());

        tap(main, ViewIds.nfServer);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof MiraViaFragment);
        FServerBinding server = FServerBinding.bind(shown(main).requireView());
        // firstLayout is gone once the user is signed in, and eighthText shows the device name.
        assertEquals(View.GONE, server.firstLayout.getVisibility());
        assertEquals("Ann-Tablet", server.eighthText.getText().toString());
    }

    @Test
    public void fromTheServerTabSignInReturnsToTheServerTab() throws Exception {
        // With login skipped the activity opens the tabs directly, so sign-in is reached from the
        // Server tab instead of from Welcome.
        AppContext.getInjector().getGsAppPreferencesProvider().get().setSkipLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main, ViewIds.nfServer);
        // thirdButton on the Server screen opens sign-in.
        FServerBinding.bind(shown(main).requireView()).thirdButton.performClick();
        ShadowLooper.idleMainLooper();

        signIn(main, "ann@example.com");
        await(() -> main.findViewById(ViewIds.etDeviceName) != null);
        // Confirms the prefilled device name unchanged.
        main.findViewById(ViewIds.btNext).performClick();
        await(() -> shown(main) instanceof MiraViaFragment);
        assertEquals(View.GONE, FServerBinding.bind(shown(main).requireView()).firstLayout.getVisibility());

        // The Server tab opens again (no sign-in screen left on it).
        tap(main, ViewIds.nfExplorer);
        tap(main, ViewIds.nfServer);
        // String.valueOf puts the fragment actually shown into the failure message.
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof MiraViaFragment);
    }
}
