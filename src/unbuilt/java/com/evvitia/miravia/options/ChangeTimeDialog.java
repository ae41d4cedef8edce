/*
 * Provides a timeout preference in minutes. 0 is labelled never and 30, 60 and 240 have fixed
 * labels, while any other value shows the last manual text kept in MiraViaApp. The nested dialog
 * fragment offers four preset radios and a manual radio with a filtered text field, keeps the two
 * choices exclusive by hand, and enables OK only when the choice is usable. On OK it converts the
 * choice to minutes, persists it and sets the summary. A manual entry is also written back to
 * MiraViaApp, so later summaries and the field's starting text show it.
 */
package com.evvitia.miravia.options;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evvitia.miravia.MiraViaApp;
import com.evvitia.miravia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeTimeDialog extends DialogPreference
{
	/**
	 * Only setTimeoutMinutes assigns this; onDialogClosed persists directly, so this field can lag
	 * behind the stored value.
	 */
	private int timeoutMinutes;

	public ChangeTimeDialog(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setPositiveButtonText(android.R.string.ok);
		setNegativeButtonText(android.R.string.cancel);
	}

	public int getTimeoutMinutes()
	{
		return timeoutMinutes;
	}

	public void setTimeoutMinutes(int timeoutInMinutes)
	{
		this.timeoutMinutes = timeoutInMinutes;
		persistInt(this.timeoutMinutes);
		setSummary(getTimeLabel(this.getTimeoutMinutes()));
	}

	private String getTimeLabel(int timeoutMinutes)
	{
		String summaryString = "";
		switch(timeoutMinutes)
		{
			case 0:
				summaryString = getContext().getString(R.string.never);
				break;
			case 30:
				summaryString = getContext().getString(R.string.thirty_min);
				break;
			case 60:
				summaryString = getContext().getString(R.string.one_hour);
				break;
			case 240:
				summaryString = getContext().getString(R.string.four_hours);
				break;
			// For a custom value, the label is the saved manual text rather than one derived from
			// the number. For example, a stored 90 entered as 90 shows 90m.
			default:
				summaryString = MiraViaApp.getWhatUserInput();
				break;
		}
		return summaryString;
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object initialValue)
	{
		// As in the log-level preference, the restore fallback is this field, which is 0 on first
		// use, and the false branch needs a non-null Integer.
		if(restoreValue)
			setTimeoutMinutes(getPersistedInt(this.timeoutMinutes));
		else
			setTimeoutMinutes((Integer)initialValue);
	}

	public static class ChangeTimeDialogPreference extends PreferenceDialogFragmentCompat
	{
		public static final String TAG = ChangeTimeDialogPreference.class.getName();
		private View dialogView;
		private EditText manualEdit;
		private RadioButton manualRadio;
		private RadioButton fourHoursRadio;
		private RadioButton thirtyMinRadio;
		private RadioButton neverRadio;
		private RadioButton oneHourRadio;
		private RadioGroup radioGroup;
		/**
		 * This layout is used only to pull focus off the manual field when a preset radio is
		 * picked.
		 */
		private LinearLayout invisibleLayout;

		private ChangeTimeDialog getTimePreference()
		{
			return (ChangeTimeDialog)getPreference();
		}

		public static ChangeTimeDialogPreference newInstance(String key)
		{
			ChangeTimeDialogPreference fragment = new ChangeTimeDialogPreference();
			Bundle bundle = new Bundle(1);
			bundle.putString("key", key);
			fragment.setArguments(bundle);
			return fragment;
		}

		/**
		 * This acts only if getDialog() is an instance of the support-library AlertDialog imported
		 * here; otherwise it does nothing.
		 */
		private void updateOkButton(boolean active)
		{
			Dialog dialog = getDialog();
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
			dialogView = view;
			// This reads the stored minutes with 0 as the fallback, not the timeoutMinutes field.
			int currentTimeout = getTimePreference().getPersistedInt(0);
			manualRadio = (RadioButton)dialogView.findViewById(R.id.time_radio_manual);
			fourHoursRadio = (RadioButton)dialogView.findViewById(R.id.time_radio_4);
			thirtyMinRadio = (RadioButton)dialogView.findViewById(R.id.time_radio_30);
			neverRadio = (RadioButton)dialogView.findViewById(R.id.time_radio_0);
			oneHourRadio = (RadioButton)dialogView.findViewById(R.id.time_radio_1);
			manualEdit = (EditText)dialogView.findViewById(R.id.time_manual);
			radioGroup = (RadioGroup)dialogView.findViewById(R.id.time_group);
			invisibleLayout = (LinearLayout)dialogView.findViewById(R.id.time_invisible);

			// Allows a short number optionally followed by a single 'h' or 'm' unit letter
			InputFilter filter = new InputFilter()
			{
				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
				{
					// Returning null accepts the edit unchanged, while returning "" rejects all of
					// the inserted text.
					String result = null;
					// This is the length before the edit, so the position checks below count from
					// the existing text length, not from the caret.
					int inputedCount = dest.length();
					for(int i = start; i < end; i++)
					{
						// On an empty field the first inserted character must be a digit; typing h
						// first is rejected.
						if(inputedCount == 0 && !Character.isDigit(source.charAt(0)))
							return "";
						// A character is rejected if it is not a digit or h/m in either case, if
						// it would fall past index 2 (three characters at most), or if it falls at
						// index 2 without being a unit letter. For example, with 12 present,
						// typing 3 is rejected and typing h gives 12h.
						if(!Character.isDigit(source.charAt(i)) && source.charAt(i) != 'M' && source.charAt(i) != 'm' && source.charAt(i) != 'H' && source.charAt(i) != 'h')
							return "";
						else if(inputedCount + (i - start) > 2)
							return "";
						else if(inputedCount + (i - start) == 2 && source.charAt(i) != 'M' && source.charAt(i) != 'm' && source.charAt(i) != 'H' && source.charAt(i) != 'h')
							return "";
						else
						{
							// This loop refuses a second letter and any edit placed after an
							// existing letter, which keeps the unit last. For example, with 5m
							// present, inserting at the end is rejected.
							for(int j = 0; j < inputedCount; j++)
							{
								if(Character.isLetter(dest.charAt(j)) && Character.isLetter(source.charAt(i)))
									return "";
								if(Character.isLetter(dest.charAt(j)) && dstart > j)
									return "";
							}
						}
					}
					// This is reached only when nothing was rejected, including deletions, whose
					// source is empty. Deleting the only character, as in 5 to empty, disables OK.
					// Any other accepted edit, such as typing 5 into an empty field, enables it.
					if(dend - dstart == 1 && inputedCount <= 1)
						updateOkButton(false);
					else
						updateOkButton(true);

					return result;
				}
			};

			manualEdit.setFilters(new InputFilter[]{filter});
			manualRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					if(isChecked == true)
					{
						// Checking manual clears the preset group and focuses the field. OK then
						// depends on whether the field already holds text.
						radioGroup.clearCheck();
						manualEdit.requestFocus();
						if(manualEdit.getText().length() == 0)
						{
							updateOkButton(false);
						}
						else
						{
							updateOkButton(true);
						}
					}
				}
			});

			CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					if(isChecked == true)
					{
						// Picking a preset unchecks manual and moves focus to the hidden layout.
						// The field's focus listener then re-selects manual only when the user
						// focuses the field again.
						manualRadio.setChecked(false);
						invisibleLayout.requestFocus();
						updateOkButton(true);
					}
				}
			};
			oneHourRadio.setOnCheckedChangeListener(listener);
			neverRadio.setOnCheckedChangeListener(listener);
			thirtyMinRadio.setOnCheckedChangeListener(listener);
			fourHoursRadio.setOnCheckedChangeListener(listener);

			manualEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					// Focusing or clicking the field selects manual, so typing always goes with
					// the manual choice.
					if(hasFocus)
						manualRadio.setChecked(true);
				}
			});
			manualEdit.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					manualRadio.setChecked(true);
				}
			});
			// The field is prefilled before the initial check, so a custom stored timeout finds
			// its text ready. Like typed input, this text passes through the filter.
			manualEdit.setText(MiraViaApp.getWhatUserInput());

			// Stored values other than 0, 30, 60 and 240 select manual; for example, 90 does.
			switch(currentTimeout)
			{
				case 0:
					neverRadio.setChecked(true);
					break;
				case 30:
					thirtyMinRadio.setChecked(true);
					break;
				case 60:
					oneHourRadio.setChecked(true);
					break;
				case 240:
					fourHoursRadio.setChecked(true);
					break;
				default:
					manualRadio.setChecked(true);
					break;
			}

		}

		@Override
		public void onDialogClosed(boolean positiveResult)
		{
			if(positiveResult)
			{
				if(((RadioButton)dialogView.findViewById(R.id.time_radio_1)).isChecked())
				{
					getTimePreference().setSummary(R.string.one_hour);
					getTimePreference().persistInt(60);
				}
				else if(((RadioButton)dialogView.findViewById(R.id.time_radio_30)).isChecked())
				{
					getTimePreference().setSummary(R.string.thirty_min);
					getTimePreference().persistInt(30);
				}
				else if(((RadioButton)dialogView.findViewById(R.id.time_radio_4)).isChecked())
				{
					getTimePreference().setSummary(R.string.four_hours);
					// 60 * 4 = 240, the value getTimeLabel maps to the four-hours label.
					getTimePreference().persistInt(60 * 4);
				}
				else if(((RadioButton)dialogView.findViewById(R.id.time_radio_manual)).isChecked())
				{
					// Lower-casing lets H and M match. The patterns are tried in order: digits
					// then h (times 60), digits then m, then bare digits saved back with an m
					// suffix. For example, 2h persists 120 and saves 2h, and 45 persists 45 and
					// saves 45m. Anything else, including an empty field, persists 0 with the
					// never summary.
					String manual = ((EditText)dialogView.findViewById(R.id.time_manual)).getText().toString().toLowerCase();
					Pattern pattern = Pattern.compile("^(\\d+)h");
					Matcher matcher = pattern.matcher(manual);
					if(matcher.find())
					{
						String result = matcher.group(1);
						getTimePreference().persistInt(Integer.parseInt(result) * 60);
						MiraViaApp.setWhatUserInput(result + "h");
						getTimePreference().setSummary(MiraViaApp.getWhatUserInput());
					}
					else
					{
						pattern = Pattern.compile("^(\\d+)m");
						matcher = pattern.matcher(manual);
						if(matcher.find())
						{
							String result = matcher.group(1);
							getTimePreference().persistInt(Integer.parseInt(result));
							MiraViaApp.setWhatUserInput(result + "m");
							getTimePreference().setSummary(MiraViaApp.getWhatUserInput());
						}
						else
						{
							pattern = Pattern.compile("^(\\d+)$");
							matcher = pattern.matcher(manual);
							if(matcher.find())
							{
								String result = matcher.group(1);
								getTimePreference().persistInt(Integer.parseInt(result));
								MiraViaApp.setWhatUserInput(result + "m");
								getTimePreference().setSummary(MiraViaApp.getWhatUserInput());
							}
							else
							{
								getTimePreference().setSummary(R.string.never);
								getTimePreference().persistInt(0);
							}
						}
					}
				}
				else
				{
					// This is reached when never is checked or no radio is checked, and both cases
					// persist 0.
					getTimePreference().setSummary(R.string.never);
					getTimePreference().persistInt(0);
				}
			}
		}
	}
}
