/*
 * Three-state marker for an outcome: success, loading, or error.
 */
package com.evvitia.lib_util.model;

public enum Status {
    SUCCESS,
    LOADING,
    ERROR,
}
