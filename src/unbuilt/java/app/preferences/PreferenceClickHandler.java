package app.preferences;

import android.os.Bundle;

import com.evvitia.miravia.app.preferences.OptionsFragment;

import app.meta.UnitValue;
import app.reflect.PropertyRef;
import app.resources4.StringIds;
import app.runtime.Checks;
import app.ui2.DatePickerFragment;
import app.ui2.TimePickerFragment;
import app.functions.Function1;

/**
 * Kinds 0 and default react to a boolean switch. 1 and 2 open the date and time pickers for a
 * scheduled start. 3 and 4 mark network or partition settings as changed.
 */
public final class PreferenceClickHandler implements Function1 {
    public final int kind;
    public final OptionsFragment fragment;

    public PreferenceClickHandler(OptionsFragment optionsFragment, int i) {
        this.kind = i;
        this.fragment = optionsFragment;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = ((Boolean) obj).booleanValue();
                PropertyRef[] propertyRefs = OptionsFragment.propertyRefs;
                // Only switching on triggers notifyChange(2). Switching off does nothing.
                if (z) {
                    this.fragment.notifyChange(2);
                    break;
                }
                break;
            case 1:
                UnitValue unitValue = (UnitValue) obj;
                PropertyRef[] propertyRefs2 = OptionsFragment.propertyRefs;
                OptionsFragment optionsFragment = this.fragment;
                String string = optionsFragment.getString(StringIds.IDS_Android_select_first_start_date);
                Checks.checkExpression("getString(...)", string);
                Bundle bundle = new Bundle();
                // Date and time requests use different ARG_KEY values. The title is the localized
                // prompt.
                bundle.putString("ARG_KEY", "PICK_SCHEDULE_DATE_KEY");
                bundle.putString("ARG_TITLE", string);
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setArguments(bundle);
                datePickerFragment.show(optionsFragment.getParentFragmentManager(), "GsDatePickerDialog");
                break;
            case 2:
                UnitValue unitValue2 = (UnitValue) obj;
                PropertyRef[] propertyRefs3 = OptionsFragment.propertyRefs;
                OptionsFragment optionsFragment2 = this.fragment;
                String string2 = optionsFragment2.getString(StringIds.IDS_Android_select_first_start_time);
                Checks.checkExpression("getString(...)", string2);
                Bundle bundle2 = new Bundle();
                bundle2.putString("ARG_KEY", "PICK_SCHEDULE_TIME_KEY");
                bundle2.putString("ARG_TITLE", string2);
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                timePickerFragment.setArguments(bundle2);
                // The time picker is shown under the same fragment tag as the date picker.
                timePickerFragment.show(optionsFragment2.getParentFragmentManager(), "GsDatePickerDialog");
                break;
            case 3:
                ((Boolean) obj).getClass();
                PropertyRef[] propertyRefs4 = OptionsFragment.propertyRefs;
                this.fragment.getViewModel().networkChanged = true;
                break;
            case 4:
                ((Boolean) obj).getClass();
                PropertyRef[] propertyRefs5 = OptionsFragment.propertyRefs;
                this.fragment.getViewModel().partitionsChanged = true;
                break;
            default:
                boolean z5 = ((Boolean) obj).booleanValue();
                PropertyRef[] propertyRefs6 = OptionsFragment.propertyRefs;
                // Switching on also calls notifyChange(1). partitionsChanged is set either way.
                if (z5) {
                    this.fragment.notifyChange(1);
                }
                this.fragment.getViewModel().partitionsChanged = true;
                break;
        }
        return UnitValue.instance;
    }
}
