package app.filesystem

import app.partition.Partition
import com.evvitia.filesystems.connections.FsUrl
import java.io.File

object LocalRootUtils {

    /**
     * The partition url fills both of the first two fields.
     */
    fun Partition.toFsUrl(): FsUrl =
        FsUrl(url, url, "", "My Device", "local", name, 0, true)

    /**
     * A path without a separator is returned whole.
     */
    fun fileName(path: String) = path.substringAfterLast(File.separator)

}
