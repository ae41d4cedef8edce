/*
 * Mutable holder pairing an untyped value with a c0 store, both as public fields.
 */
package activity.compat;

import androidx.lifecycle.c0;

public final class StoreHolder {
    public Object value;
    public c0 store;
}
