package app.filesystem

import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.connections.FsUrl
import java.io.File

object LocalRootUtils {

    /**
     * The partition url (scheme + path) fills both of the first two fields.
     */
    fun Partition.toFsUrl(): FsUrl =
        FsUrl(qualifiedPath, qualifiedPath, "", "My Device", "local", name, 0, true)

    /**
     * A path without a separator is returned whole.
     */
    fun fileName(path: String) = path.substringAfterLast(File.separator)

}
