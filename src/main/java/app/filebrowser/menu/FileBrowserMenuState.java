/*
 * Immutable snapshot of what the file browser menu should show: the tasks offered, the paste,
 * selection and hidden-file flags, the adapter buttons, the access button and a cancellable task
 * type. Every field is final and set once in the constructor, so a change means building a new
 * instance. equals and hashCode cover all eight fields, so two snapshots compare equal only when
 * every value matches.
 */
package app.filebrowser.menu;

import com.evvitia.filesystems.connections.FsAdapter;
import com.evvitia.filesystems.file.operations.tasks.FileTask;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileBrowserMenuState {
    public final List availableTasks;
    public final boolean disablePaste;
    public final boolean selectionMode;
    public final boolean showHidden;
    /**
     * May be null, like disableAdapterButton and cancelTask; equals compares these by reference
     * and hashCode counts null as 0.
     */
    public final FsAdapter enableAdapterButton;
    public final FsAdapter disableAdapterButton;
    public final boolean grantAccessButtonVisible;
    public final FileTask.Type cancelTask;

    public FileBrowserMenuState(List availableTasks, boolean disablePaste, boolean selectionMode, boolean showHidden, FsAdapter enableAdapterButton, FsAdapter disableAdapterButton, boolean grantAccessButtonVisible, FileTask.Type cancelTask) {
        // Fails at once on a null task list, which lets equals and hashCode use availableTasks
        // without a null check.
        Intrinsics.checkNotNullParameter(availableTasks, "availableTasks");
        this.availableTasks = availableTasks;
        this.disablePaste = disablePaste;
        this.selectionMode = selectionMode;
        this.showHidden = showHidden;
        this.enableAdapterButton = enableAdapterButton;
        this.disableAdapterButton = disableAdapterButton;
        this.grantAccessButtonVisible = grantAccessButtonVisible;
        this.cancelTask = cancelTask;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileBrowserMenuState)) {
            return false;
        }
        FileBrowserMenuState fileBrowserMenuState = (FileBrowserMenuState) obj;
        // areEqual is a null-safe equals, so the lists are compared by their contents, element by
        // element.
        if (!Intrinsics.areEqual(this.availableTasks, fileBrowserMenuState.availableTasks)) {
            return false;
        }
        if (this.disablePaste != fileBrowserMenuState.disablePaste) {
            return false;
        }
        if (this.selectionMode != fileBrowserMenuState.selectionMode) {
            return false;
        }
        if (this.showHidden != fileBrowserMenuState.showHidden) {
            return false;
        }
        // FsAdapter and FileTask.Type are enums, so comparing references here is the same as
        // comparing values.
        if (this.enableAdapterButton != fileBrowserMenuState.enableAdapterButton) {
            return false;
        }
        if (this.disableAdapterButton != fileBrowserMenuState.disableAdapterButton) {
            return false;
        }
        // The last two fields share one return: the result is true only when the access flag and
        // the cancel task type both match.
        if (this.grantAccessButtonVisible == fileBrowserMenuState.grantAccessButtonVisible) {
            return this.cancelTask == fileBrowserMenuState.cancelTask;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses a multiplier of 31, and each boolean adds 1231 for true or 1237 for false, as
        // Boolean.hashCode does. Example: an empty list hashes to 1, and with all three flags
        // false the sum is ((1*31+1237)*31+1237)*31+1237 = 1258132, which is then multiplied by 31
        // before the adapter term.
        int hashCode = ((((((this.availableTasks.hashCode() * 31) + (this.disablePaste ? 1231 : 1237)) * 31) + (this.selectionMode ? 1231 : 1237)) * 31) + (this.showHidden ? 1231 : 1237)) * 31;
        FsAdapter enableAdapter = this.enableAdapterButton;
        // A null adapter adds 0 before the next multiply.
        int i = (hashCode + (enableAdapter == null ? 0 : enableAdapter.hashCode())) * 31;
        FsAdapter disableAdapter = this.disableAdapterButton;
        int i2 = ((i + (disableAdapter == null ? 0 : disableAdapter.hashCode())) * 31 + (this.grantAccessButtonVisible ? 1231 : 1237)) * 31;
        FileTask.Type fileTask$Type = this.cancelTask;
        return i2 + (fileTask$Type != null ? fileTask$Type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FileBrowserMenuState(availableTasks=" + this.availableTasks + ", disablePaste=" + this.disablePaste + ", selectionMode=" + this.selectionMode + ", showHidden=" + this.showHidden + ", enableAdapterButton=" + this.enableAdapterButton + ", disableAdapterButton=" + this.disableAdapterButton + ", grantAccessButtonVisible=" + this.grantAccessButtonVisible + ", cancelTask=" + this.cancelTask + ")";
    }
}
