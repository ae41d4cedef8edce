/*
 * Shows one URL, taken from the launching intent's data, in a JavaScript-enabled WebView driven by
 * an OAuthWebViewClient built with this activity. onCreate applies the theme and sets the toolbar
 * title from an extra. It then clears form data, history, cache and cookies before loading the
 * page. An intent without a URL closes the activity at once. When finishOnResume is true, the next
 * onResume finishes the activity after its transition.
 */
package com.evvitia.miravia.ui.activity;

import app.binding.OAuthWebViewClient;
import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.viewbinding.WebViewBinding;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.evvitia.miravia.utils.Misc;
import com.evvitia.miravia.ui.GsBaseActivity;

import kotlin.LazyThreadSafetyMode;

public final class WebViewActivity extends GsBaseActivity {
    /**
     * False until other code sets it, and checked on each resume.
     */
    public boolean finishOnResume;

    /**
     * Built on the first getValue from the root view; every read in onCreate comes after
     * super.onCreate.
     */
    public final kotlin.Lazy<WebViewBinding> binding$delegate;

    public final OAuthWebViewClient webViewClient;

    public String url;
    public static final int initialValue = 0;

    public WebViewActivity() {
        super(LayoutIds.a_text_viewer);
        this.binding$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> WebViewBinding.bind(findViewById(ViewIds.root)));
        this.webViewClient = new OAuthWebViewClient(this);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // Below API 26 the override is dropped when the activity's uiMode equals the
        // application's. From API 26 on, or when the two differ, it is applied.
        if (Build.VERSION.SDK_INT < 26 && getResources().getConfiguration().uiMode
                == getApplicationContext().getResources().getConfiguration().uiMode) {
            return;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The theme is set before super.onCreate, so it is already in place while the base
        // activity initializes.
        setTheme(Misc.INSTANCE.getThemeStyle(applicationContext));
        super.onCreate(bundle);
        Intent intent = getIntent();
        String str = "";
        Uri data;
        String uri;
        // A missing intent, missing data or null string each fall back to the empty string, which
        // the next check turns into finish().
        if (intent == null || (data = intent.getData()) == null || (uri = data.toString()) == null) {
            uri = "";
        }
        if (uri.length() == 0) {
            finish();
            return;
        }
        String stringExtra = getIntent().getStringExtra("com.evvitia.miravia.TITLE_EXTRA");
        // Without TITLE_EXTRA the toolbar title is the empty string.
        String stringDataExtra = stringExtra != null ? stringExtra : str;
        this.binding$delegate.getValue().toolbarBinding.toolbar.setTitle(stringDataExtra);
        this.binding$delegate.getValue().toolbarBinding.toolbar.setNavigationIcon(DrawableIds.ic_arrow_back_black_24dp);
        // The back arrow goes through the back-press dispatcher, so registered back callbacks
        // still run.
        this.binding$delegate.getValue().toolbarBinding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        this.url = uri;
        WebView webView = this.binding$delegate.getValue().webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(this.webViewClient);
        // Form data, history, cache and all cookies are cleared before the first load, so the page
        // starts without data from earlier visits.
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance(...)");
        cookieManager.removeAllCookies(null);
        webView.loadUrl(uri);
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(!Misc.INSTANCE.isDarkTheme(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.finishOnResume) {
            supportFinishAfterTransition();
        }
    }
}
