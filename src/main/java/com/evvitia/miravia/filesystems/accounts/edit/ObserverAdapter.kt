/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two adapters around the same lambda instance compare equal.
 */
package com.evvitia.miravia.filesystems.accounts.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer exposing the same function delegate counts as equal, not only another
        // ObserverAdapter.
        return other is Observer<*> && (other as? FunctionAdapter)?.functionDelegate == functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
