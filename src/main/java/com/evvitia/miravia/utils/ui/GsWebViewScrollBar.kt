/*
 * Plugs a FastScrollWebView into the shared fast-scroller setup. The web view's own view helper is
 * wrapped together with a click callback and installed on the builder as its view helper.
 */
package com.evvitia.miravia.utils.ui

import com.evvitia.filesystems.util.ui.scrollbar.ScrollbarWebViewHelper
import me.zhanghai.android.fastscroll.FastScrollWebView
import me.zhanghai.android.fastscroll.FastScrollerBuilder

class GsWebViewScrollBar(webView: FastScrollWebView, clickListener: () -> Unit) :
    GsScrollBar(webView) {

    private val webViewHelper =
        ScrollbarWebViewHelper(webView.viewHelper, clickListener)

    override fun configureFastScroller(builder: FastScrollerBuilder) {
        builder.setViewHelper(webViewHelper)
    }
}
