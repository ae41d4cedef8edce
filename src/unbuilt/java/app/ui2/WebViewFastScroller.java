/*
 * Fast scroller for a FastScrollWebView. It wraps the view's own scroll helper and a callback in
 * an EnumPreferenceValue. In configure it sets that value as the builder's helper, so attach never
 * reaches its WebView rejection path.
 */
package app.ui2;

import J1.u;

import app.fastscroll.ScrollHelper;

import app.values.EnumPreferenceValue;

import me.zhanghai.android.fastscroll.FastScrollWebView;

public final class WebViewFastScroller extends FastScroller
{
    public final EnumPreferenceValue viewHelper;

    public WebViewFastScroller(FastScrollWebView fastScrollWebView, S7.a_2 callback) {
        super(fastScrollWebView);
        ScrollHelper viewHelper2 = fastScrollWebView.getViewHelper();
        T7.f_2.d("getViewHelper(...)", viewHelper2);
        this.viewHelper = new EnumPreferenceValue(viewHelper2, callback);
    }

    @Override
    public final void configure(u builder) {
        builder.r = this.viewHelper;
    }
}
