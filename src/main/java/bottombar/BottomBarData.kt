package bottombar

import com.evvitia.filesystems.connections.FsAdapter
import com.evvitia.filesystems.file.operations.tasks.FileTask

/**
 * The file browser's bar state: the folder's actions, whether they are disabled (loading or an
 * empty/failed listing), the selection, the folder adapter in use or offered, whether the folder is
 * a restricted Android data folder, and the clipboard's task when Paste is offered.
 */
data class BottomBarData(
    val tasks: List<FileTask.Type>,
    val disable: Boolean,
    val selectionMode: Boolean,
    val allSelected: Boolean,
    val currentAdapter: FsAdapter?,
    val enableAdapterButton: FsAdapter?,
    val isAndroidData: Boolean,
    val clipboardType: FileTask.Type?
)
