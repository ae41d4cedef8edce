/*
 * ViewModel base that gives subclasses a LifecycleHolder built from viewModelScope and a manually
 * driven owner that is put into RESUMED at construction. onCleared destroys that owner, and the
 * open helpers forward to the holder.
 */
package com.evvitia.filesystems.util.lifecycle

import android.app.Application
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.evvitia.filesystems.util.async.TaskScope
import kotlinx.coroutines.CoroutineScope

abstract class AppViewModel(app: Application) : AndroidViewModel(app), LifecycleActor {

    private val lifecycleOwner: ManualLifecycleOwner = ManualLifecycleOwner()
        .apply { resume() }
    /**
     * This is declared after lifecycleOwner because properties initialize in order, and the owner
     * would still be null here otherwise.
     */
    protected val holder: LifecycleHolder = LifecycleHolder(viewModelScope, lifecycleOwner)

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        lifecycleOwner.destroy()
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit) = holder.launch(block)

    open fun <T> liveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = holder.liveData(block)

    open fun createTaskScope(): TaskScope = holder.createTaskScope()
}
