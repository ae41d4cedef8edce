/*
 * Zero-argument callback that sends a navigation action through the partitions view model's picker
 * navigation host, with the destination chosen by the index given at construction.
 */
package com.evvitia.miravia.partitions.screen;

import androidx.navigation.ActionOnlyNavDirections;
import app.navigation2.NavigationHost;
import app.resources4.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateCallback implements Function0 {
    public final int index;
    public final PartitionsView screen;

    public NavigateCallback(PartitionsView screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        NavigationHost navigationHost;
        // Index 0 goes to preferences; every other value, such as 1 or -1, goes to support.
        switch (this.index) {
            case 0:
                navigationHost = this.screen.getViewModel().getPickerEvents();
                navigationHost.navigate(new ActionOnlyNavDirections(ViewIds.toPreferences));
                break;
            default:
                navigationHost = this.screen.getViewModel().getPickerEvents();
                navigationHost.navigate(new ActionOnlyNavDirections(ViewIds.toSupport));
                break;
        }
        // Returns Unit because Function0 requires a result.
        return Unit.INSTANCE;
    }
}
