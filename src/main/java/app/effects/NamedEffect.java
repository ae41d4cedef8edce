/*
 * Effect variant pairing a DialogFragment with a string label, both stored as passed.
 */
package app.effects;

import androidx.fragment.app.DialogFragment;

public final class NamedEffect extends Effect {

    public final DialogFragment target;
    public final String label;

    public NamedEffect(DialogFragment target, String label) {
        this.target = target;
        this.label = label;
    }
}
