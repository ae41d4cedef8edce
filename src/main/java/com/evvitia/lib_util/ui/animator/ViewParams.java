package com.evvitia.lib_util.ui.animator;

/**
 * The view parameters an {@link Animator} hands to its {@link IAnimationView}s. It names the bound
 * of their type parameters; the animator package reads no member of it.
 */
public interface ViewParams {
}
