package app.loaders;

import androidx.preference.Preference;

import app.functions.Function1;
import app.listeners.PreferenceChangeListener;
import app.runtime.Intrinsics;
import app.tasks.ServiceCallback;

public final class PreferenceResultListener implements PreferenceChangeListener, ServiceCallback {
    public final Function1 completer;

    public PreferenceResultListener(Function1 function1) {
        this.completer = function1;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is passed to completer unchanged.
        this.completer.invoke(obj);
    }

    @Override
    public boolean onChange(Preference preference, Object obj) {
        // Only Boolean.TRUE yields true. Null, false or any non-Boolean value yields false.
        Boolean isTrue = Intrinsics.areEqual(obj, Boolean.TRUE);
        this.completer.invoke(isTrue);
        return true;
    }
}
