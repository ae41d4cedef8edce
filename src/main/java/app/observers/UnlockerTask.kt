/*
 * Runnable that acts on a password unlocker fragment when run: type 0 dismisses it allowing state
 * loss, and any other type toggles the soft keyboard through the fragment's InputMethodManager.
 */
package app.observers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment

class UnlockerTask(
    val fragment: PasswordUnlockerFragment,
    val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
    }
}
