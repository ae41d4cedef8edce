/*
 * Applies a dialog choice when a dialog button or item is clicked, reading the chosen int from the
 * shared IntRef rather than from the clicked index, and tells the view model only when that value
 * differs from the one the dialog opened with.
 */
package com.evvitia.miravia.app.preferences

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * The IntRef is shared with whoever records the selection, so this listener sees the latest value
 * written before the click.
 */
class PreferenceChoiceListener(
    private val selectedValue: Ref.IntRef,
    private val currentValue: Int,
    private val viewModel: PreferencesViewModel,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // mode 0 picks the log level, any other mode the image cache policy
        when (mode) {
            0 -> {

                val logLevel = selectedValue.element
                // An unchanged choice, such as 2 selected while 2 is current, makes no call.
                if (logLevel != currentValue) {
                    viewModel.changeLogLevel(logLevel)
                }
            }
            else -> {
                val policy = selectedValue.element
                if (policy != currentValue) {
                    viewModel.changeImageCachePolicy(policy)
                }

            }
        }
    }
}
