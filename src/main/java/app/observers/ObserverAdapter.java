/*
 * Wraps a Kotlin one-argument function as an androidx Observer and exposes that function through
 * FunctionAdapter. onChanged passes each value to the delegate. equals and hashCode are both
 * defined by the delegate, which keeps them consistent for hash-based lookups and lets observers
 * built from the same function compare equal. Every kind from 0 to 28, and the default, takes the
 * same path in each method, so kind changes no behaviour; it only records the value the adapter
 * was built with.
 */
package app.observers;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter
implements Observer,
FunctionAdapter {
    /**
     * Read only by the switches below, where every case leads to the same result.
     */
    public final int kind;
    /**
     * Receives each observed value and also serves as the identity for equals and hashCode. A null
     * delegate makes hashCode and onChanged throw NullPointerException.
     */
    public final Function1 delegate;

    /**
     * Stores both values as given. kind is not checked, so any int, negatives included, is
     * accepted and lands in the default branches.
     */
    public ObserverAdapter(int n, Function1 function1) {
        this.kind = n;
        this.delegate = function1;
    }

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter with an equal function
     * delegate, not only to other ObserverAdapters, and regardless of kind. For example, adapters
     * built as (3, f) and (17, f) are equal, while (3, f) and (3, g) are equal only if
     * f.equals(g).
     */
    @Override
    public final boolean equals(Object object) {
        boolean equal;
        // Each case runs the same two checks: break goes on to the delegate comparison after the
        // switch, and return false exits early.
        switch (this.kind) {
            default: {
                // Also rejects null, because instanceof is false for null, so equals(null) returns
                // false without touching the delegate.
                if (object instanceof Observer == false) return false;
                // An Observer that is not a FunctionAdapter has no delegate to compare, so it is
                // never equal, even if it wraps the same function.
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            // Kinds 28 down to 1 repeat the default checks exactly; a change to the equality rule
            // has to be made in every case, case 0 included, to keep the kinds consistent.
            case 28: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 27: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 26: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 25: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 24: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 23: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 22: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 21: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 20: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 19: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 18: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 17: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 16: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 15: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 14: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 13: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 12: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 11: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 10: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 9: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 8: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 7: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 6: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 5: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 4: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 3: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 2: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            case 1: {
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
            }
            // Case 0 has no braces but runs the same checks, and like the others it ends in break
            // when both pass.
            case 0: 
                if (object instanceof Observer == false) return false;
                if (object instanceof FunctionAdapter) break;
                return false;
        }
        // Intrinsics.areEqual is null-safe: two null delegates compare equal, and otherwise the
        // result comes from the delegate's own equals. The cast cannot fail, because the
        // FunctionAdapter check above has passed.
        equal = kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
        return equal;
    }

    /**
     * equals reads this method on both sides and hashCode hashes its result, so whatever it
     * returns is the adapter's identity.
     */
    @Override
    public final Function<?> getFunctionDelegate() {
        switch (this.kind) {
            default: {
                return this.delegate;
            }
            // Kinds 28 down to 1 return the same field as the default; no kind exposes a different
            // function.
            case 28: {
                return this.delegate;
            }
            case 27: {
                return this.delegate;
            }
            case 26: {
                return this.delegate;
            }
            case 25: {
                return this.delegate;
            }
            case 24: {
                return this.delegate;
            }
            case 23: {
                return this.delegate;
            }
            case 22: {
                return this.delegate;
            }
            case 21: {
                return this.delegate;
            }
            case 20: {
                return this.delegate;
            }
            case 19: {
                return this.delegate;
            }
            case 18: {
                return this.delegate;
            }
            case 17: {
                return this.delegate;
            }
            case 16: {
                return this.delegate;
            }
            case 15: {
                return this.delegate;
            }
            case 14: {
                return this.delegate;
            }
            case 13: {
                return this.delegate;
            }
            case 12: {
                return this.delegate;
            }
            case 11: {
                return this.delegate;
            }
            case 10: {
                return this.delegate;
            }
            case 9: {
                return this.delegate;
            }
            case 8: {
                return this.delegate;
            }
            case 7: {
                return this.delegate;
            }
            case 6: {
                return this.delegate;
            }
            case 5: {
                return this.delegate;
            }
            case 4: {
                return this.delegate;
            }
            case 3: {
                return this.delegate;
            }
            case 2: {
                return this.delegate;
            }
            case 1: {
                return this.delegate;
            }
            case 0: 
        }
        // Reached only for kind 0, whose case label falls through to here.
        return this.delegate;
    }

    /**
     * Hashes the delegate, so any two adapters that equals finds equal, since it compares
     * delegates, also share a hash code; with a delegate f whose hash is 42, every kind yields 42.
     */
    @Override
    public final int hashCode() {
        // Every branch calls hashCode on the delegate, so a null delegate throws
        // NullPointerException whatever the kind.
        switch (this.kind) {
            default: {
                return this.getFunctionDelegate().hashCode();
            }
            // Each explicit kind repeats the default; the hash rule has to stay in step with
            // equals in all of them.
            case 28: {
                return this.getFunctionDelegate().hashCode();
            }
            case 27: {
                return this.getFunctionDelegate().hashCode();
            }
            case 26: {
                return this.getFunctionDelegate().hashCode();
            }
            case 25: {
                return this.getFunctionDelegate().hashCode();
            }
            case 24: {
                return this.getFunctionDelegate().hashCode();
            }
            case 23: {
                return this.getFunctionDelegate().hashCode();
            }
            case 22: {
                return this.getFunctionDelegate().hashCode();
            }
            case 21: {
                return this.getFunctionDelegate().hashCode();
            }
            case 20: {
                return this.getFunctionDelegate().hashCode();
            }
            case 19: {
                return this.getFunctionDelegate().hashCode();
            }
            case 18: {
                return this.getFunctionDelegate().hashCode();
            }
            case 17: {
                return this.getFunctionDelegate().hashCode();
            }
            case 16: {
                return this.getFunctionDelegate().hashCode();
            }
            case 15: {
                return this.getFunctionDelegate().hashCode();
            }
            case 14: {
                return this.getFunctionDelegate().hashCode();
            }
            case 13: {
                return this.getFunctionDelegate().hashCode();
            }
            case 12: {
                return this.getFunctionDelegate().hashCode();
            }
            case 11: {
                return this.getFunctionDelegate().hashCode();
            }
            case 10: {
                return this.getFunctionDelegate().hashCode();
            }
            case 9: {
                return this.getFunctionDelegate().hashCode();
            }
            case 8: {
                return this.getFunctionDelegate().hashCode();
            }
            case 7: {
                return this.getFunctionDelegate().hashCode();
            }
            case 6: {
                return this.getFunctionDelegate().hashCode();
            }
            case 5: {
                return this.getFunctionDelegate().hashCode();
            }
            case 4: {
                return this.getFunctionDelegate().hashCode();
            }
            case 3: {
                return this.getFunctionDelegate().hashCode();
            }
            case 2: {
                return this.getFunctionDelegate().hashCode();
            }
            case 1: {
                return this.getFunctionDelegate().hashCode();
            }
            case 0: 
        }
        // Kind 0 arrives here after falling through its empty case label.
        return this.getFunctionDelegate().hashCode();
    }

    /**
     * Called with each value the observed source sends. The value, null included, goes to the
     * delegate unchanged, and whatever the delegate returns is discarded.
     */
    @Override
    public final void onChanged(Object object) {
        // Every branch makes the same single call and returns, so neither the order nor the number
        // of cases affects delivery.
        switch (this.kind) {
            default: {
                // Any exception thrown by the delegate passes out of onChanged to its caller.
                this.delegate.invoke(object);
                return;
            }
            // Kinds 28 down to 1 deliver exactly as the default does; none of them filters or
            // changes the value.
            case 28: {
                this.delegate.invoke(object);
                return;
            }
            case 27: {
                this.delegate.invoke(object);
                return;
            }
            case 26: {
                this.delegate.invoke(object);
                return;
            }
            case 25: {
                this.delegate.invoke(object);
                return;
            }
            case 24: {
                this.delegate.invoke(object);
                return;
            }
            case 23: {
                this.delegate.invoke(object);
                return;
            }
            case 22: {
                this.delegate.invoke(object);
                return;
            }
            case 21: {
                this.delegate.invoke(object);
                return;
            }
            case 20: {
                this.delegate.invoke(object);
                return;
            }
            case 19: {
                this.delegate.invoke(object);
                return;
            }
            case 18: {
                this.delegate.invoke(object);
                return;
            }
            case 17: {
                this.delegate.invoke(object);
                return;
            }
            case 16: {
                this.delegate.invoke(object);
                return;
            }
            case 15: {
                this.delegate.invoke(object);
                return;
            }
            case 14: {
                this.delegate.invoke(object);
                return;
            }
            case 13: {
                this.delegate.invoke(object);
                return;
            }
            case 12: {
                this.delegate.invoke(object);
                return;
            }
            case 11: {
                this.delegate.invoke(object);
                return;
            }
            case 10: {
                this.delegate.invoke(object);
                return;
            }
            case 9: {
                this.delegate.invoke(object);
                return;
            }
            case 8: {
                this.delegate.invoke(object);
                return;
            }
            case 7: {
                this.delegate.invoke(object);
                return;
            }
            case 6: {
                this.delegate.invoke(object);
                return;
            }
            case 5: {
                this.delegate.invoke(object);
                return;
            }
            case 4: {
                this.delegate.invoke(object);
                return;
            }
            case 3: {
                this.delegate.invoke(object);
                return;
            }
            case 2: {
                this.delegate.invoke(object);
                return;
            }
            case 1: {
                this.delegate.invoke(object);
                return;
            }
            case 0: 
        }
        // Kind 0 delivers here after falling through the switch, and the method then ends.
        this.delegate.invoke(object);
    }
}
