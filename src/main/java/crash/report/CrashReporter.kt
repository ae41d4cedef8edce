/*
 * Builds a plain-text device and log dump, and serves as the process-wide uncaught-exception
 * handler. Constructing a CrashReporter installs it as the default handler and keeps the handler
 * it replaced, then passes each crash straight on to that saved handler. buildDebugReport
 * assembles the version and Build fields, an optional error text, and the output of logcat -d. It
 * prefixes the whole text with "[web]" when certain native library paths appear in it.
 */
package crash.report

import android.content.pm.PackageManager
import android.os.Build
import app.di.AppContext
import com.evvitia.miravia.api.logs.Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class CrashReporter(val context: AppContext) : Thread.UncaughtExceptionHandler {

    /**
     * Handler that was installed before this one; null when none was set, in which case
     * uncaughtException does nothing further.
     */
    val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        // Must be read before setDefaultUncaughtExceptionHandler(this); in the reverse order
        // defaultHandler would point to this object and uncaughtException would call itself
        // without end.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Each trimIndent block drops its leading and trailing blank lines, so a field such as Board
     * becomes "Board: X\n". A missing package entry only leaves out the Version line.
     */
    fun buildDebugReport(errors: String): String {
        var sVersionName = ""
        try {
            val pinfo = context.packageManager.getPackageInfo(
                context.packageName,
                0)
            sVersionName = """
				Version: ${pinfo.versionName}
				
			""".trimIndent()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        var result = ""

        result += sVersionName
        result += "Android version: " + Build.VERSION.SDK_INT + "\n"

        result = result.plus("""
			Board: ${Build.BOARD}
			
		""".trimIndent())
        result = result.plus("""
			Bootloader: ${Build.BOOTLOADER}
			
		""".trimIndent())
        result = result.plus("""  
			Brand: ${Build.BRAND}
			
		""".trimIndent())
        result = result.plus("""
			CPU ABI: ${Build.CPU_ABI}
			
		""".trimIndent())
        result = result.plus("""
			CPU ABI2: ${Build.CPU_ABI2}
			
		""".trimIndent())
        result = result.plus("""
			Device: ${Build.DEVICE}
			
		""".trimIndent())
        result = result.plus("""
			Display: ${Build.DISPLAY}
			
		""".trimIndent())
        result = result.plus("""
			Manufacturer: ${Build.MANUFACTURER}
			
		""".trimIndent())
        result = result.plus("""
			Model: ${Build.MODEL}
			
		""".trimIndent())
        result = result.plus("""
			Product: ${Build.PRODUCT}
			
		""".trimIndent())
        result = result.plus("""
			Tags: ${Build.TAGS}
			
		""".trimIndent())

        // An empty errors string adds nothing, not even the Error label.
        if (errors.isNotEmpty()) {
            result = result.plus("\nError: '" + errors + "'\n\n")
        }

        result = result.plus("""
--------------====== logcat =====---------------
""")

        var fullLog = ""
        try {
            // Failures starting or reading logcat are rethrown as RuntimeException, so the caller
            // gets an unchecked exception instead of a partial report.
            val process = Runtime.getRuntime().exec("/system/bin/logcat -d")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val bufferedErrorReader = BufferedReader(InputStreamReader(process.errorStream))

            var line: String? = null;
            var eline: String? = null;
            var localResult = "";
            // The error stream is only read once the output stream is exhausted
            while ({ line = bufferedReader.readLine(); line }() != null || { eline = bufferedErrorReader.readLine(); eline }() != null) {
                if (line != null) {
                    localResult = localResult.plus("""
    $line
    
    """.trimIndent())
                }
                if (eline != null) {
                    localResult = localResult.plus("""
    $eline
    
    """.trimIndent())
                }
                // eline is not reassigned while the output stream still yields lines, so this
                // reset keeps a stale error line from being appended again.
                eline = null
            }
            bufferedReader.close()
            bufferedErrorReader.close()
            process.waitFor()
            fullLog = localResult;
        } catch (e: IOException) {
            throw RuntimeException(e);
        } catch (e: InterruptedException) {
            throw RuntimeException(e);
        }
        result = result.plus(fullLog)

        // A match on any of these paths only adds a leading "[web]" tag; the report text itself is
        // kept whole.
        if (result.contains("/system/lib/libwebcore.so")
            || result.contains("/system/lib/lib__bcore.so")
            || result.contains("/data/data/com.adobe.flashplayer/lib/libflashplayer.so")
            || result.contains("/system/lib/libchromium")
        ) {
            Logger.debug("Dump filter", "log was filtered")
            result = "[web]".plus(result)
        }

        return result
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        defaultHandler?.uncaughtException(thread, e)
    }

    companion object {

        /**
         * Exposed to Java as a static field; stays null until a caller assigns it.
         */
        @JvmField
        var instance: CrashReporter? = null
    }

}
