/*
 * Declares a holder of a flow of values and a suspending emit that takes a block.
 */
package app.flow.collect

import kotlinx.coroutines.flow.Flow

interface FlowSource {
    val source: Flow<Any?>
    suspend fun emit(block: suspend (Any?) -> Any?): Any?
}
