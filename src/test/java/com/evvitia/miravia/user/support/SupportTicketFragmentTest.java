/*
 * Exercises the support-ticket form in two settings. The first is SupportTicketActivity on its
 * own: with the message blank the send action produces no toast, and once the message is filled it
 * shows the error text the engine shadow reports. The second reaches the same form by navigation
 * inside MainActivity, under a nested shadow whose ticket call reports an auth rejection. Each
 * test resets ShadowGoodSyncLib first. Results are detected through ShadowToast or the activity's
 * next started intent.
 */
package com.evvitia.miravia.user.support;

import static com.evvitia.miravia.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import app.di.AppContext;
import app.resources4.ViewIds;

import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.signin.SignInRequest;
import com.evvitia.lib_util.SibErrorInfo.SibErrorType;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.app.startup.StartupActivity;
import com.evvitia.miravia.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Contact support: a blank ticket is not sent; a filled one goes to the maker's server, which answers with its error here. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketFragmentTest {

    /** The engine stand-in, but the maker's server rejects the account's password for the ticket. */
    @Implements(GoodSyncLib.class)
    public static class PasswordRejectingGoodSyncLib extends ShadowGoodSyncLib {
        @Implementation
        protected static String CreateSupportTicket(String subject, String message, String logsPath, OperationProgress progress) {
            // Reports AUTH_REJECT to the progress's error callback by its ordinal, then returns
            // null as the call's result.
            progress.onError(SibErrorType.AUTH_REJECT.ordinal(), "Wrong password", 0);
            return null;
        }
    }

    @Test
    public void blankTicketIsNotSentAndAFilledOneShowsTheServersError() throws Exception {
        ShadowGoodSyncLib.reset();
        SupportTicketActivity activity = Robolectric.buildActivity(SupportTicketActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        EditText subject = activity.findViewById(ViewIds.subjectEdit);
        EditText message = activity.findViewById(ViewIds.messageEdit);

        subject.setText("Cannot copy");
        // The menu still handles the action (true) with only a subject filled, yet nothing is sent
        // and no toast appears.
        assertTrue(activity.getTopAppBar().getMenu().performIdentifierAction(ViewIds.action_send, 0));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());

        message.setText("Copying a folder stops at 50%");
        activity.getTopAppBar().getMenu().performIdentifierAction(ViewIds.action_send, 0);
        // The toast is awaited rather than read right after the click, because the send completes
        // later.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The service is not available in this build", ShadowToast.getTextOfLatestToast());
    }

    /** Opened from the main screen, a ticket the server refuses for the account's password logs off to the sign-in start. */
    @Test
    @Config(shadows = PasswordRejectingGoodSyncLib.class)
    public void aRejectedPasswordTakesTheUserToSignIn() throws Exception {
        ShadowGoodSyncLib.reset();
        // An account is saved first, so there is a signed-in session for the rejection to end.
        AppContext.getInjector().getUserAccountStorageProvider().get().saveAuthResult(new SignInRequest("ann@example.com", "secret", "phone"), new AuthProgress());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv)).getNavController().navigate(ViewIds.toSupport);
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(ViewIds.subjectEdit)).setText("Cannot copy");
        ((EditText) main.findViewById(ViewIds.messageEdit)).setText("Copying a folder stops at 50%");

        main.getTopAppBar().getMenu().performIdentifierAction(ViewIds.action_send, 0);
        // The rejection is detected through the activity MainActivity starts next, which must be
        // StartupActivity.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), started.getComponent().getClassName());
    }
}
