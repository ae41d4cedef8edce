/*
 * Dialog fragment showing the platform time picker opened at the current time. It is themed dark
 * or light from the app's theme setting, uses 12- or 24-hour display per the device setting, and
 * is titled with the ARG_TITLE argument. When a time is chosen, it packs hour and minute into a
 * Bundle and publishes it as a fragment result under the key given in ARG_KEY. Both arguments come
 * from requireArguments, so the fragment must be created with an arguments Bundle.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.evvitia.miravia.api.preferences.GsThemeType;

import java.util.Calendar;

import app.dialogs.BaseDialogFragment;
import app.fragments.FragmentResults;
import app.image.glide.GlideImageLoader;

public final class TimePickerFragment extends BaseDialogFragment implements TimePickerDialog.OnTimeSetListener
{
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int themeResId;
        Context requireContext = requireContext();
        T7.f_2.d("requireContext(...)", requireContext);

        GsThemeType themeType = GlideImageLoader.getThemeType(requireContext);

        // 2 and 3 are the platform's holo dark and holo light dialog themes.
        if (themeType == GsThemeType.DARK || (themeType == GsThemeType.SYSTEM_DEFAULT && (requireContext.getResources().getConfiguration().uiMode & 48) == 32)) {
            // Reached for DARK, or for SYSTEM_DEFAULT when uiMode & 48 (the night-mode bits)
            // equals 32, meaning night mode is on.
            themeResId = 2;
        } else {
            themeResId = 3;
        }

        Calendar instance = Calendar.getInstance();
        // Calendar fields 11 and 12 are HOUR_OF_DAY, from 0 to 23, and MINUTE.
        int hour = instance.get(11);
        int minute = instance.get(12);
        Context requireContext2 = requireContext();
        // 24-hour display follows the device's time-format setting, read through the host
        // activity.
        AlertDialog alertDialog = new TimePickerDialog(requireContext2, themeResId, this, hour, minute, DateFormat.is24HourFormat(requireActivity()));
        String string = requireArguments().getString("ARG_TITLE");
        T7.f_2.b(string);
        alertDialog.setMessage(string);
        return alertDialog;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Bundle bundle = new Bundle();
        // The hour is on the 0 to 23 scale whatever the display mode, so 3 pm arrives as 15.
        bundle.putInt("ARG_HOUR", hourOfDay);
        bundle.putInt("ARG_MINUTE", minute);
        String string = requireArguments().getString("ARG_KEY");
        T7.f_2.b(string);
        // Published under the caller-chosen key, so only a listener registered for that key
        // receives the time.
        FragmentResults.setResult(this, string, bundle);
    }
}
