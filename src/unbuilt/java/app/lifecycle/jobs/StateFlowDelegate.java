/*
 * Wraps a mutable state flow seeded with a cache state, exposing it as a MutableValueFlow and as a
 * property delegate; every read and write goes straight to the flow.
 */
package app.lifecycle.jobs;

import app.coroutines.ContinuationHolder;
import app.flow.FlowSupport;
import app.flow.MutableValueFlow;
import app.flow.SuspendFunction;

import kotlin.Unit;

import reflect.OptionsTab;

import intrinsics.Intrinsics;

import com.evvitia.viewers.media.audio.model.AudioTrackRepository$CacheState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateFlowDelegate implements MutableValueFlow {
    public final kotlinx.coroutines.flow.e_2 flow;

    public StateFlowDelegate(AudioTrackRepository$CacheState initialState) {
        super();
        kotlinx.coroutines.flow.e_2 flow = FlowSupport.mutableStateFlowOf(initialState);
        this.flow = flow;
    }

    public final void assignValue(Object thisRef, OptionsTab property, Object value) {
        Intrinsics.checkNotNullParameter("property", property);
        // Delegate setter: thisRef is ignored and the value is stored as setValue would store it.
        this.setValue(value);
    }

    @Override
    public final Object emit(Object value, ContinuationHolder continuation) {
        // emit never suspends; it stores the value and returns Unit at once.
        this.flow.setValue(value);
        return Unit.instance;
    }

    @Override
    public final Object getValue() {
        return this.flow.getValue();
    }

    @Override
    public final Object collect(SuspendFunction collector, ContinuationHolder continuation) {
        this.flow.p(collector, continuation);
        // Returns the suspended marker whatever p returns, so the caller waits on the passed
        // continuation rather than on this result.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final void setValue(Object value) {
        this.flow.setValue(value);
    }
}
