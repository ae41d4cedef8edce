/*
 * Adapts a Kotlin callback to preference changes. Each change passes completer whether the new
 * value equals Boolean.TRUE, and onSuccess forwards any result unchanged.
 */
package app.loaders;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceResultListener implements Preference.OnPreferenceChangeListener {
    public final Function1 completer;

    public PreferenceResultListener(Function1 function1) {
        this.completer = function1;
    }

    public void onSuccess(Object result) {
        this.completer.invoke(result);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Boolean isTrue = Intrinsics.areEqual(newValue, Boolean.TRUE);
        this.completer.invoke(isTrue);
        // Returning true lets the preference store the new value.
        return true;
    }
}
