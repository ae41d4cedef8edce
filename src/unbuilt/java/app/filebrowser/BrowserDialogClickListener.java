/*
 * One dialog click listener class that dispatches on kind to four behaviours, with first and
 * second holding the objects each kind needs. Kind 0 queues a delete of a list of files from the
 * browser view model. Kind 1 prepares and queues a delete of a single file from a viewer. Kind 2
 * handles an "open with" choice. Every other kind selects a partition. The casts in onClick tie
 * each kind to exact argument types, so a wrong pairing fails with ClassCastException only when
 * the button is clicked.
 */
package app.filebrowser;

import android.content.DialogInterface;
import android.content.Intent;

import app.effects.IntentEffect;
import filetasks.DeleteTask;
import openwith.OpenWithHelper;
import app.partition.Partition;
import ui.ListHelpers;
import app.viewers.FileDeletePresenter;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.partitions.PartitionsPresenter;
import com.evvitia.miravia.file.browser.FileBrowserViewModel;
import com.evvitia.miravia.viewers.common.GsFileViewerViewModel;
import com.evvitia.miravia.viewers.document.text.GsTextViewerActivity;

import java.util.List;

public final class BrowserDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; 3 and every value other than 0, 1 and 2 reach the partition
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public BrowserDialogClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                {
                    FileBrowserViewModelWithFileActions viewModel = (FileBrowserViewModelWithFileActions) this.first;
                    List files = (List) this.second;
                    // An empty list is reported through reportError instead of queuing a
                    // DeleteTask that has nothing to delete.
                    if (!files.isEmpty()) {
                        DeleteTask task = new DeleteTask(files);
                        FileTasksManager tasksManager = viewModel.fileTasksManager;
                        tasksManager.addTask(task);
                    } else {
                        viewModel.reportError("Empty file list on delete confirmed");
                    }
                    return;
                }
            case 1:
                {
                    FileDeletePresenter presenter = (FileDeletePresenter) this.first;
                    FsFile file = (FsFile) this.second;
                    GsFileViewerViewModel viewModel = presenter.viewModel;
                    // prepareDelete is called on the viewer's view model before the task is added
                    // to its manager.
                    viewModel.prepareDelete(file);
                    // The single file is wrapped in a one-element list, so both delete paths build
                    // DeleteTask from a list.
                    DeleteTask task = new DeleteTask(ListHelpers.listOf(file));
                    FileTasksManager tasksManager = viewModel.tasksManager;
                    tasksManager.addTask(task);
                    return;
                }
            case 2:
                {
                    OpenWithHelper helper = (OpenWithHelper) this.first;
                    Intent intent = (Intent) this.second;
                    // Here which picks the option. 0 routes the intent to the app's own text
                    // viewer, 1 lets the system choose among all handlers, and any other value
                    // does nothing.
                    if (which != 0) {
                        if (which == 1) {
                            // Clearing the package removes any restriction to one app, so intent
                            // resolution considers every matching activity.
                            intent.setPackage(null);
                            helper.openWith(intent);
                        }
                    } else {
                        FileBrowserViewModel viewModel = helper.viewModel;
                        // setClass makes the intent explicit, targeting the text viewer with the
                        // view model's context, before it is posted as an effect.
                        intent.setClass(viewModel.context, GsTextViewerActivity.class);
                        IntentEffect effect = new IntentEffect(intent, null, 6);
                        viewModel.intentEffects.post(effect);
                    }
                    return;
                }
            // Reached for kind 3 and every other kind not matched above.
            default:
                ((PartitionsPresenter) this.first).selectPartition((Partition) this.second);
                return;
        }
    }
}
