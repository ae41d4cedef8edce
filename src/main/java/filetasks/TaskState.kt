/*
 * Holds the mutable selection for a file task: files, type, target url and the overwrite and merge
 * flags. Each change pushes Unit into stateEvent through stateUpdated.
 */
package filetasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.util.async.MutableObservable
import java.util.concurrent.CopyOnWriteArrayList

class TaskState(
) {
    val stateEvent = MutableObservable(Unit)
    var stateUpdated by stateEvent

    val files = CopyOnWriteArrayList<FsFile>()
    val listeners = CopyOnWriteArrayList<Any>()

    var type: Type? = null

    var overwrite: Boolean? = null
    var merge: Boolean? = null

    var pendingType: Type? = null

    var url: FsUrl? = null

    fun reset() {
        type = null
        url = null
        overwrite = null
        merge = null
        pendingType = null
        files.clear()
        listeners.clear()
        stateUpdated = Unit
    }

    /**
     * Saves url before reset and restores it afterwards, so a new selection replaces files, type
     * and flags but keeps the same target; stateEvent is written twice, once in reset and once
     * here.
     */
    fun setFiles(files: List<FsFile>, fileType: Type?) {
        val url = url
        reset()
        this.files.addAll(files)
        this.type = fileType
        this.url = url
        stateUpdated = Unit
    }
}
