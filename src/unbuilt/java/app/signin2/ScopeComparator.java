/*
 * Compares Scope objects by the natural ordering of their s field. Both kind branches do the same
 * comparison, and BY_SCOPE_ID is a shared instance of kind 0.
 */
package app.signin2;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator BY_SCOPE_ID = new ScopeComparator(0);
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    Scope scope1 = (Scope) first;
                    Scope scope2 = (Scope) second;
                    // Throws ClassCastException when an element is not a Scope.
                    return scope1.s.compareTo(scope2.s);
                }
            default:
                {
                    Scope scope1 = (Scope) first;
                    Scope scope2 = (Scope) second;
                    return scope1.s.compareTo(scope2.s);
                }
        }
    }

    public ScopeComparator(int kind) {
        this.kind = kind;
    }
}
