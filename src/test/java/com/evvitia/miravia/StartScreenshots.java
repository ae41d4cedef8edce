/*
 * A single Robolectric test steps through the first launch and saves a PNG of the window after
 * each visible stage. Native graphics mode makes drawing real, and the fixed 360x640 dp screen at
 * xhdpi (two pixels per dp) gives a window of about 720x1280 px. Before each shot the main looper
 * is idled, so the layout and UI work posted so far has run.
 */
package com.evvitia.miravia;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import app.resources4.ViewIds;
import com.evvitia.miravia.app.startup.StartupActivity;
import com.evvitia.miravia.app.startup.StartupActivityTest;
import com.evvitia.miravia.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as a user sees it (run by tools/run-app.sh through DevLauncher): GsProductionApp boots,
 * StartupActivity opens MainActivity, which shows Welcome on the first start; after Skip, the main
 * screen with its tabs. Writes target/screenshots/{startup,welcome,main}.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenshots {
    @Test
    public void firstStartThenSkip() throws Exception {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shot(startup, "startup.png");
        // Returns the intent StartupActivity started; MainActivity is built from it, so it gets
        // the same action and extras.
        Intent next = StartupActivityTest.awaitNextActivity(startup);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        shot(main, "welcome.png");

        // performClick returns true only when a click listener is set, so this also checks that
        // Skip is wired.
        assertTrue(main.findViewById(ViewIds.btnSkip).performClick());
        ShadowLooper.idleMainLooper();
        shot(main, "main.png");
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; an unlaid view of width 0 would make
        // createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The screenshot.dir system property can move the output folder; mkdirs creates it when
        // missing.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
