/*
 * Fast scroller for a RecyclerView. The constructor builds one ListScrollHelper bound to the list
 * and to the adapter that supplies popup text, registers it for list callbacks and item touches,
 * and creates a ScrollbarAnimator. configure then passes both to the builder, so the base class
 * uses them instead of its own fallbacks.
 */
package app.ui2;

import J1.u;

import app.animation.ScrollbarAnimator;

import app.callbacks.RecyclerCallback;

import app.fastscroll.ItemTouchHandler;
import app.fastscroll.PopupTextSource;
import app.fastscroll.ScrollHandler;

import app.list.BaseListAdapter;

import app.util.ListScrollHelper;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFastScroller extends FastScroller {

    public final ListScrollHelper helper;

    public final ScrollbarAnimator animationHelper;

    public RecyclerFastScroller(RecyclerView recyclerView, PopupTextSource popupTextSource) {
        super(recyclerView);
        ListScrollHelper scrollHelper = new ListScrollHelper();
        scrollHelper.recyclerView = recyclerView;
        // The cast means the popup text source must be a BaseListAdapter, or construction throws
        // ClassCastException.
        scrollHelper.adapter = (BaseListAdapter) popupTextSource;
        scrollHelper.tempRect = new Rect();
        scrollHelper.needsUpdate = true;
        scrollHelper.enabled = true;
        recyclerView.j(new RecyclerCallback(3, scrollHelper));
        ItemTouchHandler listener = new ItemTouchHandler(1, scrollHelper);
        recyclerView.H_3.add(listener);
        this.helper = scrollHelper;
        this.animationHelper = new ScrollbarAnimator(recyclerView);
    }

    @Override
    public final void configure(u builder) {
        ListScrollHelper scrollHelper = this.helper;
        // Set to true again each time configure runs.
        scrollHelper.needsUpdate = true;
        ((RecyclerView) scrollHelper.recyclerView).i(new ScrollHandler(1, scrollHelper));
        builder.v = this.animationHelper;
        // Setting the helper slot keeps attach from taking its RecyclerView fallback.
        builder.r = scrollHelper;
    }
}
