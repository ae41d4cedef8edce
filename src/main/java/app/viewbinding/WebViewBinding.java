/*
 * Binds a screen made of an included toolbar and a FastScrollWebView under a ViewGroup root. bind
 * finds the toolbar container and builds its nested VToolbarBinding, then looks up the web view.
 * The constructor stores all three.
 */
package app.viewbinding;

import android.view.View;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.databinding.VToolbarBinding;

import me.zhanghai.android.fastscroll.FastScrollWebView;

import app.resources4.ViewIds;

public final class WebViewBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final VToolbarBinding toolbarBinding;
    public final FastScrollWebView webView;

    public WebViewBinding(VToolbarBinding toolbarBinding, ViewGroup coordinatorLayout, FastScrollWebView fastScrollWebView) {
        this.toolbarBinding = toolbarBinding;
        this.rootView = coordinatorLayout;
        this.webView = fastScrollWebView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WebViewBinding bind(View view) {
        int i = ViewIds.ilToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, i);
        if (toolbarView != null) {
            // The nested binding is built before the web view lookup, so it is created even when
            // the web view turns out to be missing.
            VToolbarBinding bind = VToolbarBinding.bind(toolbarView);
            ViewGroup coordinatorLayout = (ViewGroup) view;
            int webViewId = ViewIds.webView;
            FastScrollWebView fastScrollWebView = (FastScrollWebView) ViewBindings.findChildViewById(view, webViewId);
            if (fastScrollWebView != null) {
                return new WebViewBinding(bind, coordinatorLayout, fastScrollWebView);
            }
            // Moves the web view id into i so the exception names the web view rather than the
            // toolbar that was found.
            i = webViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
