/*
 * Lets the user pick a timeout in minutes, either from preset radio buttons or as custom text such
 * as "2h", "45m" or "45". newInstance packs the result key, title and initial minutes into the
 * arguments. onCreateDialog binds the layout, and setupDialog then runs initViews, which wires the
 * listeners and preselects the control that matches the initial value. The preset and custom
 * radios uncheck each other through those listeners, while an input filter keeps the custom text
 * well formed and toggles OK. Pressing OK converts the selection to minutes and publishes it with
 * setFragmentResult under the caller's key.
 */
package com.evvitia.miravia.utils.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.DPickTimeoutBinding
import com.evvitia.miravia.utils.Misc
import java.util.Locale
import java.util.regex.Pattern

class TimeoutPickerDialog : AppCompatDialogFragment() {

    /**
     * This is bound in onCreateDialog. initViews and every listener it installs read it, so they
     * depend on onCreateDialog having run first.
     */
    private lateinit var viewBinding: DPickTimeoutBinding

    // Allows a number of up to two digits with an optional h/m unit suffix
    private val timeInputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val length = dest.length
        // Each inserted character is checked against the text already in the field (dest). Any
        // failed check rejects the whole change by returning an empty string. A deletion has start
        // == end, so it skips the loop and only updates the OK button.
        for (i in start until end) {
            // An empty field must start with a digit, so a unit letter can never come first.
            if (length == 0 && !source[0].isDigit()) return@InputFilter ""
            if (!source[i].isDigit() && source[i] != 'M' && source[i] != 'm'
                && source[i] != 'H' && source[i] != 'h') return@InputFilter ""
            // length is measured before the change, so a field that already holds three characters
            // refuses any insertion.
            if (length > 2) return@InputFilter ""
            // When two characters are already present, only a unit letter fits: "45" accepts 'h'
            // and becomes "45h", but rejects '1'.
            if (length == 2 && source[i] != 'M' && source[i] != 'm'
                && source[i] != 'H' && source[i] != 'h') return@InputFilter ""
            // The first check allows only one unit letter. The second rejects typing after an
            // existing letter, which keeps the unit last: in "5h", inserting at position 2 fails.
            for (j in 0 until length) {
                if (dest[j].isLetter() && source[i].isLetter()) return@InputFilter ""
                if (dest[j].isLetter() && dstart > j) return@InputFilter ""
            }
        }
        // A change that leaves the field empty disables OK.
        // Returning null keeps the input as typed.
        if (length - (dend - dstart) + (end - start) == 0) {
            // The new length is the old length, minus the replaced span, plus the inserted span.
            // Deleting the only character of "5" gives 1 - 1 + 0 = 0.
            setOkButtonEnabled(false)
        } else {
            setOkButtonEnabled(true)
        }
        null
    }

    /**
     * Called from radioCustom's check listener with the new checked state. When checked, it clears
     * every preset in presetGroup and moves focus into the custom field. It enables OK only if
     * that field already holds text.
     */
    private fun onInputFocusChanged(hasFocus: Boolean) {
        viewBinding.apply {
            if (hasFocus) {
                presetGroup.clearCheck()
                customInput.requestFocus()
                if (customInput.text!!.isEmpty()) {
                    setOkButtonEnabled(false)
                } else {
                    setOkButtonEnabled(true)
                }
            }
        }
    }

    /**
     * Called only from the OK button. It turns the current selection into minutes and delivers it.
     * The presets are tested first, so the custom text is read only when no preset is checked.
     */
    private fun submitSelectedTimeout() {
        viewBinding.apply {
            when {
                radioOneHour.isChecked -> {
                    deliverResult(60L)
                }

                radioFourHours.isChecked -> {
                    deliverResult(240L)
                }

                radioThirtyMinutes.isChecked -> {
                    deliverResult(30L)
                }

                radioNoTimeout.isChecked -> {
                    deliverResult(0L)
                }

                else -> {
                    // Parses custom input such as 2h, 45m or 45 into minutes
                    val text = customInput.text?.toString()?.lowercase(Locale.getDefault()) ?: ""
                    // The patterns are tried in order, each anchored at the start, so only the
                    // leading number counts: "2h" gives 120, "45m" gives 45 and "45" gives 45.
                    var matcher = Pattern.compile("^(\\d+)h").matcher(text)
                    if (matcher.find()) {
                        val matchValue = matcher.group(1)
                        deliverResult(matchValue.toLong() * 60)
                        return
                    }
                    matcher = Pattern.compile("^(\\d+)m").matcher(text)
                    if (matcher.find()) {
                        val matchValue = matcher.group(1)
                        deliverResult(matchValue.toLong())
                        return
                    }
                    matcher = Pattern.compile("^(\\d+)$").matcher(text)
                    if (matcher.find()) {
                        val matchValue = matcher.group(1)
                        deliverResult(matchValue.toLong())
                        return
                    }
                    // Text that no pattern matches, such as an empty field, delivers 0, the same
                    // value as the no-timeout preset.
                    deliverResult(0L)
                }
            }
        }
    }

    /**
     * This is the shared check listener of the four preset radios. Checking one unchecks
     * radioCustom and moves focus to focusHolder, so the custom field stops holding focus. A
     * preset always gives a usable value, so OK is enabled.
     */
    private fun onCustomChecked(checked: Boolean) {
        viewBinding.apply {
            if (checked) {
                radioCustom.isChecked = false
                focusHolder.requestFocus()
                setOkButtonEnabled(true)
            }
        }
    }

    /**
     * The caller's key serves both as the fragment result request key and as the key of the single
     * Long in the bundle. A listener registered under that key therefore reads the minutes with
     * getLong(key).
     */
    private fun deliverResult(value: Long) {
        val resultKey = requireArguments().getString(ARG_KEY)!!
        val bundle = Bundle()
        bundle.putLong(resultKey, value)
        setFragmentResult(resultKey, bundle)
    }

    /**
     * Does nothing while the fragment has no dialog or the positive button is absent. This lets
     * the input filter and the listeners call it at any time.
     */
    private fun setOkButtonEnabled(enabled: Boolean) {
        dialog?.let {
            if (it is AlertDialog) {
                it.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = enabled
            }
        }
    }

    /**
     * Listeners are installed before the preselection at the end, so checking the initial radio
     * already runs through them and sets the other controls and the OK button.
     */
    private fun initViews() {
        viewBinding.apply {
            val lengthFilter = InputFilter.LengthFilter(3)
            // Filters run in array order: timeInputFilter first, then LengthFilter(3) caps the
            // text at three characters.
            customInput.filters = arrayOf(timeInputFilter, lengthFilter)
            radioCustom.setOnCheckedChangeListener { _, checked ->
                onInputFocusChanged(checked)
            }
            val checkListener = CompoundButton.OnCheckedChangeListener { _, checked ->
                onCustomChecked(checked)
            }
            listOf(radioNoTimeout, radioOneHour, radioThirtyMinutes, radioFourHours).forEach {
                it.setOnCheckedChangeListener(checkListener)
            }
            // Focusing or tapping the text field selects the custom option. Through radioCustom's
            // listener, this clears the presets.
            customInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    radioCustom.isChecked = true
                }
            }
            customInput.setOnClickListener {
                radioCustom.isChecked = true
            }

            // getLong returns 0 when the argument is missing. Values of 0 or below select no
            // timeout, and only 30, 60 and 240 map to a preset.
            val initialValue = requireArguments().getLong(ARG_INITIAL_VALUE)
            when {
                initialValue <= 0 -> {
                    radioNoTimeout.isChecked = true
                }
                initialValue == 30L -> {
                    radioThirtyMinutes.isChecked = true
                }
                initialValue == 60L -> {
                    radioOneHour.isChecked = true
                }
                initialValue == 240L -> {
                    radioFourHours.isChecked = true
                }
                else -> {
                    // The text is set before radioCustom is checked, because its listener enables
                    // OK only when the text is non-empty. For example, 90 shows as "90m" and
                    // whole hours such as 1440 show as "24h".
                    customInput.setText(
                        if (initialValue % 60 == 0L) "${initialValue / 60}h"
                        else initialValue.toString() + "m"
                    )
                    radioCustom.isChecked = true
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated without a parent because the dialog's own view takes it. The
        // empty Cancel handler means dismissing sends no result.
        val dView = layoutInflater.inflate(R.layout.d_pick_timeout, null)
        viewBinding = DPickTimeoutBinding.bind(dView)
        val title = requireArguments().getString(ARG_TITLE)!!
        val themeId = Misc.getBaseThemeStyle(requireActivity())
        return MaterialAlertDialogBuilder(requireActivity(), themeId)
            .setTitle(title)
            .setView(dView)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.ok) { _, _ ->
                submitSelectedTimeout()
            }.create()
    }

    /**
     * DialogFragment calls this after onCreateDialog, so viewBinding is already bound when
     * initViews runs.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        initViews()
    }

    companion object {
        private const val ARG_KEY = "ARG_KEY"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_INITIAL_VALUE = "ARG_INITIAL_VALUE"

        /**
         * initialValue is in minutes and picks which control starts selected. key is used later as
         * the result key.
         */
        fun newInstance(key: String, title: String, initialValue: Long): TimeoutPickerDialog {
            val bundle = Bundle()
            bundle.putString(ARG_KEY, key)
            bundle.putString(ARG_TITLE, title)
            bundle.putLong(ARG_INITIAL_VALUE, initialValue)
            val dialog = TimeoutPickerDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}

// The binding's views under the names this dialog reads (d_pick_timeout: time_group, time_invisible, time_manual, time_radio_*).
private val DPickTimeoutBinding.presetGroup get() = radioGroup
private val DPickTimeoutBinding.focusHolder get() = optionLayout
private val DPickTimeoutBinding.customInput get() = customTimeoutEdit
private val DPickTimeoutBinding.radioNoTimeout get() = radioButton1
private val DPickTimeoutBinding.radioOneHour get() = radioButton2
private val DPickTimeoutBinding.radioThirtyMinutes get() = radioButton3
private val DPickTimeoutBinding.radioFourHours get() = radioButton4
private val DPickTimeoutBinding.radioCustom get() = radioButton5
