package app.effects;

import kotlin.jvm.functions.Function1;

/**
 * Holds one Function1 callback, stored as passed with no null check.
 */
public final class FunctionEffect extends Effect {

    public final Function1 function;

    public FunctionEffect(Function1 function) {
        this.function = function;
    }
}
