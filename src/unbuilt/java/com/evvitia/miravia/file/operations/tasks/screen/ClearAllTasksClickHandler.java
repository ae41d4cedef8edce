/*
 * A click callback that launches the file-tasks view model's clear-all-tasks action through
 * launchAction and returns Unit.
 */
package com.evvitia.miravia.file.operations.tasks.screen;

import kotlin.Unit;

import functions.Function0;

public final class ClearAllTasksClickHandler implements Function0 {
    public final FileTasksScreenView fileTasksHost;
    public ClearAllTasksClickHandler(final FileTasksScreenView fileTasksHost) {
        this.fileTasksHost = fileTasksHost;
    }

    @Override
    public final Object invoke() {
        // The view model is read from the host on each call rather than captured when the handler
        // is built.
        final FileTasksViewModel viewModel = this.fileTasksHost.viewModel;
        viewModel.getClass();
        viewModel.launchAction(new FileTasksViewModel$onClearAllTasksClick$1(viewModel, null));
        return Unit.instance;
    }
}
