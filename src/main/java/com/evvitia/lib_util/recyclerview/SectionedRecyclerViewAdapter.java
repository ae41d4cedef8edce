package com.evvitia.lib_util.recyclerview;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter
        <VH extends SectionedViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Maps each header's absolute adapter position to its section number; headers are the only
     * keys.
     */
    private final ArrayMap<Integer, Integer> sectionPositions = new ArrayMap<>();
    private final ArrayMap<Integer, Boolean> sectionFlags = new ArrayMap<>(0);
    private SectionedViewHolder.PositionDelegate positionDelegate;

    /**
     * Determine if the given position is a section header position.
     */
    final public boolean isSectionHeader(int position) {
        // A position is a header exactly when it is a key here.
        return sectionPositions.get(position) != null;
    }

    /**
     * Determine the number of spans this item should occupy. The default
     * of 1 makes sense for most uses. The span size lookup is not called for
     * section header positions; this method will only be called for non-header positions.
     *
     * @param spanCount The span count of the LayoutManager
     * @param section   The section number for this position
     * @param index     The index of this position within its section.
     * @param position  The absolute position of this item.
     * @return The span size of this item
     */
    protected int getItemSpanSize(int spanCount, int section, int index, int position) {
        // Every non-header item takes one span unless a subclass overrides this.
        return 1;
    }

    /**
     * Given an absolute adapter position, returns its section and its index
     * within that section; the index is -1 for a section header.
     */
    public ItemCoord getItemCoord(int position) {
        Integer section = sectionPositions.get(position);
        if (section != null) return new ItemCoord(section, -1);
        synchronized (sectionPositions) {
            Integer prevTotal = -1;
            // ArrayMap orders entries by hash and an Integer hashes to its value, so keys iterate
            // in ascending order. Example: headers at 0 and 5, position 7 gives prevTotal 5 and
            // index 7-5-1 = 1.
            for (Integer total : sectionPositions.keySet()) {
                if (position > total) prevTotal = total;
                else break;
            }
            // A header must come before every non-header position; otherwise prevTotal stays -1,
            // the lookup returns null and unboxing throws.
            return new ItemCoord(sectionPositions.get(prevTotal), position - prevTotal - 1);
        }
    }

    /**
     * Read by SectionedSpanSizeLookup, so it must be set before spans are looked up.
     */
    GridLayoutManager layoutManager;

    public class ItemCoord {
        private int section;
        private int index;

        ItemCoord(int section, int index) {
            this.section = section;
            this.index = index;
        }

        public int getSection() {
            return section;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof SectionedRecyclerViewAdapter.ItemCoord)
                    && ((ItemCoord) obj).getSection() == getSection()
                    && ((ItemCoord) obj).getIndex() == this.getIndex();
        }

        @Override
        public String toString() {
            // Formats as section:index, so a header prints as, for example, 1:-1.
            return section + ":" + index;
        }
    }

    {
        positionDelegate = new SectionedViewHolder.PositionDelegate() {
        };
    }
}
