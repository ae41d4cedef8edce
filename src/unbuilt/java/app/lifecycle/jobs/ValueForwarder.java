/*
 * Adapts a SchedulerSink to a one-argument function: each call emits the value to the sink and
 * returns Unit.
 */
package app.lifecycle.jobs;

import kotlin.Unit;

import functions.Function1;

import scheduler.SchedulerSink;

public final class ValueForwarder implements Function1 {
    public final SchedulerSink collector;

    public ValueForwarder(SchedulerSink schedulerSink) {
        this.collector = schedulerSink;
    }

    @Override
    public final Object invoke(Object value) {
        this.collector.emit(value);
        return Unit.instance;
    }
}
