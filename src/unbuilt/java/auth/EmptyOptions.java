/*
 * Stateless ApiOptions singleton whose equality and hash depend on no instance data.
 */
package auth;

import api.ApiOptions;
import common.EqualityUtils;

import java.util.Arrays;

public final class EmptyOptions implements ApiOptions {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EmptyOptions)) {
            return false;
        }
        // Every argument is a null constant, so the result is the same for any two EmptyOptions.
        return EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed nine-element array, so every instance gets the same hash value.
        Object[] objectArray = new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null};
        return Arrays.hashCode(objectArray);
    }
}
