/*
 * For a back-stack entry, sets both shared boolean refs to true, then passes the entry, keepOpen
 * and the string deque to the router's popEntry.
 */
package app.navigation3

import backstack.BackStackEntry
import kotlin.jvm.internal.Ref

class EntryCallback(
    val firstFlag: Ref.BooleanRef,
    val secondFlag: Ref.BooleanRef,
    val handler: EntryRouter,
    val keepOpen: Boolean,
    val callback: ArrayDeque<String>
) : (BackStackEntry) -> Unit {

    override fun invoke(entry: BackStackEntry) {
        firstFlag.element = true
        secondFlag.element = true
        handler.popEntry(entry, keepOpen, callback)
    }
}
