/*
 * Extends f0_2 with two behaviours chosen by the final type field. The no-argument constructor
 * picks type 0, which sets per-item offsets in d. The MaterialCalendar constructor picks type 1,
 * which is handled in e. d falls back to super.d for type 1, while e does nothing for type 0.
 */
package app.calendar;

import H0.Y;
import H0.f0_2;
import H0.h0_2;
import H0.s0_2;

import T7.f_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.u;
import com.google.android.material.datepicker.w_2;

import h3.b_2;

public final class CalendarItemDecoration extends f0_2 {

    // Selects which decoration behaviour this instance provides; set by the constructor used.
    public final int type;

    public CalendarItemDecoration() {
        this.type = 0;
    }

    @Override
    public void d(Rect rect, View view, RecyclerView recyclerView, s0_2 state) {
        // Left and right come from b_2.u with 0, top from b_2.u with 16 only for position 0, and
        // bottom the same only for the last position. With five items, position 0 gets the top
        // value, position 4 gets the bottom value, and positions 1 to 3 get zero for both. A
        // single item gets both. With no adapter, itemCount is 0 and the last-position test
        // compares against -1, so it never matches. With no layout manager, position is 0.
        switch (this.type) {
            case 0:
                f_2.e("outRect", rect);
                f_2.e("view", view);
                f_2.e("state", state);
                super.d(rect, view, recyclerView, state);
                Context context = recyclerView.getContext();
                h0_2 layoutManager = recyclerView.getLayoutManager();
                int position = layoutManager != null ? h0_2.G(view) : 0;
                float sideMargin = 0;
                int left = b_2.u(context, sideMargin);
                int right = b_2.u(context, sideMargin);
                int top = position == 0 ? b_2.u(context, 16) : 0;
                Y adapter = recyclerView.getAdapter();
                int itemCount = adapter != null ? adapter.c() : 0;
                rect.set(left, top, right, position == itemCount + -1 ? b_2.u(context, 16) : 0);
                return;
            default:
                super.d(rect, view, recyclerView, state);
                return;
        }
    }

    @Override
    public void e(Canvas canvas, RecyclerView recyclerView, s0_2 state) {
        switch (this.type) {
            case 1:
                // Acts only when the adapter is a w_2 and the layout manager is a
                // GridLayoutManager; any other pairing draws nothing.
                if ((recyclerView.getAdapter() instanceof w_2) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    w_2 adapter = (w_2) recyclerView.getAdapter();
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    throw null;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Selects type 1 for both d and e; the calendar argument isn't kept.
     */
    public CalendarItemDecoration(MaterialCalendar materialCalendar) {
        this.type = 1;
        u.c(null);
        u.c(null);
    }
}
