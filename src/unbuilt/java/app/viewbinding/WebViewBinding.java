package app.viewbinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.Binding;

import com.bumptech.glide.ViewLookup;

import me.zhanghai.android.fastscroll.FastScrollWebView;

import app.resources4.ViewIds;

/**
 * Holds a layout whose CoordinatorLayout root contains an included toolbar and a fast-scroll web
 * view.
 */
public final class WebViewBinding implements Binding {
    public final CoordinatorLayout rootView;
    public final ToolbarBinding toolbarBinding;
    public final FastScrollWebView webView;

    public WebViewBinding(ToolbarBinding toolbarBinding, CoordinatorLayout coordinatorLayout, FastScrollWebView fastScrollWebView) {
        this.toolbarBinding = toolbarBinding;
        this.rootView = coordinatorLayout;
        this.webView = fastScrollWebView;
    }

    /**
     * Throws NullPointerException naming the first required child id that cannot be found.
     */
    public static WebViewBinding bind(View view) {
        int i = ViewIds.ilToolbar;
        View toolbarView = ViewLookup.findChildViewById(view, i);
        if (toolbarView != null) {
            ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            int webViewId = ViewIds.webView;
            FastScrollWebView fastScrollWebView = (FastScrollWebView) ViewLookup.findChildViewById(view, webViewId);
            if (fastScrollWebView != null) {
                return new WebViewBinding(bind, coordinatorLayout, fastScrollWebView);
            }
            // Switch the reported id so the message names the web view, not the toolbar.
            i = webViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
