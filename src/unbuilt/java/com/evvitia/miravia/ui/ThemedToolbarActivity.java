package com.evvitia.miravia.ui;

import animation.InsetsController23;
import animation.InsetsController26;
import animation.InsetsController30;
import animation.InsetsController35;
import animation.InsetsControllerLegacy;
import animation.ViewInsets;
import animation.ViewRegistry;

import compat.AppContext;

import internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ScreenBinder;
import app.heartbeat.HeartBeatStore;
import app.image.glide.GlideImageLoader;
import app.meta.ValueHolder;
import app.preferences.AppPreferences;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.viewbinding.CoordinatorToolbarBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.evvitia.miravia.api.preferences.GsThemeType;

import java.util.WeakHashMap;

import kotlin.LazyThreadSafetyMode;

/**
 * Base for screens with the a_navigable layout and a material toolbar. On create it applies
 * system-bar insets and picks the bar icon contrast.
 */
public abstract class ThemedToolbarActivity extends ToolbarActivity {

    public final Object binding$delegate;

    public ThemedToolbarActivity() {
        super(LayoutIds.a_navigable);
        // The binding is created lazily without synchronization, so it must only be read from the
        // main thread.
        this.binding$delegate = kotlin.a_2.b(LazyThreadSafetyMode.NONE,
                new ScreenBinder(this, ViewIds.clRoot, 6));
    }

    @Override
    public final MaterialToolbar getTopAppBar() {
        MaterialToolbar materialToolbar = getBinding().toolbar;
        Intrinsics.d("topAppBar", materialToolbar);
        return materialToolbar;
    }

    public final CoordinatorToolbarBinding getBinding() {
        return (CoordinatorToolbarBinding) ((ValueHolder) this.binding$delegate).getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        InsetsListener insetsListener = new InsetsListener(this);
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        // The listener goes on the root layout, and InsetsListener then pads the toolbar and
        // coordinator layout.
        ViewInsets.setApplyInsetsListener(constraintLayout, insetsListener);
        Window window = getWindow();
        int i = Build.VERSION.SDK_INT;
        HeartBeatStore heartBeatStore = new HeartBeatStore(getWindow().getDecorView());
        AppContext controller = i >= 35 ? new InsetsController35(window, heartBeatStore) : i >= 30 ? new InsetsController30(window, heartBeatStore) : i >= 26 ? new InsetsController26(window, heartBeatStore) : i >= 23 ? new InsetsController23(window, heartBeatStore) : new InsetsControllerLegacy(window, heartBeatStore);
        AppPreferences.companion.getClass();
        GsThemeType type = GlideImageLoader.getThemeType(this);
        // Bars are dark only for the DARK theme, or for SYSTEM_DEFAULT while the night mode bits
        // are on. For example, uiMode 33 & 48 = 32 means night, so light bars are off.
        controller.setLightBars((type == GsThemeType.DARK || (type == GsThemeType.SYSTEM_DEFAULT && (getResources().getConfiguration().uiMode & 48) == 32)) ? false : true);
    }
}
