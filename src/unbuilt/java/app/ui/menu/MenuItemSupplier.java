/*
 * Looks up the item with itemId afresh on each a() call, from the object menuSource.t() returns,
 * so no MenuItem is cached between calls.
 */
package app.ui.menu;

import G.s_2;

import android.view.MenuItem;

public final class MenuItemSupplier implements S7.a_2 {
    public final s_2 menuSource;
    public final int itemId;

    public MenuItemSupplier(s_2 menuSource, int itemId) {
        this.menuSource = menuSource;
        this.itemId = itemId;
    }

    @Override
    public final Object a() {
        MenuItem item = this.menuSource.t().findItem(this.itemId);
        return item;
    }
}
