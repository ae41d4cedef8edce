/*
 * Shows a platform time picker as a dialog fragment and hands the chosen time back through the
 * Fragment Result API. newInstance stores the caller's result key and a title in the arguments.
 * onCreateDialog builds the picker with a Holo theme that matches dark or light mode and presets
 * it to the current time. onTimeSet packs the hour and minute into a Bundle and publishes it under
 * that key.
 */
package com.evvitia.miravia.utils.ui

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.setFragmentResult
import com.evvitia.miravia.utils.Misc
import java.util.Calendar

class GsTimePickerDialog : AppCompatDialogFragment(), TimePickerDialog.OnTimeSetListener {
    companion object {
        /**
         * The key names the fragment result that onTimeSet sends, and the title becomes the dialog
         * message. Both are read with !!, so a fragment created without them throws.
         */
        fun newInstance(key: String, title: String): GsTimePickerDialog {
            val args = Bundle()
            args.putString(ARG_KEY, key)
            args.putString(ARG_TITLE, title)
            val dialog = GsTimePickerDialog()
            dialog.arguments = args
            return dialog
        }

        private const val ARG_KEY = "ARG_KEY"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_HOUR = "ARG_HOUR"
        private const val ARG_MINUTE = "ARG_MINUTE"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeId = if (Misc.isDarkTheme(requireContext()))
            AlertDialog.THEME_HOLO_DARK else AlertDialog.THEME_HOLO_LIGHT
        // Use the current time as the default time in the picker
        val c = Calendar.getInstance()
        // HOUR_OF_DAY runs from 0 to 23. is24HourFormat only decides whether the picker shows a
        // 24-hour clock or AM/PM.
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        // Create a new instance of TimePickerDialog and return it
        val dialog = TimePickerDialog(
            requireContext(), themeId, this,
            hour, minute, DateFormat.is24HourFormat(requireActivity())
        )
        dialog.setMessage(requireArguments().getString(ARG_TITLE)!!)
        return dialog
    }

    /**
     * hourOfDay is on the 24-hour scale whichever clock the picker showed, so 3:05 PM is delivered
     * as hour 15 and minute 5.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val result = Bundle()
        result.putInt(ARG_HOUR, hourOfDay)
        result.putInt(ARG_MINUTE, minute)
        setFragmentResult(requireArguments().getString(ARG_KEY)!!, result)
    }
}
