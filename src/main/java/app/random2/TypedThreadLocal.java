/*
 * ThreadLocal whose per-thread starting value is set by kind: 0 gives a new Random, 1 gives
 * Boolean.FALSE, and any other value gives 0L.
 */
package app.random2;

import java.util.Random;

public final class TypedThreadLocal extends ThreadLocal {
    public final int kind;

    public TypedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            case 1:
                return Boolean.FALSE;
            default:
                return 0L;
        }
    }
}
