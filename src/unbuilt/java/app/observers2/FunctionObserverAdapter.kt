package app.observers2

import E7.a_2
import S7.l_2
import T7.d_2
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionReferenceImpl

// Observer that passes each value to a function reference; adapters over the same function are equal.
class FunctionObserverAdapter(val kind: Int, function: l_2): Observer<Any?>, d_2 {
    /**
     * Throws ClassCastException unless the function is a FunctionReferenceImpl.
     */
    val function: FunctionReferenceImpl = function as FunctionReferenceImpl

    override fun equals(other: Any?): Boolean  {
        // Equality and hash follow the wrapped function, so a fresh adapter over the same function
        // equals an earlier one.
        return other is Observer<*> && other is d_2 && function == other.a()
    }

    override fun hashCode(): Int  {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        (function as l_2).k(t)
    }

    override fun a(): a_2 {
        return function
    }
}
