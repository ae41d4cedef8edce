package com.evvitia.filesystems.util.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class ManualLifecycleOwner : LifecycleOwner {

    /**
     * Replaced on destroy, so lifecycle then returns a fresh INITIALIZED registry; observers added
     * before destroy are not carried over.
     */
    private var registry = LifecycleRegistry(this)

    @MainThread
    fun destroy() {
        // The served lifecycle library refuses INITIALIZED -> DESTROYED (a holder's first bind).
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            registry.currentState = Lifecycle.State.DESTROYED
        }
        // After destroying, we have to recreate the LifecycleRegistry.
        // Otherwise, it can't be used... and we can't reset the current
        // state from DESTROYED to e.g. CREATED.
        registry = LifecycleRegistry(this)
    }

    @MainThread
    fun resume() {
        registry.currentState = Lifecycle.State.RESUMED
    }

    override val lifecycle: Lifecycle
        get() = registry
}
