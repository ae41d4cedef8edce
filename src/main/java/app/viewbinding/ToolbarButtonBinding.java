/*
 * Pairs a toolbar with a button; MainScreenBinding.bind builds it from bab and btCenteredAction
 * inside clBottom. getRoot asks the toolbar for its parent when called.
 */
package app.viewbinding;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ToolbarButtonBinding implements ViewBinding {
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final Button toolbarButton;

    public ToolbarButtonBinding(@NonNull MaterialToolbar toolbar,
                                @NonNull Button toolbarButton) {
        this.toolbar = toolbar;
        this.toolbarButton = toolbarButton;
    }


    /** The bar's container (clBottom). */
    @Override
    public View getRoot() {
        return (View) toolbar.getParent();
    }
}
