/*
 * Shows or hides a list of views together, with a header text and an arrow button that both toggle
 * them. expanded is the state exposed through the Listener contract. Each change goes through
 * toggle, which flips it, sets the arrow icon from the old value, then applies the new value to
 * every listed view.
 */
package app.ui2;

import app.viewbinding.AdvancedOptionsBinding;

import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;

import android.view.View;

import java.util.List;

import app.resources4.DrawableIds;

public final class CollapsibleViews implements Listener
{
    public final AdvancedOptionsBinding binding;
    public boolean expanded;
    /**
     * Each element is cast to View in toggle, so every element must be a View.
     */
    public final List toggleableViews;

    public CollapsibleViews(AdvancedOptionsBinding advancedOptionsBinding, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "toggleableViews");
        this.binding = advancedOptionsBinding;
        this.toggleableViews = list;
        advancedOptionsBinding.advancedOptionsText.setOnClickListener(new ToggleClickListener(this, 0));
        advancedOptionsBinding.advancedOptionsButton.setOnClickListener(new ToggleClickListener(this, 1));
        // Set to true only so the following toggle flips it to false, leaving the section
        // collapsed and the views hidden after construction.
        this.expanded = true;
        toggle();
    }

    @Override
    public final void accept(Object obj) {
        // Stores the inverse of the requested value because toggle flips it back. For example,
        // accept(true) first sets false, then toggle makes it true and shows the views.
        this.expanded = !((Boolean) obj).booleanValue();
        toggle();
    }

    @Override
    public final Boolean isEnabled() {
        return Boolean.valueOf(this.expanded);
    }

    // Flips the expanded state, swaps the arrow icon and shows or hides the views.
    public final void toggle() {
        boolean wasExpanded = this.expanded;
        this.expanded = !wasExpanded;
        // Chosen from the old value: going from collapsed (false) to expanded selects the
        // expand-less icon.
        int iconRes = !wasExpanded ? DrawableIds.ic_expand_less_black_24dp : DrawableIds.ic_expand_more_black_24dp;
        AdvancedOptionsBinding advancedOptionsBinding = this.binding;
        advancedOptionsBinding.advancedOptionsButton.setImageResource(iconRes);
        for (Object next : this.toggleableViews) {
            boolean visible = this.expanded;
            CompatHelpers.setVisibleIf((View) next, visible);
        }
    }
}
