package com.evvitia.lib_util.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Helper class to implement the GridLayoutManager SpanSizeLookup. The default
 * behavior is to give a span size of 1 to each item, which is effectively just
 * a normal grid layout.
 */
class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    SectionedRecyclerViewAdapter adapter;

    @Override
    public int getSpanSize(int position) {
        if (adapter.isSectionHeader(position)) {
            // A header spans the full row.
            return adapter.layoutManager.getSpanCount();
        }

        final SectionedRecyclerViewAdapter.ItemCoord itemCoord = adapter.getItemCoord(position);

        // One header per section is subtracted to get the position among non-header items.
        // Example: headers at 0 and 5, position 7 is in section 1, so 7-2 = 5.
        return adapter.getItemSpanSize(
                adapter.layoutManager.getSpanCount(),
                itemCoord.getSection(),
                itemCoord.getIndex(),
                position - (itemCoord.getSection() + 1));
    }
}
