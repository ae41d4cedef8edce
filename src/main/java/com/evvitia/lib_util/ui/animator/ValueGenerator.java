package com.evvitia.lib_util.ui.animator;

/**
 * Maps values to animation positions and view params.
 */
public abstract class ValueGenerator<T, K extends ViewParams>{
    public abstract T valueAt(float position);
    public abstract float positionOf(T value);
    public abstract K paramsAt(float position);
    /**
     * Maps the value to a position first, so both mappings must agree.
     */
    public K paramsOf(T value){
        return paramsAt(positionOf(value));
    }
}
