/*
 * Base for activities built on the a_navigable layout, with a toolbar inside a coordinator. The
 * view binding is created lazily from the clRoot view. onCreate attaches an InsetsListener to the
 * root layout, so the toolbar and coordinator are padded for the system bars. It also sets the
 * status-bar icon appearance from the saved color theme.
 */
package com.evvitia.miravia.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.viewbinding.CoordinatorToolbarBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.evvitia.miravia.api.preferences.GsThemeType;
import com.evvitia.miravia.app.preferences.GsAppPreferences;

import kotlin.LazyThreadSafetyMode;

public abstract class ThemedToolbarActivity extends ToolbarActivity {

    public final Object binding$delegate;

    public ThemedToolbarActivity() {
        super(LayoutIds.a_navigable);
        // The binding is built on the first getBinding call through findViewById, so it needs the
        // inflated layout. NONE mode adds no locking, so the first read should not race across
        // threads.
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> CoordinatorToolbarBinding.bind(findViewById(ViewIds.clRoot)));
    }

    @Override
    public final MaterialToolbar getTopAppBar() {
        MaterialToolbar materialToolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "topAppBar");
        return materialToolbar;
    }

    public final CoordinatorToolbarBinding getBinding() {
        return (CoordinatorToolbarBinding) ((Lazy) this.binding$delegate).getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first getBinding use, placed after super.onCreate has run.
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        InsetsListener insetsListener = new InsetsListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
        Window window = getWindow();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, getWindow().getDecorView());
        GsThemeType type = GsAppPreferences.Companion.readCurrentColorTheme(this);
        // Light status-bar appearance is off for DARK, and for SYSTEM_DEFAULT when uiMode & 48
        // equals 32. LIGHT, and every other case, turns it on.
        controller.setAppearanceLightStatusBars((type == GsThemeType.DARK || (type == GsThemeType.SYSTEM_DEFAULT && (getResources().getConfiguration().uiMode & 48) == 32)) ? false : true);
    }
}
