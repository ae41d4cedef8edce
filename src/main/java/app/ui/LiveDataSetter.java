/*
 * Adapts a MediatorLiveData to a Kotlin one-argument callback: every value is stored with setValue
 * and Unit is returned, and both kind branches do the same thing.
 */
package app.ui;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataSetter implements Function1 {
    public final int kind;
    public final MediatorLiveData liveData;

    public LiveDataSetter(MediatorLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // setValue must run on the main thread, so invoke must too.
                this.liveData.setValue(value);
                break;
            default:
                this.liveData.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
