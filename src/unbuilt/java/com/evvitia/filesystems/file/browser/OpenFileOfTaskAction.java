/*
 * Defers opening a file tied to a task. The view model, task info and open request are captured at
 * construction, and each a() call starts a FileBrowserViewModelWithFileActions$tryOpenFileOfTask$1
 * job through launchOnIo, then returns E7.e_2.a.
 */
package com.evvitia.filesystems.file.browser;

import filetasks.FileTaskInfo;
import filetasks.OpenFileRequest;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class OpenFileOfTaskAction implements S7.a_2 {
    public final FileBrowserViewModelWithFileActions viewModel;
    public final FileTaskInfo task;
    public final OpenFileRequest options;

    public OpenFileOfTaskAction(FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions, FileTaskInfo fileTask, OpenFileRequest openFileRequest) {
        this.viewModel = fileBrowserViewModelWithFileActions;
        this.task = fileTask;
        this.options = openFileRequest;
    }

    @Override
    public final Object a() {
        FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions = this.viewModel;
        // The job takes the task and options first and the view model third, unlike the
        // constructor's order.
        LifecycleUtilsKt.launchOnIo((r0.a_2) fileBrowserViewModelWithFileActions.c.s, new FileBrowserViewModelWithFileActions$tryOpenFileOfTask$1(this.task, this.options, fileBrowserViewModelWithFileActions, null));
        return E7.e_2.a;
    }
}
