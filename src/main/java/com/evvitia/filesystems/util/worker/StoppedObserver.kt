/*
 * Watches a StatefulWorker's state; on reaching Stopped or Error it detaches itself from the
 * worker's state holder, then calls onSuccess.
 */
package com.evvitia.filesystems.util.worker

import androidx.lifecycle.Observer

class StoppedObserver(
        private val worker: StatefulWorker,
        private val onSuccess: (Unit) -> Unit
) : Observer<StatefulWorker.State> {

    fun onStoppedOrError(state: StatefulWorker.State) {
        when (state) {
            // onSuccess also fires on Error, and any other state is ignored.
            StatefulWorker.State.Stopped, StatefulWorker.State.Error -> {
                worker.stateHolder.detachObserver(this)
                onSuccess.invoke(Unit)
            }
            else -> {}
        }
    }

    override fun onChanged(state: StatefulWorker.State) {
        onStoppedOrError(state)
    }

}
