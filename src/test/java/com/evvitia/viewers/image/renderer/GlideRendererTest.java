package com.evvitia.viewers.image.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitia.viewers.image.model.ActivityTarget;
import com.evvitia.viewers.image.model.DrawableResourceImageSource;
import com.evvitia.viewers.image.model.ImageInfo;
import com.evvitia.viewers.image.model.UriImageSource;
import com.evvitia.viewers.image.util.ImageException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/**
 * The image viewer shows a file through GlideRenderer: a picture file on disk ends up in the page's
 * image view, and a file that cannot be read reports an ImageException instead.
 */
@RunWith(RobolectricTestRunner.class)
public class GlideRendererTest {

    private ImageView imageViewIn(AppCompatActivity activity) {
        FrameLayout root = new FrameLayout(activity);
        ImageView view = new ImageView(activity);
        root.addView(view, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        return view;
    }

    private void waitFor(AtomicReference<?> done) throws InterruptedException {
        for (int i = 0; i < 200 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private ImageInfo infoOf(File file) {
        return new ImageInfo(new UriImageSource(Uri.fromFile(file), file.length(), file.lastModified()),
                file.getName(), null, new DrawableResourceImageSource(android.R.drawable.ic_menu_gallery));
    }

    @Test
    public void rendersPictureFileIntoTheImageView() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView view = imageViewIn(activity);
        File png = new File(activity.getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AtomicReference<Object> done = new AtomicReference<>();
        new GlideRenderer().renderImage(new ActivityTarget(view, activity), infoOf(png),
                () -> { done.set("ok"); return Unit.INSTANCE; },
                e -> { done.set(e); return Unit.INSTANCE; });
        waitFor(done);
        assertEquals("ok", done.get());
        assertNotNull(view.getDrawable());
    }

    @Test
    public void missingFileReportsImageException() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView view = imageViewIn(activity);
        File gone = new File(activity.getCacheDir(), "gone.png");
        AtomicReference<Object> done = new AtomicReference<>();
        ImageInfo info = infoOf(gone);
        // Without a fallback image the failure reaches the caller.
        new GlideRenderer().renderImage(new ActivityTarget(view, activity),
                new ImageInfo(info.getSource(), info.getName(), null, null),
                () -> { done.set("ok"); return Unit.INSTANCE; },
                e -> { done.set(e); return Unit.INSTANCE; });
        waitFor(done);
        assertTrue(String.valueOf(done.get()), done.get() instanceof ImageException);
        assertNull(view.getDrawable());
    }
}
