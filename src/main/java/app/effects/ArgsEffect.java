/*
 * Effect variant carrying a string array, stored as passed without copying.
 */
package app.effects;

public final class ArgsEffect extends Effect {

    public final String[] values;

    public ArgsEffect(String[] values) {
        this.values = values;
    }
}
