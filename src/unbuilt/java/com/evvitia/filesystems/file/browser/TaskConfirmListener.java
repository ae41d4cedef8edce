/*
 * Dialog click handler that, when clicked, launches
 * FileBrowserViewModelWithFileActions$increaseCacheAndRepeat$1 on the view model with the stored
 * file list and task type.
 */
package com.evvitia.filesystems.file.browser;

import android.content.DialogInterface;

import com.evvitia.filesystems.file.operations.tasks.FileTask;

import java.util.List;

public final class TaskConfirmListener implements DialogInterface.OnClickListener {
    public final List files;
    public final FileTask.Type taskType;
    public final FileBrowserViewModelWithFileActions viewModel;

    public TaskConfirmListener(FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions, List list, FileTask.Type type) {
        this.viewModel = fileBrowserViewModelWithFileActions;
        this.files = list;
        this.taskType = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked, so any dialog button this listener is set on starts
        // the job.
        FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions = this.viewModel;
        fileBrowserViewModelWithFileActions.getClass();
        fileBrowserViewModelWithFileActions.launch(new FileBrowserViewModelWithFileActions$increaseCacheAndRepeat$1(this.files, fileBrowserViewModelWithFileActions, this.taskType, null));
    }
}
