package app.preferences;

import android.app.Activity;
import android.view.View;

import androidx.preference.Preference;

import com.google.android.gms.internal.measurement.W1_2;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.app.preferences.OptionsFragment;
import com.evvitia.miravia.app.preferences.PreferencesViewModel;

import app.graphics.InsetValues;
import app.reflect.PropertyRef;
import app.runtime.Checks;
import app.settings.PreferenceChangeCallback;
import app.text.StringParsingKt;
import app.view.InsetsListener;
import app.view.WindowInsetsState;

import app.resources4.StringIds;

/**
 * One object serves two callbacks. onApplyInsets pads the list. onPreferenceChange validates or
 * reacts according to kind.
 */
public final class PreferenceChangeListener implements PreferenceChangeCallback, InsetsListener {
    public final int kind;
    public final OptionsFragment fragment;

    public PreferenceChangeListener(OptionsFragment optionsFragment, int i) {
        this.kind = i;
        this.fragment = optionsFragment;
    }

    @Override // app.view.InsetsListener
    public final WindowInsetsState onApplyInsets(View view, WindowInsetsState windowInsetsState) {
        InsetValues f;
        PropertyRef[] propertyRefs = OptionsFragment.propertyRefs;
        f = windowInsetsState.impl.getInsets(519);
        View view2 = this.fragment.listView;
        if (view2 != null) {
            // Only bottom padding follows the insets; start, top and end keep their values.
            // Without a list view nothing changes, and the insets are returned as received.
            view2.setPadding(view2.getPaddingStart(), view2.getPaddingTop(), view2.getPaddingEnd(), f.bottom);
        }
        return windowInsetsState;
    }

    @Override // app.settings.PreferenceChangeCallback
    public boolean onPreferenceChange(Preference preference, Object obj) {
        switch (this.kind) {
            case 0:
                PropertyRef[] propertyRefs = OptionsFragment.propertyRefs;
                PreferencesViewModel viewModel = this.fragment.getViewModel();
                Checks.checkNotNull(obj);
                // The value must parse as a positive integer. For example, "0", "-3" or "abc" show
                // a message and reject the change.
                Integer intOrNull = StringParsingKt.toIntOrNull(obj.toString());
                if (intOrNull == null || intOrNull.intValue() <= 0) {
                    W1_2.r(viewModel.application, StringIds.IDS_Android_min_cached_image_size);
                    return false;
                }
                LifecycleUtilsKt.postUnit(viewModel.logLevelChanged);
                return true;
            case 1:
                PropertyRef[] propertyRefs2 = OptionsFragment.propertyRefs;
                PreferencesViewModel viewModel2 = this.fragment.getViewModel();
                Checks.checkNotNull(obj);
                Integer intOrNull2 = StringParsingKt.toIntOrNull(obj.toString());
                // Same positive-integer rule, but a rejected value shows no message.
                if (intOrNull2 != null && intOrNull2.intValue() > 0) {
                    LifecycleUtilsKt.postUnit(viewModel2.themeChanged);
                    return true;
                }
                return false;
            default:
                PropertyRef[] propertyRefs3 = OptionsFragment.propertyRefs;
                Activity activity = this.fragment.getActivity();
                // Always accepts the change. A fragment detached from its activity accepts without
                // recreating anything.
                if (activity != null) {
                    activity.recreate();
                }
                return true;
        }
    }
}
