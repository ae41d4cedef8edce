/*
 * Serves the options fragment in two roles. As an insets listener, it sets the preference list's
 * bottom padding to the bottom inset of the requested inset types. As a preference change
 * listener, it acts by kind. Kinds 0 and 1 accept only values that parse to a positive integer and
 * then post an event on the view model. Any other kind recreates the activity and accepts the
 * change.
 */
package app.preferences;

import android.app.Activity;
import android.view.View;

import androidx.preference.Preference;

import android.widget.Toast;
import com.evvitia.miravia.app.preferences.OptionsFragment;
import com.evvitia.miravia.app.preferences.PreferencesViewModel;

import androidx.core.graphics.Insets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.resources4.StringIds;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener, OnApplyWindowInsetsListener {
    public final int kind;
    public final OptionsFragment fragment;

    public PreferenceChangeListener(OptionsFragment optionsFragment, int kind) {
        this.kind = kind;
        this.fragment = optionsFragment;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsState) {
        Insets insets = windowInsetsState.getInsets(519);
        View view2 = this.fragment.getListView();
        if (view2 != null) {
            // Only bottom padding follows the insets; left, top and right keep their values.
            // Without a list view nothing changes, and the insets are returned as received.
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), insets.bottom);
        }
        return windowInsetsState;
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.kind) {
            case 0:
                PreferencesViewModel viewModel = this.fragment.getModel();
                // newValue must be non-null. toIntOrNull returns null for "abc" or "", so those
                // values, like "0" or "-3", show a short toast and return false, which rejects the
                // change.
                Intrinsics.checkNotNull(newValue);
                Integer intOrNull = StringsKt.toIntOrNull(newValue.toString());
                if (intOrNull == null || intOrNull.intValue() <= 0) {
                    Toast.makeText(viewModel.getApplication(), StringIds.IDS_Android_min_cached_image_size, Toast.LENGTH_SHORT).show();
                    return false;
                }
                // A value such as "12" posts the event through postValue and returns true, so the
                // new value is kept.
                viewModel.getLogLevelChanged().postValue(kotlin.Unit.INSTANCE);
                return true;
            case 1:
                PreferencesViewModel viewModel2 = this.fragment.getModel();
                Intrinsics.checkNotNull(newValue);
                Integer intOrNull2 = StringsKt.toIntOrNull(newValue.toString());
                // Same positive-integer rule as kind 0, but a rejected value gives no toast.
                if (intOrNull2 != null && intOrNull2.intValue() > 0) {
                    viewModel2.getThemeChanged().postValue(kotlin.Unit.INSTANCE);
                    return true;
                }
                return false;
            default:
                // getActivity returns null when the fragment is detached. Nothing is recreated
                // then, but the change is still accepted.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.recreate();
                }
                return true;
        }
    }
}
