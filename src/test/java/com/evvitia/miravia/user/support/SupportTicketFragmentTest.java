package com.evvitia.miravia.user.support;

import static com.evvitia.miravia.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.resources4.ViewIds;

import com.evvitia.miravia.api.ShadowGoodSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Contact support: a blank ticket is not sent; a filled one goes to the maker's server, which answers with its error here. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketFragmentTest {

    @Test
    public void blankTicketIsNotSentAndAFilledOneShowsTheServersError() throws Exception {
        ShadowGoodSyncLib.reset();
        SupportTicketActivity activity = Robolectric.buildActivity(SupportTicketActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        EditText subject = activity.findViewById(ViewIds.subjectEdit);
        EditText message = activity.findViewById(ViewIds.messageEdit);

        subject.setText("Cannot copy");
        assertTrue(activity.getTopAppBar().getMenu().performIdentifierAction(ViewIds.action_send, 0));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());

        message.setText("Copying a folder stops at 50%");
        activity.getTopAppBar().getMenu().performIdentifierAction(ViewIds.action_send, 0);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The service is not available in this build", ShadowToast.getTextOfLatestToast());
    }
}
