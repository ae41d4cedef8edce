/*
 * Groups a suspend block with its scope, optional context and caller context; construction fails
 * unless the block is a SuspendLambda.
 */
package app.flow.collect

import app.flow.collect.j
import scheduler.n_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlowBuilderParams(
    block: suspend (Any?) -> Any?,
    val scope: n_2,
    val context: j?,
    val callerContext: CoroutineContext
) {
    val continuation = block as SuspendLambda
}
