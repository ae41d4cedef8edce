/*
 * Fetches request data on a fixed-size thread pool and hands each request back to the main thread,
 * where execute is called. A worker's run fetches data unless the request is cancelled.
 * dispatchRequest then wraps the request in a Message for a Handler bound to the main Looper, and
 * that Handler's handleMessage calls execute.
 */
package com.evvitia.lib_util.dataprovider;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evvitia.lib_util.Tracer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DataRequestExecutor {

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    private static int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    /**
     * This line must stay below CORE_POOL_SIZE because static fields initialize in order, so the
     * constructor reads the processor count. If it moved above, the constructor would read 0, and
     * ThreadPoolExecutor rejects a maximum pool size of 0.
     */
    private static DataRequestExecutor INSTANCE = new DataRequestExecutor();

    private Handler handler = new AsyncExecutorRequestHandler(Looper.getMainLooper());
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<Runnable>();
    private ThreadPoolExecutor threadPool;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private DataRequestExecutor(){

        //The default behaviour is limited:
        //ThreadPoolExecutor.AbortPolicy handler:  If all threads and the the queue is full, it throws an exception.
        threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, 1, KEEP_ALIVE_UNIT, workQueue);
    }

    private void dispatchRequest(Request request){
        handler.obtainMessage(0, request).sendToTarget();
    }

    private class AsyncRequestRunnable implements Runnable{
        DataRequestExecutor executor;
        private Request request;

        @Override
        public void run()
        {
            // A cancelled request is neither fetched nor dispatched. The return value of fetchData
            // is not kept here; only the request object itself reaches the main thread.
            if(!request.isCancelled()){
                request.fetchData();
                executor.dispatchRequest(request);
            }
        }
    }

    /**
     * Receives requests dispatched by threads to be executed on the main Thread
     */
    static class AsyncExecutorRequestHandler extends Handler{

        AsyncExecutorRequestHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message inputMessage)
        {
            Tracer.logVerbose("data_request_executor_debug", "handleMessage");
            Request request = (Request) inputMessage.obj;
            request.execute();
        }
    }
}
