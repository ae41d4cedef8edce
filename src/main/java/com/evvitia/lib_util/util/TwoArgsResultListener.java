package com.evvitia.lib_util.util;

/**
 * Simple callback with two arguments
 */
public interface TwoArgsResultListener<T, K> {
}
