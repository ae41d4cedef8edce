package app.effects;

import i.F_2;

/**
 * Extends Event rather than Effect, and pairs an F_2 target with a label.
 */
public final class NamedEffect extends Event {

    public final F_2 target;
    public final String label;

    public NamedEffect(F_2 target, String label) {
        this.target = target;
        this.label = label;
    }
}
