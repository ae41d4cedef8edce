/*
 * Dialog preference set up in its constructor by two calls with fixed numeric arguments. Its
 * initial-value hook only calls the superclass.
 */
package com.evvitia.miravia.ui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference

class SetMaxRunningTaskDialog(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    init {
        Y0(2131886662)
        W0(2131886182)
    }

    override fun onSetInitialValue(restorePersistedValue: Boolean, defaultValue: Any?) {
        super.onSetInitialValue(restorePersistedValue, defaultValue)
    }

}
