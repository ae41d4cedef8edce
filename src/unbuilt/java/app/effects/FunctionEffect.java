package app.effects;

import S7.l_2;

/**
 * Holds one l_2 callback, stored as passed with no null check.
 */
public final class FunctionEffect extends Effect {

    public final l_2 function;

    public FunctionEffect(l_2 function) {
        this.function = function;
    }
}
