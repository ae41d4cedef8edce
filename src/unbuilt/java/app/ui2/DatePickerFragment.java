/*
 * Dialog fragment showing the platform date picker opened at today's date. It is themed dark or
 * light from the app's theme setting and titled with the ARG_TITLE argument. When a date is
 * chosen, it packs year, month and day into a Bundle and publishes it as a fragment result under
 * the key given in ARG_KEY. Both arguments are read with requireArguments, so the fragment must be
 * created with an arguments Bundle.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.evvitia.miravia.api.preferences.GsThemeType;

import java.util.Calendar;

import app.dialogs.BaseDialogFragment;
import app.fragments.FragmentResults;
import app.image.glide.GlideImageLoader;

public final class DatePickerFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener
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
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
        // is the form DatePickerDialog expects.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        Context requireContext2 = requireContext();
        AlertDialog alertDialog = new DatePickerDialog(requireContext2, themeResId, this, year, month, day);
        String string = requireArguments().getString("ARG_TITLE");
        T7.f_2.b(string);
        alertDialog.setMessage(string);
        return alertDialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_YEAR", year);
        // Stored zero-based as the picker delivers it, so March arrives as 2 and receivers must
        // add one for display.
        bundle.putInt("ARG_MONTH", month);
        bundle.putInt("ARG_DAY", dayOfMonth);
        String string = requireArguments().getString("ARG_KEY");
        T7.f_2.b(string);
        // Published under the caller-chosen key, so only a listener registered for that key
        // receives the date.
        FragmentResults.setResult(this, string, bundle);
    }
}
