/*
 * Effect variant pairing a UiText target with a count; the one-argument constructor fixes the
 * count at 1.
 */
package app.effects;

import app.ui.menu.UiText;

public final class IndexedEffect extends Effect {

    public final UiText target;
    public final int count;

    public IndexedEffect(UiText target) {
        this.target = target;
        this.count = 1;
    }

    public IndexedEffect(UiText target, int count) {
        this.target = target;
        this.count = count;
    }
}
