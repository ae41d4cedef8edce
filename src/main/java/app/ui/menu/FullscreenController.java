/*
 * Hides the host activity's action bar and system bars, then signals completion through the onDone
 * callback. Newer platform levels go through the compat insets controller, while older ones set
 * legacy system UI visibility flags on the decor view; the activity and callbacks are fixed at
 * construction.
 */
package app.ui.menu;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.functions.Function0;

import com.evvitia.miravia.ui.FullscreenBaseActivity;

public final class FullscreenController {
    public final FullscreenBaseActivity activity;
    public final Function0 onShow;
    public final Function0 onDone;
    public final Handler uiHandler;
    public boolean pending;

    public FullscreenController(FullscreenBaseActivity activity, Function0 onShow, Function0 onDone) {
        this.activity = activity;
        this.onShow = onShow;
        this.onDone = onDone;
        // Bound to the main looper, so work posted to it runs on the UI thread whichever thread
        // built the controller.
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    public final void hideSystemBars() {
        ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        Window window = this.activity.getWindow();
        // With no window the method returns early, and onDone is not invoked.
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            // The compat controller picks the implementation for the running API level.
            new WindowInsetsControllerCompat(window, window.getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
        } else {
            View decor = window.getDecorView();
            // IMMERSIVE keeps ordinary touches on the content from clearing the hidden state;
            // without it, HIDE_NAVIGATION is dropped on the first touch.
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        this.onDone.invoke();
    }
}
