/*
 * Click listener for CollapsibleViews. Mode 0 on the header text and mode 1 on the arrow button
 * both call the same toggle, so the mode only tells the two instances apart.
 */
package app.ui2;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener
{
    public final int mode;
    public final CollapsibleViews owner;

    public ToggleClickListener(CollapsibleViews owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.toggle();
                return;
            default:
                this.owner.toggle();
                return;
        }
    }
}
