/*
 * Adds only a right offset to grid items spanning more than one column, leaving top, left and
 * bottom at zero; single-span items get no offset.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView.State;

import lombok.val;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spanCount;
   public final int spacing;
   public final int totalWidth;
   public final int edgeSpacing;

   @Override
   public final void getItemOffsets(
      Rect outRect,
      View view,
      RecyclerView parent,
      State state
   ) {
      super.getItemOffsets(outRect, view, parent, state);
      val holder = parent.getChildViewHolder(view);
      val position = holder == null
         ? -1
         : holder.getAbsoluteAdapterPosition();
      // Items with no adapter position, or at or past the adapter's count, keep the offsets from
      // super; with no adapter the count is -1, so every item is skipped.
      if (position != -1) {
         val adapter = parent.getAdapter();
         val count = adapter == null
            ? -1
            : adapter.getItemCount();
         if (position < count) {
            val layoutManager = parent.getLayoutManager();
            val gridLayoutManager = layoutManager instanceof GridLayoutManager
               ? (GridLayoutManager) layoutManager
               : null;
            // With any layout manager other than a GridLayoutManager, the offsets stay as super
            // set them.
            if (gridLayoutManager != null) {
               val spanSize = gridLayoutManager.getSpanSizeLookup()
                  .getSpanSize(position);
               // This is integer division, so spanCount must not be zero. Example: totalWidth
               // 1080, edgeSpacing 16 and spanCount 3 give 1048 / 3 = 349, so a 2-span item with
               // spacing 8 gets right = 8 + 1 * 349 = 357.
               val spacingForSpanCount = (totalWidth - edgeSpacing * 2) / spanCount;
               outRect.top = 0;
               outRect.left = 0;
               outRect.bottom = 0;
               outRect.right = (spanSize == 1)
                  ? 0
                  : (spacing + (spanSize - 1) * spacingForSpanCount);
            }
         }
      }
   }

   public GridSpacingItemDecoration(int spanCount, int spacing, int totalWidth, int edgeSpacing) {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.totalWidth = totalWidth;
      this.edgeSpacing = edgeSpacing;
   }
}
