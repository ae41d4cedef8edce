/*
 * Deferred presenter call on a BottomActionBar, chosen by kind; each a() call reports the stored
 * FileTask$Type.
 */
package app.task.file;

import filetasks.TaskListener;

import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;

import com.evvitia.miravia.main.action.BottomActionBar;

public final class FileTaskAction implements S7.a_2 {
    public final int kind;
    public final BottomActionBar target;
    public final FileTask$Type type;

    public FileTaskAction(final BottomActionBar bottomActionBar, final FileTask$Type type, int i) {
        this.kind = i;
        this.target = bottomActionBar;
        this.type = type;
    }

    @Override
    public final Object a() {
        // Kind 0 reports a file change with a null file and the stored type; every other kind,
        // such as 1 or -1, reports a type change instead.
        switch (this.kind) {
            case 0:
                this.target.presenter.onTaskFileChanged(null, this.type);
                break;
            default:
                // The presenter is read when a() runs, so a presenter replaced after construction
                // is the one called.
                TaskListener taskListener = this.target.presenter;
                FileTask$Type fileTask$Type = this.type;
                taskListener.onTaskTypeChanged(fileTask$Type);
                break;
        }
        return E7.e_2.a;
    }
}
