/*
 * Abstract Request base holding typed callbacks and cancelled and executed flags, both initially
 * false.
 */
package com.evvitia.lib_util.dataprovider;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRequest<T> implements Request<T>{

    private List<RequestCallback<T>> callbacks = new ArrayList<RequestCallback<T>>();
    private boolean cancelled = false;
    private boolean executed = false;

}
