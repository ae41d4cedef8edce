/*
 * For each back-stack entry, marks the shared flag, then gives the router the entry's destination,
 * the bundle, the entry and the slice of entries from startIndex through that entry.
 */
package app.navigation3

import android.os.Bundle
import backstack.BackStackEntry
import kotlin.jvm.internal.Ref

class SubListCallback(
    val changedFlag: Ref.BooleanRef,
    val entries: ArrayList<BackStackEntry>,
    val startIndex: Ref.IntRef,
    val router: EntryRouter,
    val bundle: Bundle?
) : (BackStackEntry) -> Unit {

    override fun invoke(entry: BackStackEntry) {
        changedFlag.element = true
        val list = entries
        val index = list.indexOf(entry)
        val currentEntries: List<BackStackEntry>
        // With startIndex 0 and the entry at index 2, the slice is entries 0 to 2 and startIndex
        // becomes 3. An entry missing from the list gives an empty slice and leaves startIndex
        // unchanged.
        if (index != -1) {
            val end = index + 1
            currentEntries = list.subList(startIndex.element, end)
            startIndex.element = end
        } else {
            currentEntries = emptyList()
        }
        router.addEntry(entry.destination, bundle, entry, currentEntries)
    }
}
