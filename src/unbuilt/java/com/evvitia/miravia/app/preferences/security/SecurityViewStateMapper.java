/*
 * Turns each trigger into a new view-state LiveData whose coroutine block is built from the view
 * model and runs on the SchedulerDefaults dispatcher. The input must be Unit or null; any other
 * value fails the cast.
 */
package com.evvitia.miravia.app.preferences.security;

import kotlin.Unit;

import functions.ValueMapper;

import androidx.lifecycle.ViewModelKt;

import scheduler.SchedulerDefaults;

public final class SecurityViewStateMapper implements ValueMapper {
    public final SecurityPreferencesViewModel viewModel;

    public SecurityViewStateMapper(SecurityPreferencesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // functions.ValueMapper
    public final Object mapViewState(Object obj) {
        Unit unitValue = (Unit) obj;
        return ViewModelKt.liveData(SchedulerDefaults.dispatcher, new SecurityPreferencesViewModel$viewState$1$1(this.viewModel, null), 2);
    }
}
