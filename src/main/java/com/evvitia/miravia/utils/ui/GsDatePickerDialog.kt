/*
 * Shows a platform date picker as a dialog fragment and hands the chosen date back through the
 * Fragment Result API. newInstance stores the caller's result key and a title in the arguments.
 * onCreateDialog builds the picker with a Holo theme that matches the app's dark or light mode and
 * presets it to today. onDateSet packs the year, month and day into a Bundle and publishes it
 * under that key.
 */
package com.evvitia.miravia.utils.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.setFragmentResult
import com.evvitia.miravia.utils.Misc
import java.util.Calendar

class GsDatePickerDialog : AppCompatDialogFragment(), DatePickerDialog.OnDateSetListener {
    companion object {
        /**
         * Both strings go into the fragment arguments, which the fragment keeps when it is
         * recreated. onCreateDialog and onDateSet throw if either is missing, so instances should
         * come from here.
         */
        fun newInstance(key: String, title: String): GsDatePickerDialog {
            val args = Bundle()
            args.putString(ARG_KEY, key)
            args.putString(ARG_TITLE, title)
            val dialog = GsDatePickerDialog()
            dialog.arguments = args
            return dialog
        }

        private const val ARG_KEY = "ARG_KEY"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_YEAR = "ARG_YEAR"
        private const val ARG_MONTH = "ARG_MONTH"
        private const val ARG_DAY = "ARG_DAY"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeId = if (Misc.isDarkTheme(requireContext()))
            AlertDialog.THEME_HOLO_DARK else AlertDialog.THEME_HOLO_LIGHT
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        // Create a new instance of DatePickerDialog and return it
        val dialog = DatePickerDialog(requireContext(), themeId, this, year, month, day)
        // The title is shown as the dialog message, not as its title.
        dialog.setMessage(requireArguments().getString(ARG_TITLE)!!)
        return dialog
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so a date in March is stored as month 2.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val result = Bundle()
        result.putInt(ARG_YEAR, year)
        result.putInt(ARG_MONTH, monthOfYear)
        result.putInt(ARG_DAY, dayOfMonth)
        setFragmentResult(requireArguments().getString(ARG_KEY)!!, result)
    }
}
