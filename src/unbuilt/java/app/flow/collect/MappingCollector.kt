package app.flow.collect

import app.flow.collect.b_2
import app.flow.collect.f_2
import app.flow.collect.h_2
import app.flow.collect.j
import app.flow.collect.k_2
import androidx.datastore.preferences.core.a_2
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.FlowCollector
import x4.m_2
import x4.o_2

/**
 * Forwards each value to [collector] after the step selected by [kind]:
 * 0 unwraps a data store state, 1 maps an account to its display name,
 * 2 drops nulls, any other value wraps the stored session value.
 */
class MappingCollector(
    private val collector: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * The source argument is ignored; only collector and kind are kept.
     */
    constructor(collector: FlowCollector<Any?>, source: Any?, kind: Int) : this(collector, kind)

    override suspend fun emit(value: Any?) {
        // Each branch casts the value to a fixed type, so a mismatched kind throws
        // ClassCastException.
        when (kind) {
            0 -> data(value as j)
            1 -> activationName(value as MiraViaAccount)
            2 -> contentBinding(value)
            else -> storedValue(value as a_2)
        }
    }

    private suspend fun data(state: j) {
        when (state) {
            is h_2 -> throw state.b
            is b_2 -> collector.emit(state.b)
            is f_2, is k_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun activationName(gsData: MiraViaAccount) {
        // An account pointing at the file system type's default URL is shown by its protocol name
        val name: String = if (gsData.url.fullUrl == gsData.fsType.defaultUrl) {
            // Matches by enum position, so reordering the file system types changes which names
            // appear.
            when (gsData.fsType.ordinal) {
                9 -> "SMB"
                11 -> "AFP"
                else -> gsData.description
            }
        } else {
            gsData.description
        }
        collector.emit(name)
    }

    private suspend fun contentBinding(value: Any?) {
        // Nulls are dropped, so kind 2 never forwards null downstream.
        if (value != null) {
            collector.emit(value)
        }
    }

    private suspend fun storedValue(it: a_2) {
        // The cast accepts null but throws if the stored value is not a String.
        val setting = o_2(it.c(m_2.c) as String?)
        collector.emit(setting)
    }
}
