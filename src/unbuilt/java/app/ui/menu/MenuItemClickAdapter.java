package app.ui.menu;

import android.view.MenuItem;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
    public final S7.a_2 callback;

    public MenuItemClickAdapter(S7.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // Returning true marks the click as handled, so no further handling runs.
        this.callback.a();
        return true;
    }
}
