package app.meta;

public final class UnitValue {
    /**
     * Carries no state, so the shared instance and any new one are interchangeable.
     */
    public static final app.meta.UnitValue INSTANCE = new UnitValue();

    public UnitValue() {
    }

    public final String toString() {
        return "kotlin.Unit";
    }
}
