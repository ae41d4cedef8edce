/*
 * Declares a test on a SlotOwner and a lookup of its continuation slots.
 */
package app.coroutine.flow;

import app.coroutines.ContinuationHolder;

public abstract class SlotSelector {
    public abstract boolean accepts(SlotOwner owner);

    public abstract ContinuationHolder[] slotsFor(SlotOwner owner);
}
