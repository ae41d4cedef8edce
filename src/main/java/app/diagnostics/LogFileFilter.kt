/*
 * Accepts file names by a prefix rule chosen by type; any unlisted type matches names that begin
 * with gs and end in .log.
 */
package app.diagnostics

import java.io.File
import java.io.FilenameFilter

class LogFileFilter(@JvmField val type: Int) : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean {
        return when (type) {
            0 -> name.startsWith("aqs.")
            1 -> name.startsWith(".ae")
            2 -> name.startsWith("event")
            3 -> name.startsWith("event") && !name.endsWith("_")
            4 -> name.startsWith("fstab.")
            else -> name.endsWith(".log") && name.startsWith("gs")
        }
    }
}
