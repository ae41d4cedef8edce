/*
 * Single-argument callback for the options fragment, chosen by kind. Kind 0 and the default take a
 * Boolean and show an error dialog when it is true. Kinds 1 and 2 open the date and time pickers
 * for the server start schedule, passing a request key and a title. Kinds 3 and 4 only mark
 * network or partition settings as changed on the view model. Every kind returns Unit.
 */
package app.preferences;

import android.os.Bundle;

import com.evvitia.miravia.app.preferences.OptionsFragment;

import kotlin.Unit;
import app.resources4.StringIds;
import kotlin.jvm.internal.Intrinsics;
import com.evvitia.miravia.utils.ui.GsDatePickerDialog;
import com.evvitia.miravia.utils.ui.GsTimePickerDialog;
import kotlin.jvm.functions.Function1;

public final class PreferenceClickHandler implements Function1 {
    public final int kind;
    public final OptionsFragment fragment;

    public PreferenceClickHandler(OptionsFragment optionsFragment, int kind) {
        this.kind = kind;
        this.fragment = optionsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // value must be a Boolean. Another type throws ClassCastException, and null throws
                // when unboxed. False does nothing.
                boolean checked = ((Boolean) value).booleanValue();
                if (checked) {
                    this.fragment.showErrorDialog(2);
                    break;
                }
                break;
            case 1:
                Unit unitValue = (Unit) value;
                OptionsFragment optionsFragment = this.fragment;
                String string = optionsFragment.getString(StringIds.IDS_Android_select_first_start_date);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Bundle bundle = new Bundle();
                // The picker reports its result under this ARG_KEY value, so the result listener
                // must use the same key.
                bundle.putString("ARG_KEY", "PICK_SCHEDULE_DATE_KEY");
                bundle.putString("ARG_TITLE", string);
                GsDatePickerDialog datePickerFragment = new GsDatePickerDialog();
                datePickerFragment.setArguments(bundle);
                // The dialog is shown on the parent fragment manager with the tag
                // "GsDatePickerDialog".
                datePickerFragment.show(optionsFragment.getParentFragmentManager(), "GsDatePickerDialog");
                break;
            case 2:
                Unit unitValue2 = (Unit) value;
                OptionsFragment optionsFragment2 = this.fragment;
                String string2 = optionsFragment2.getString(StringIds.IDS_Android_select_first_start_time);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Bundle bundle2 = new Bundle();
                bundle2.putString("ARG_KEY", "PICK_SCHEDULE_TIME_KEY");
                bundle2.putString("ARG_TITLE", string2);
                GsTimePickerDialog timePickerFragment = new GsTimePickerDialog();
                timePickerFragment.setArguments(bundle2);
                // The time picker is shown with the same tag "GsDatePickerDialog" as the date
                // picker.
                timePickerFragment.show(optionsFragment2.getParentFragmentManager(), "GsDatePickerDialog");
                break;
            case 3:
                ((Boolean) value).getClass();
                // Only sets the flag, whatever Boolean arrives. Nothing is applied here.
                this.fragment.getModel().networkChanged = true;
                break;
            case 4:
                ((Boolean) value).getClass();
                this.fragment.getModel().partitionsChanged = true;
                break;
            default:
                boolean checked2 = ((Boolean) value).booleanValue();
                if (checked2) {
                    this.fragment.showErrorDialog(1);
                }
                // Partitions are marked changed whether or not the box is checked. The error
                // dialog with code 1 appears only when it is checked.
                this.fragment.getModel().partitionsChanged = true;
                break;
        }
        return Unit.INSTANCE;
    }
}
