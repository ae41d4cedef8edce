package app.ui.menu;

import T.B0_2;
import T.C0_2;
import T.D0;
import T.E0_2;
import T.F0_2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.evvitia.miravia.ui.FullscreenBaseActivity;

/**
 * Holds the activity and callbacks for one screen's fullscreen toggling. The handler is bound to
 * the main looper, whichever thread builds this object.
 */
public final class FullscreenController {
    public final FullscreenBaseActivity activity;
    public final S7.a_2 onShow;
    public final S7.a_2 onDone;
    public final Handler uiHandler;
    public boolean pending;

    public FullscreenController(FullscreenBaseActivity activity, S7.a_2 onShow, S7.a_2 onDone) {
        this.activity = activity;
        this.onShow = onShow;
        this.onDone = onDone;
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    public final void hideSystemBars() {
        i.a_2 actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.f();
        }

        // A null window returns early, so onDone does not run in that case.
        Window window = this.activity.getWindow();
        if (window == null) {
            return;
        }
        // API 30 and up take this path. The flag path below is deprecated from API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            View view = window.getDecorView();
            r4.d_2 decorViewHandle = new r4.d_2(view);
            (Build.VERSION.SDK_INT >= 35
                    ? new F0_2(window, decorViewHandle)
                    : (Build.VERSION.SDK_INT >= 30
                    ? new E0_2(window, decorViewHandle)
                    : (Build.VERSION.SDK_INT >= 26
                    ? new D0(window, decorViewHandle)
                    : (Build.VERSION.SDK_INT >= 23
                    ? new C0_2(window, decorViewHandle)
                    : new B0_2(window, decorViewHandle))))).l();
        } else {
            View decor = window.getDecorView();
            // Without IMMERSIVE, any touch clears HIDE_NAVIGATION and the bars come back.
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        // Runs only after the bars are hidden, and also when there is no action bar.
        this.onDone.a();
    }
}
