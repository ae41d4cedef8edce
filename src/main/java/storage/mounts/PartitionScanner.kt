/*
 * Builds and classifies a list of MountedFolder entries for readable mount points, alongside name
 * tables for filesystem types and system directories. addPartition checks a folder's presence and
 * permissions and logs the attempt through the supplied callback. It then hands new entries to
 * insertPartition, which sets the location, restricted and encrypted flags from Environment and
 * places the entry at the end or front of the list. containsPathPart tests whether any whole path
 * component equals one of the given names.
 */
package storage.mounts

import android.os.Environment
import app.diagnostics.LogFileFilter
import com.evvitia.lib_util.mounts.MountedPartition.Location
import java.io.File
import java.util.Locale
import java.util.StringTokenizer

abstract class PartitionScanner {

    companion object {

        @JvmStatic
        fun addPartition(
            list: ArrayList<MountedFolder>,
            folder: File,
            mountTarget: String,
            fsType: String?,
            ls: (String) -> Unit
        ) {

            // The log line ends with a suffix built from r, w and x; for example, a readable,
            // writable, non-executable folder gives "rw".
            val exists = folder.exists()
            val read = folder.canRead()
            val write = folder.canWrite()
            val exec = folder.canExecute()
            ls(String.format("Try To Add Partition: %s %s ", mountTarget, folder.absolutePath) + (if (read) "r" else "") + (if (write) "w" else "") + (if (exec) "x" else ""))


            if (exists && read) {

                var fsTypeStr = fsType
                if (fsTypeStr == null || fsTypeStr.isEmpty()) {
                    fsTypeStr = "UNKNOWN"
                }

                val partition = MountedFolder(mountTarget, folder, fsTypeStr)
                // An entry that equals one already in the list, as judged by MountedFolder's
                // equals, is skipped before any flags are set.
                if (list.contains(partition)) {
                    return
                }

                partition.readOnly = !folder.canWrite()
                insertPartition(list, partition, false)
                ls(
                    String.format(
                        "Partition: %s: %s added", mountTarget, folder.absolutePath
                    )
                )
            }
        }



        @JvmStatic
        fun insertPartition(
            list: ArrayList<MountedFolder>,
            newPartition: MountedFolder,
            b: Boolean
        ) {

            val path = newPartition.path

            // INTERNAL remains only for the external storage directory when it is emulated. Any
            // other path becomes USB if its lowercased absolute path contains "usb" (e.g.
            // /mnt/media_rw/USB1), otherwise EXTERNAL.
            var location: Location? = Location.INTERNAL
            if (path != Environment.getExternalStorageDirectory() || !Environment.isExternalStorageEmulated()) {

                val absolutePath = path.absolutePath
                if (absolutePath != null && absolutePath.isNotEmpty() && path.absolutePath.lowercase(
                        Locale.getDefault()
                    ).contains("usb")
                ) location = Location.USB
                else location = Location.EXTERNAL

            }
            newPartition.location = location
            // For any path other than the external storage directory, location is never INTERNAL
            // at this point, so restricted is always true.
            if (path == Environment.getExternalStorageDirectory()) newPartition.restricted =
                Environment.isExternalStorageRemovable() else newPartition.restricted =
                location != Location.INTERNAL
            newPartition.encrypted = location == Location.INTERNAL
            // Removing first replaces any equal entry, so the list holds one copy; b set to true
            // puts it at the front.
            list.remove(newPartition)
            if (b) {
                list.add(0, newPartition)
            } else {
                list.add(newPartition)
            }
        }


        @JvmStatic
        fun containsPathPart(target: Array<String>, path: String): Boolean {
            // Matches whole components only: with SYSTEM_DIR_NAMES, "/mnt/asec/x" gives true but
            // "/mnt/asecure" gives false, and an empty path has no tokens and gives false.
            val st = StringTokenizer(path, File.separator)
            while (st.hasMoreElements()) {
                val token = st.nextToken()
                for (string in target) {
                    if (token == string) {
                        return true
                    }
                }
            }
            return false
        }


        @JvmField
        val cache = LogFileFilter(4)

        /**
         * Shares several names with VIRTUAL_FS_TYPES but also lists none, adb, selinuxfs and
         * pstore, which that array lacks.
         */
        @JvmField
        val IGNORED_FS_TYPES = arrayOf(
            "rootfs",
            "tmpfs",
            "devpts",
            "proc",
            "sysfs",
            "none",
            "adb",
            "selinuxfs",
            "debugfs",
            "pstore"
        )

        @JvmField
        val VIRTUAL_FS_TYPES = arrayOf(
            "tmpfs",
            "rootfs",
            "romfs",
            "devpts",
            "sysfs",
            "proc",
            "cgroup",
            "debugfs",
            "sys",
            "tracefs",
        )

        @JvmField
        val SYSTEM_DIR_NAMES = arrayOf(
            "obb",
            "asec",
            "system",
            "preload",
            "idd",
            "oem"
        )

    }



}
