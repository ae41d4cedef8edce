/*
 * Narrows RequestCallback to callbacks whose payload type is a List of T.
 */
package com.evvitia.lib_util.dataprovider;

import java.util.List;

public interface ListDataRequestCallback<T> extends RequestCallback<List<T>>{

}
