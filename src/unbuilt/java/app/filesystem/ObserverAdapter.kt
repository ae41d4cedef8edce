/*
 * Routes LiveData updates to a receiver chosen by an integer kind, so one class can observe local
 * roots, network state, worker state and generic callbacks. functionDelegate turns the kind into a
 * function value: a bound method reference for kinds 0, 3, 9 and 12, and otherwise the target
 * itself cast to a callback type. onChanged either casts the value and calls a concrete method, or
 * invokes functionDelegate with the raw value. equals and hashCode both go through
 * functionDelegate, so equality depends on the wrapped function and not on the adapter instance.
 */
package app.filesystem

import androidx.lifecycle.Observer
import app.callbacks.CallbackDispatcher
import app.filebrowser.BrowserCallback
import app.filebrowser.actions.ActionCallback
import app.filesystem.LocalRootUtils.toFsUrl
import app.network.ProxyManager
import app.partition.Partition
import app.ui.ViewEventHandler
import app.widget.ServerWidgetUpdater
import app.worker.WorkerStateHandler
import com.evvitia.filesystems.connections.FsConnectionManager
import network.NetworkState
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.api.GoodSyncLib
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to the wrapped callback. Two adapters are equal when they
 * wrap the same callback.
 */
class ObserverAdapter(private val kind: Int, private val target: Any?) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> (target as FsConnectionManager)::updateLocalRoots
            1 -> target as CallbackDispatcher<*>
            2 -> target as CallbackDispatcher<*>
            3 -> (target as ProxyManager)::onNetworkStateChanged
            4 -> target as CallbackDispatcher<*>
            5 -> target as ActionCallback<*>
            6 -> target as ViewEventHandler<*>
            7 -> target as ViewEventHandler<*>
            8 -> target as ViewEventHandler<*>
            9 -> (target as ServerWidgetUpdater)::updateServerWidgets
            10 -> target as ActionCallback<*>
            11 -> target as ActionCallback<*>
            12 -> (target as WorkerStateHandler)::onWorkerStateChanged
            else -> target as BrowserCallback<*>
        }

    override fun onChanged(o: Any?) {
        when (kind) {
            // Kind 0 does not use target: the partitions are converted here and passed straight to
            // GoodSyncLib.UpdateLocalRoots.
            0 -> {
                val partitions = o as List<Partition>
                // This makes one FsUrl per partition, in list order. An empty list still makes the
                // call, with an empty array.
                val localRoots = partitions.map {
                    it.toFsUrl()
                }.toTypedArray()
                GoodSyncLib.UpdateLocalRoots(localRoots)
            }
            // Callback kinds pass the value through unchanged, and the cast to (Any?) -> Unit is
            // unchecked, so nothing checks the value's type at this point.
            1 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            2 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            // Kinds 3, 9 and 12 call the method directly with a typed cast of the value, so a
            // value of the wrong type throws ClassCastException here.
            3 -> {
                (target as ProxyManager).onNetworkStateChanged(o as NetworkState)
            }
            4 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            5 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            6 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            7 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            8 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            9 -> {
                (target as ServerWidgetUpdater).updateServerWidgets(o as StatefulWorker.State)
            }
            10 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            11 -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
            12 -> {
                (target as WorkerStateHandler).onWorkerStateChanged(o as StatefulWorker.State)
            }
            else -> {
                (functionDelegate as (Any?) -> Unit).invoke(o)
            }
        }
    }

    /**
     * Every branch is identical, so kind never changes the result. The other object only has to be
     * an Observer and a FunctionAdapter with an equal delegate. For example, two separate kind-3
     * adapters built for the same ProxyManager are equal.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        1 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        2 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        3 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        4 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        5 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        6 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        7 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        8 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        9 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        10 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        11 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        12 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    /**
     * This hashes the same delegate that equals compares, so equal adapters always get equal hash
     * codes.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> functionDelegate.hashCode()
        1 -> functionDelegate.hashCode()
        2 -> functionDelegate.hashCode()
        3 -> functionDelegate.hashCode()
        4 -> functionDelegate.hashCode()
        5 -> functionDelegate.hashCode()
        6 -> functionDelegate.hashCode()
        7 -> functionDelegate.hashCode()
        8 -> functionDelegate.hashCode()
        9 -> functionDelegate.hashCode()
        10 -> functionDelegate.hashCode()
        11 -> functionDelegate.hashCode()
        12 -> functionDelegate.hashCode()
        else -> functionDelegate.hashCode()
    }
}
