package com.evvitia.lib_util.dataprovider;

/**
 * DataRequestExecutor calls fetchData on a pool thread and then execute on the main thread.
 */
public interface Request<T> {

    /**
     * Fetches the data for this request
     */
    T fetchData();

    /**
     * Executes the request in the UI thread
     */
    void execute();

    /**
     * @return True if this request has been cancelled
     */
    boolean isCancelled();
}
