/*
 * Provides a log-level preference from 0 to 4, stored as an int and shown as a summary string. The
 * preference side persists the level and picks its summary. The nested dialog fragment, built by
 * newInstance with the preference key, checks the radio button for the stored level and, on OK,
 * persists the checked button's index with the matching summary. The two sides share only the
 * stored value and the summary, so closing the dialog does not update the level field.
 */
package com.evvitia.miravia.options;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.evvitia.miravia.R;

public class ChangeLogLevelDialog extends DialogPreference
{
	/**
	 * Before setLevel first runs this is 0, so restoring with nothing stored yields level 0
	 * (critical).
	 */
	private int level;

	public ChangeLogLevelDialog(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setPositiveButtonText(android.R.string.ok);
		setNegativeButtonText(android.R.string.cancel);
	}

	public void setLevel(int level)
	{
		// This persists the value and then sets the summary from getLevelSummaryRes. Any value
		// outside 0 to 3 gets the debug text; for example, 7 shows pref_ll_debug.
		this.level = level;
		persistInt(this.level);
		setSummary(getLevelSummaryRes(this.level));
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object initialValue)
	{
		// The false branch unboxes initialValue, so it must be a non-null Integer.
		if(restoreValue)
			setLevel(getPersistedInt(this.level));
		else
			setLevel((Integer)initialValue);
	}

	private int getLevelSummaryRes(int level)
	{
		int res;
		switch(level)
		{
			case 0:
				res = R.string.pref_ll_critical;
				break;
			case 1:
				res = R.string.pref_ll_error;
				break;
			case 2:
				res = R.string.pref_ll_info;
				break;
			case 3:
				res = R.string.pref_ll_detail;
				break;
			default:
				res = R.string.pref_ll_debug;
				break;
		}
		return res;
	}

	public static class ChangeLogLevelDialogPreference extends PreferenceDialogFragmentCompat
	{
		public static final String TAG = ChangeLogLevelDialogPreference.class.getName();

		private View dialogView;
		private RadioButton level0Radio;
		private RadioButton level1Radio;
		private RadioButton level2Radio;
		private RadioButton level3Radio;
		private RadioButton level4Radio;

		private ChangeLogLevelDialog getLogLevelPreference()
		{
			return (ChangeLogLevelDialog)getPreference();
		}

		public static ChangeLogLevelDialogPreference newInstance(String key)
		{
			ChangeLogLevelDialogPreference fragment = new ChangeLogLevelDialogPreference();
			Bundle bundle = new Bundle(1);
			bundle.putString("key", key);
			fragment.setArguments(bundle);
			return fragment;
		}

		private void updateOkButton(boolean active)
		{
			Dialog dialog = getDialog();
			// Only an AlertDialog exposes the positive button; for any other dialog type, or none,
			// this call does nothing.
			if(dialog instanceof AlertDialog)
			{
				AlertDialog alertDialog = (AlertDialog)dialog;
				Button okButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
				okButton.setEnabled(active);
			}
		}

		@Override
		protected void onBindDialogView(View view)
		{
			// This reads the stored level with 0 as the fallback, not the level field. A stored
			// value outside 0 to 4 leaves every radio unchecked.
			int currentLevel = getLogLevelPreference().getPersistedInt(0);
			dialogView = view;
			level0Radio = (RadioButton)dialogView.findViewById(R.id.log_level_0);
			level1Radio = (RadioButton)dialogView.findViewById(R.id.log_level_1);
			level2Radio = (RadioButton)dialogView.findViewById(R.id.log_level_2);
			level3Radio = (RadioButton)dialogView.findViewById(R.id.log_level_3);
			level4Radio = (RadioButton)dialogView.findViewById(R.id.log_level_4);

			CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					// Checking any radio enables OK, and nothing in this class disables it again.
					if(isChecked == true)
						updateOkButton(true);
				}
			};

			level0Radio.setOnCheckedChangeListener(listener);
			level1Radio.setOnCheckedChangeListener(listener);
			level2Radio.setOnCheckedChangeListener(listener);
			level3Radio.setOnCheckedChangeListener(listener);
			level4Radio.setOnCheckedChangeListener(listener);

			// The listeners are attached before this initial check, so the check also runs
			// updateOkButton. That call acts only if getDialog() already returns an AlertDialog.
			switch(currentLevel)
			{
				case 0:
					level0Radio.setChecked(true);
					break;
				case 1:
					level1Radio.setChecked(true);
					break;
				case 2:
					level2Radio.setChecked(true);
					break;
				case 3:
					level3Radio.setChecked(true);
					break;
				case 4:
					level4Radio.setChecked(true);
					break;
			}
		}

		@Override
		public void onDialogClosed(boolean positiveResult)
		{
			if(positiveResult)
			{
				// The buttons are looked up again by id, and the first checked one from 0 to 4
				// wins. If none is checked, OK persists nothing. Each branch uses the same
				// level-to-summary mapping as getLevelSummaryRes.
				if(((RadioButton)dialogView.findViewById(R.id.log_level_0)).isChecked())
				{
					getLogLevelPreference().setSummary(R.string.pref_ll_critical);
					getLogLevelPreference().persistInt(0);
				}
				else if(((RadioButton)dialogView.findViewById(R.id.log_level_1)).isChecked())
				{
					getLogLevelPreference().setSummary(R.string.pref_ll_error);
					getLogLevelPreference().persistInt(1);
				}
				else if(((RadioButton)dialogView.findViewById(R.id.log_level_2)).isChecked())
				{
					getLogLevelPreference().setSummary(R.string.pref_ll_info);
					getLogLevelPreference().persistInt(2);
				}
				else if(((RadioButton)dialogView.findViewById(R.id.log_level_3)).isChecked())
				{
					getLogLevelPreference().setSummary(R.string.pref_ll_detail);
					getLogLevelPreference().persistInt(3);
				}
				else if(((RadioButton)dialogView.findViewById(R.id.log_level_4)).isChecked())
				{
					getLogLevelPreference().setSummary(R.string.pref_ll_debug);
					getLogLevelPreference().persistInt(4);
				}
			}
		}
	}
}
