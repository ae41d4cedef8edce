/*
 * Static set helpers that each forward directly to E_2, F_2 or G_2, adding no logic of their own.
 * The private constructor prevents instantiation.
 */
package kotlin.collections;

import java.util.Set;

public final class SetsKt extends G_2 {
    private SetsKt() {
    }

    public static <T> Set<T> build(Set<T> set) {
        return E_2.build((Set) set);
    }

    public static <T> Set<T> createSetBuilder() {
        // An unchecked cast: the element type is not checked at runtime.
        return (Set<T>) E_2.createSetBuilder();
    }

    public static <T> Set<T> emptySet() {
        return F_2.emptySet();
    }

    public static <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> iterable) {
        return G_2.minus(set, iterable);
    }

    public static <T> Set<T> plus(Set<? extends T> set, T t) {
        return G_2.plus(set, t);
    }

    public static <T> Set<T> setOf(T t) {
        return E_2.setOf(t);
    }

    /**
     * This overload takes a single element, while the earlier one takes an Iterable. The static
     * type of the second argument picks between them.
     */
    public static <T> Set<T> minus(Set<? extends T> set, T t) {
        return G_2.minus(set, t);
    }
}
