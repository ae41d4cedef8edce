/*
 * Lets a subclass hide and re-show the action bar and system bars, with an optional delayed hide.
 * Every operation goes through the one FullscreenController built here. Its show and hide
 * callbacks call the overridable hooks onSystemUiShown and onSystemUiHidden. Its pending flag is
 * shared state: hideSystemUiDelayed sets it, and showSystemUI and removeHideUiRequests clear it,
 * so a queued hide does nothing when it fires.
 */
package com.evvitia.miravia.ui;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.ui.menu.FullscreenController;

import kotlin.Unit;

public abstract class FullscreenBaseActivity extends GsBaseActivity {

    private final FullscreenController windowHider = new FullscreenController(this,
            () -> { onSystemUiShown(); return Unit.INSTANCE; },
            () -> { onSystemUiHidden(); return Unit.INSTANCE; });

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

    public final void hideSystemUiDelayed() {
        FullscreenController full = windowHider;
        full.pending = true;
        // Dropping every queued message restarts the 3000 ms timer: calls at 0 s and 2 s give one
        // hide at 5 s, not two.
        full.uiHandler.removeCallbacksAndMessages(null);
        Handler handler = full.uiHandler;
        // The posted hide runs only if no show cleared the request meanwhile.
        handler.postDelayed(() -> { if (full.pending) full.hideSystemBars(); }, 3000L);
    }

    public void onSystemUiShown() {
    }

    public void onSystemUiHidden() {
    }

    public void showSystemUI() {
        FullscreenController full = windowHider;
        full.pending = false;
        FullscreenBaseActivity activity = full.activity;
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
        Window window = activity.getWindow();
        // Without a window nothing more can change, and onShow is never invoked, so
        // onSystemUiShown is skipped as well.
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).show(WindowInsetsCompat.Type.systemBars());
        } else {
            window.getDecorView().setSystemUiVisibility(256);
        }
        full.onShow.invoke();
    }

    public void hideSystemUI() {
        // Hides at once and leaves pending untouched, unlike the delayed path, so a queued delayed
        // hide still fires later.
        windowHider.hideSystemBars();
    }
}
