/*
 * Adapts a no-argument callback into a menu-item click listener.
 */
package app.ui.menu;

import android.view.MenuItem;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
    public final kotlin.jvm.functions.Function0 callback;

    public MenuItemClickAdapter(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        this.callback.invoke();
        // Returning true marks the click as consumed, so no further handling runs for it.
        return true;
    }
}
