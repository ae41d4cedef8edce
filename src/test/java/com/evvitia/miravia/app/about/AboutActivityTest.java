package com.evvitia.miravia.app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvitia.miravia.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** About shows the app's version, the engine's version and the Android release. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void showsTheVersions() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        await(() -> about.findViewById(R.id.marketVersionTextView) != null);
        assertEquals("12.9.2.2", ((TextView) about.findViewById(R.id.marketVersionTextView)).getText().toString());
        assertFalse(((TextView) about.findViewById(R.id.sibLibVersionTextView)).getText().toString().isEmpty());
        assertEquals(android.os.Build.VERSION.RELEASE, ((TextView) about.findViewById(R.id.androidVersionTextView)).getText().toString());
    }
}
