package com.evvitia.miravia.ui;

import animation.InsetsController23;
import animation.InsetsController26;
import animation.InsetsController30;
import animation.InsetsController35;
import animation.InsetsControllerLegacy;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import app.binding.ActionRunnable;
import app.heartbeat.HeartBeatStore;
import app.ui.menu.FullscreenController;

import appcompat.SupportActionBar;

public abstract class FullscreenBaseActivity extends GsBaseActivity {

    /**
     * The controller's pending flag records whether the system UI should be hidden. The methods
     * below set, clear or read it.
     */
    private final FullscreenController windowHider = new FullscreenController(this,
            new GsFullscreenActivity$windowHider$1(this),
            new GsFullscreenActivity$windowHider$2(this));

    public FullscreenBaseActivity() {
    }

    public FullscreenBaseActivity(int i) {
        super(i);
    }

    public final void removeHideUiRequests() {
        windowHider.pending = false;
    }

    public final boolean getShouldBeHidden() {
        return windowHider.pending;
    }

    /**
     * Any earlier posted callback is removed before the new one is posted. Calls at 0 s and 2 s
     * therefore hide at 5 s, 3 s after the last call. Every callback on this handler is cleared,
     * not only hide requests.
     */
    public final void hideSystemUiDelayed() {
        FullscreenController full = windowHider;
        full.pending = true;
        full.uiHandler.removeCallbacksAndMessages(null);
        Handler handler = full.uiHandler;
        ActionRunnable actionRunnable = new ActionRunnable(27, full);
        handler.postDelayed(actionRunnable, 3000L);
    }

    public void onSystemUiShown() {
    }

    public void onSystemUiHidden() {
    }

    public void showSystemUI() {
        FullscreenController full = windowHider;
        // Showing drops any pending wish to hide.
        full.pending = false;
        FullscreenBaseActivity activity = full.activity;
        SupportActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
        Window window = activity.getWindow();
        // Without a window this returns early and onShow is not invoked, although pending is
        // already cleared.
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            View decorView = window.getDecorView();
            HeartBeatStore heartBeatStore = new HeartBeatStore(decorView);
            int i = Build.VERSION.SDK_INT;
            (i >= 35 ? new InsetsController35(window, heartBeatStore)
                    : i >= 30 ? new InsetsController30(window, heartBeatStore)
                    : i >= 26 ? new InsetsController26(window, heartBeatStore)
                    : i >= 23 ? new InsetsController23(window, heartBeatStore)
                    : new InsetsControllerLegacy(window, heartBeatStore)).show(519);
        } else {
            // Releases before API 30 fall back to the decor view's system UI visibility flags.
            window.getDecorView().setSystemUiVisibility(256);
        }
        ((GsFullscreenActivity$windowHider$1) full.onShow).invoke();
    }

    public void hideSystemUI() {
        windowHider.hide();
    }
}
