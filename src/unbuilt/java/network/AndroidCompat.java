/*
 * Static helpers that each forward one platform call and hold no state. They register receivers on
 * an application, a context or the audio service with the exported flag, and build a file path.
 * They also write colour fields on Configuration and BitmapFactory.Options, look up the sRGB
 * colour space and turn on unbuffered-I/O detection in a StrictMode policy builder.
 */
package network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

import com.evvitia.viewers.media.audio.service.AudioPlayerService;

import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class AndroidCompat {
    public static void registerAppReceiver(Application app, AppBroadcastReceiver receiver,
            IntentFilter filter) {
        app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerContextReceiver(Context context, AppBroadcastReceiver receiver,
            IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerServiceReceiver(AudioPlayerService service, BroadcastReceiver receiver,
            IntentFilter filter) {
        service.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Arguments come in the reverse order of Paths.get: toPath(new String[]{"b", "c"}, "a") yields
     * a/b/c on a slash-separated file system.
     */
    public static Path toPath(String[] more, String first) {
        return Paths.get(first, more);
    }

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options opt, ColorSpace space) {
        opt.inPreferredColorSpace = space;
    }

    /**
     * Setting null drops any preferred colour space, so the decoder picks one itself. The two
     * clear methods below reset fields that decoding fills in.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options opt) {
        opt.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options opt) {
        opt.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options opt) {
        opt.outConfig = null;
    }

    public static ColorSpace srgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder policy) {
        policy.detectUnbufferedIo();
    }
}
