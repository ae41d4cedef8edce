/*
 * Connects a RecyclerView to the fast-scroll library through helpers from the shared scrollbar
 * package. configureFastScroller attaches the helper's draw decoration to the list and installs
 * the animation and view helpers on the builder. attachTo gives the animation helper an anchor
 * view. Both helpers are built from the same RecyclerView when the object is constructed.
 */
package com.evvitia.miravia.utils.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.filesystems.util.ui.scrollbar.RecyclerViewScrollbar
import com.evvitia.filesystems.util.ui.scrollbar.ScrollbarAnimationHelper
import com.evvitia.filesystems.util.ui.scrollbar.ScrollbarRecyclerViewHelper
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import me.zhanghai.android.fastscroll.PopupTextProvider

class GsRecyclerViewScrollBar(recyclerView: RecyclerView, popupTextProvider: PopupTextProvider?) :
        GsScrollBar(recyclerView), RecyclerViewScrollbar {

    override fun configureFastScroller(builder: FastScrollerBuilder) {
        show()
        recyclerViewHelper.attachDrawDecoration()
        builder.setAnimationHelper(animationHelper)
        builder.setViewHelper(recyclerViewHelper)
    }

    override fun show() {
        // The helper starts idle (its flag has no setter here).
    }

    /** Nothing shows before install(). */
    override fun hide() {}

    override fun attachTo(view: View) {
        animationHelper.setAnchorView(view)
    }

    /**
     * popupTextProvider may be null and is passed to the helper as given.
     */
    private val recyclerViewHelper =
        ScrollbarRecyclerViewHelper(recyclerView, popupTextProvider)

    private val animationHelper: ScrollbarAnimationHelper = ScrollbarAnimationHelper(recyclerView)
}
