/*
 * One test opens the About screen, waits until its version view exists, then reads three text
 * views. The app version must match a fixed string, the engine version only has to be non-empty,
 * and the Android line must equal Build.VERSION.RELEASE of the Robolectric device.
 */
package com.evvitia.miravia.app.about;

import static com.evvitia.miravia.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.evvitia.miravia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About shows the app's version, the engine's version and the Android release. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersions() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // await idles the looper until the view exists, in case the screen fills in after setup.
        await(() -> about.findViewById(R.id.marketVersionTextView) != null);
        assertEquals("12.9.2.2", ((TextView) about.findViewById(R.id.marketVersionTextView)).getText().toString());
        assertFalse(((TextView) about.findViewById(R.id.sibLibVersionTextView)).getText().toString().isEmpty());
        assertEquals(android.os.Build.VERSION.RELEASE, ((TextView) about.findViewById(R.id.androidVersionTextView)).getText().toString());
    }
}
