/*
 * Dialog click listener that stores the tapped row index in a shared Ref.IntRef, so the dialog's
 * confirm handler can read the pending choice later.
 */
package app.preferences

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class ChoiceClickListener(selection: Ref.IntRef, kind: Int) : DialogInterface.OnClickListener {
    @JvmField
    val kind: Int = kind
    @JvmField
    val selection: Ref.IntRef = selection

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Both branches store which the same way, so kind does not change behaviour.
        when (kind) {
            0 -> {
                selection.element = which
                return
            }
            else -> {
                selection.element = which
                return
            }
        }
    }
}
