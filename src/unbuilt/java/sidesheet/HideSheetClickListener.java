/*
 * A click command that passes its stored state to the behavior's v method and returns true to
 * report the click as handled.
 */
package sidesheet;

import U.ViewCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class HideSheetClickListener implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public HideSheetClickListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view) {
        int i = SideSheetBehavior.x;
        this.behavior.v(this.state);
        return true;
    }
}
