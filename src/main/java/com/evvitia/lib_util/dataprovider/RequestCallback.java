/*
 * Generic callback interface used by requests; it declares no methods.
 */
package com.evvitia.lib_util.dataprovider;

public interface RequestCallback<T> {
}
