/*
 * Contract for a view that takes typed ViewParams and redraws on refresh.
 */
package com.evvitia.lib_util.ui.animator;

public interface IAnimationView<T extends ViewParams> {
    void refresh();
    void applyParams(T params);
}
