/*
 * Builds the list of storage partitions the app offers, choosing a discovery method by platform
 * level and by whether the storage service could be obtained. loadPartitions picks one collector,
 * falls back to the file-based scan when that collector throws, appends a root entry and publishes
 * the result in the volatile partitions property. The file-based scan collects MountedFolder
 * entries through PartitionScanner from vold.fstab, files in the root directory and /proc/mounts,
 * then marks the primary external directory and converts each folder into a Partition. Free and
 * total space come from StatFs in getSpaceInfo. Subclasses only decide whether the root entry is
 * displayable.
 */
package com.evvitia.filesystems.partitions

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.worker.StorageIsBrokenException
import com.evvitia.lib_util.mounts.MountedPartition
import storage.mounts.MountedFolder
import storage.mounts.PartitionScanner
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.util.StringTokenizer

@Suppress("LocalVariableName")
abstract class UnixPartitionsManager(
  val application: Application,
  val permissionsManager: AppPermissionsManager,
  val logger: AppLogger
) {

  /**
   * Passed into every PartitionScanner call so that scanner messages are logged under this class's
   * tag.
   */
  private val traceLog: (String) -> Unit = { message -> logger.debug("UnixPartitionsManager", message) }

  /**
   * Null when the service lookup returns nothing or another type; useFstabScan turns that null
   * into a permanent switch to the file-based scan.
   */
  private val storageManager: StorageManager? = application.getSystemService(Context.STORAGE_SERVICE) as? StorageManager

  /**
   * loadPartitions replaces the whole list in a single assignment, and the volatile write lets
   * other threads read the newest list.
   */
  @Volatile
  var partitions: List<Partition> = emptyList()
    private set

  /**
   * A constant true here; getSpaceInfo returns null only if this is false.
   */
  val spaceInfoEnabled = true

  /** Folders can be granted through the system folder picker (document trees). */
  val supportsWritableFolders: Boolean
    get() = PartitionsManager.isDocumentApiAvailable()

  /**
   * collectStorageVolumes sets this to true when a secondary volume has no uuid and its
   * description becomes the name; nothing in this class resets it.
   */
  @Volatile
  var usesDescriptionName = false

  /** Whether the root file system is offered (a preference of the app). */
  abstract fun isUnixPartitionsEnabled(): Boolean

  // Falls back to the file based scan when storage volumes cannot be queried
  private val useFstabScan: Boolean by lazy {
    // Evaluated once on first access, which is safe because storageManager is assigned only at
    // construction.
    storageManager == null
  }

  /**
   * Scans fstab files and /proc/mounts for partitions
   */
  private fun collectLegacyPartitions(): ArrayList<Partition> {
    // Names given to new entries are "SDCard" plus the list size plus one, so they depend on how
    // many folders were already added when a line is processed.
    val foundPartitions = arrayListOf<MountedFolder>()

    // Compared against the first column of each /proc/mounts line, the device field.
    val ignoredTypes = PartitionScanner.IGNORED_FS_TYPES

    //-- add the primary path of SD-Card from the Environment API
    PartitionScanner.addPartition(foundPartitions, Environment.getExternalStorageDirectory(), "SDCard1", null, traceLog)
// -- read all path of internal and external SD-Card from fstab, vold and mountPoints

    //-- first we check vold.fstab
    try {
      val file = File("/system/etc/vold.fstab")
      if (file.exists()) logger.debug("W6.b", "path exists")
      if (file.exists() && file.canRead()) {
        traceLog("Start to analyze FStab API 16")
        logger.debug("W6.b", "path exists && can read")
        val input = FileInputStream(file)

        // The buffer is sized from available(), and each read splits the whole buffer on newlines.
        // A line counts only when it has at least four whitespace-separated fields and its first
        // field has no '#'; the third field is the path, so "a b /mnt/x c" yields /mnt/x.
        val bytes = ByteArray(input.available())
        while (input.read(bytes) > 0) {
          val array = String(bytes).split("\n".toRegex()).toTypedArray()
          val lines = array
          val count = array.size
          for (index in 0 until count) {
            val line = lines[index]
            logger.debug("W6.b", "line: $line")
            if (line.split("\\s+".toRegex()).toTypedArray().size >= 4 && !line.split("\\s+".toRegex()).toTypedArray()[0].contains("#")) {
              try {
                val path = line.split("\\s+".toRegex()).toTypedArray()[2]
                val nFile = File(path)
                if (nFile.exists() && nFile.isDirectory) {
                  // Only paths that exist and are directories become candidates.
                  PartitionScanner.addPartition(foundPartitions, nFile, "SDCard" + (foundPartitions.size + 1), null, traceLog)
                }
              } catch (ex: Exception) {
                logger.logInfoTagged("W6.b", "Read pathes from fstab error:${ex.message}")
              }
            }
          }
        }
        input.close()
      }
    } catch (ex: Exception) {
      logger.debug("W6.b", "getFstab Error: " + ex.message)
    }

    //-- second we check the fstab files in the root directory
    File("/").listFiles(PartitionScanner.cache)?.let { files ->
      try {
        files.forEach { file ->
          logger.debug("W6.b", "getFstab path: *${file.name}*")
          if (file.exists()) logger.debug("W6.b", "path exists")
          if (file.exists() && file.canRead()) {
            traceLog("Start to analyze vold API > 16")
            logger.debug("W6.b", "path exists && can read")
            val input = FileInputStream(file)

            val bytes = ByteArray(input.available())
            while (input.read(bytes) > 0) {
              val array = String(bytes).split("\n".toRegex()).toTypedArray()
              val lines = array
              val count = array.size
              for (index in 0 until count) {
                val line = lines[index]
                logger.debug("W6.b", "line: $line")
                if (line.split("\\s+".toRegex()).toTypedArray().size >= 4 && !line.split("\\s+".toRegex()).toTypedArray()[0].contains("#")) {
                  try {
                    val nFile = File(line.split("\\s+".toRegex()).toTypedArray()[2])
                    if (nFile.exists() && nFile.isDirectory)
                      PartitionScanner.addPartition(foundPartitions, nFile, "SDCard" + (foundPartitions.size + 1), null, traceLog)
                  } catch (ex: Exception) {
                    logger.logInfoTagged("W6.b", "Read paths from fstab error:${ex.message}")
                  }
                }
              }
            }
            input.close()
          }
        }
      } catch (ex: Exception) {
        logger.debug("W6.b", "getFstab Error: " + ex.message)
      }
    }

    //-- third we read mounts point
    var bufReader: BufferedReader? = null // /proc/mounts
    try {
      bufReader = BufferedReader(FileReader("/proc/mounts"))

      traceLog("Start to analyze /proc/mounts")
      var currentLine: String? = bufReader.readLine()
      while (currentLine != null) {
        traceLog("Found line: $currentLine")

        // Fields are split on single spaces in the order device, mount point, type; each nextToken
        // is called only after the checks on the previous field pass.
        val tokenizer = StringTokenizer(currentLine, " ")
        val device = tokenizer.nextToken()

        var isIgnored = false
        for (i in ignoredTypes.indices) {
          if (ignoredTypes[i] == device) {
            isIgnored = true
            break
          }
        }
        // Every skip reads the next line before continue, because the loop only tests currentLine
        // and would otherwise repeat the same line forever.
        if (isIgnored) {
          currentLine = bufReader.readLine()
          continue
        }
        if (device.startsWith("/dev/block/")) {
          currentLine = bufReader.readLine()
          continue
        }

        val mountPoint = tokenizer.nextToken()
        // Mount points containing one of the system directory names are dropped, as are
        // /apex/com.android mounts and virtual file system types below.
        if (PartitionScanner.containsPathPart(PartitionScanner.SYSTEM_DIR_NAMES, mountPoint)) {
          currentLine = bufReader.readLine()
          continue
        }
        if (mountPoint.startsWith("/apex/com.android")) {
          currentLine = bufReader.readLine()
          continue
        }

        val type = tokenizer.nextToken()
        val isVirtualFst = PartitionScanner.VIRTUAL_FS_TYPES.any { it == type }
        if (isVirtualFst) {
          currentLine = bufReader.readLine()
          continue
        }

        logger.debug("W6.b", "File test : $device with path $mountPoint")

        val partitionNameId = "SDCard" + (foundPartitions.size + 1)
        val nFile = File(mountPoint)
        PartitionScanner.addPartition(foundPartitions, nFile, partitionNameId, type, traceLog)

        currentLine = bufReader.readLine()
      }
    } catch (ex: Exception) {
      // Any exception, such as a line with too few tokens, ends the /proc/mounts scan, but folders
      // found before it are kept.
      logger.logInfoTagged("W6.b", ex.message.orEmpty())
    } finally {
      traceLog("Finish /proc/mounts analyzing")
      try {
        bufReader?.close()
      } catch (e: IOException) {

      }
    }

    //-- now, we generate the result
    val result = arrayListOf<Partition>()
    val external = Environment.getExternalStorageDirectory()
    logger.debug("W6.b", "UpTyF: found external: " + external)
    var isfound = false
    // The primary external directory is found by File equality, flagged as mounted and handed back
    // to insertPartition with true.
    for (folder in foundPartitions) {
      if (folder.path == external) {
        isfound = true
        folder.mounted = true
        PartitionScanner.insertPartition(foundPartitions, folder, true)
        break
      }
    }

    // When no scanned folder matches, a synthetic SDCard1 entry is built. Emulated storage is
    // marked encrypted and INTERNAL, the entry is read-only unless the state is MEDIA_MOUNTED, and
    // it is inserted only for the mounted, read-only or shared states.
    if (!isfound) {
      logger.debug("W6.b", "Primary not found ")
      MountedFolder("SDCard1", external, "UNKNOWN").apply {
        mounted = true
        encrypted = Environment.isExternalStorageEmulated()
        location = if (encrypted) MountedPartition.Location.INTERNAL else MountedPartition.Location.EXTERNAL
        restricted = Environment.isExternalStorageRemovable()
        val state = Environment.getExternalStorageState()
        readOnly = state != Environment.MEDIA_MOUNTED
        if (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY
            || state == Environment.MEDIA_SHARED
        ) PartitionScanner.insertPartition(foundPartitions, this, true)
      }
    }
    logger.debug("W6.b", " <<----- ")

    foundPartitions.forEach {
      val path = it.path.absolutePath
      // Non-primary folders take the last path segment as name, or the folder's own name when that
      // segment is empty, as for "/".
      val name = if (it.mounted) "Device Storage" else
        it.path.name.ifEmpty { it.name }
      val type = if (it.mounted) PartitionType.DEVICE_STORAGE else PartitionType.SD_CARD
      val partSpaceInfo = getSpaceInfo(path)
      // Only the mounted primary entry can be writable, and only when the legacy storage
      // permission is not needed.
      result += Partition(name, path, type, FsType.LOCAL_UNIX,
        writable = it.mounted && !permissionsManager.needsLegacyStoragePermission(), accessIntent = null,
        spaceInfo = partSpaceInfo, displayable = true)
    }
    return result
  }

  @RequiresApi(Build.VERSION_CODES.N)
  private fun collectStorageVolumes(): List<Partition> {

    // A secondary volume is named by its uuid, or by its description when the uuid is null or
    // empty; if both are empty the exception reaches loadPartitions, which falls back to the
    // file-based scan.
    return storageManager!!.storageVolumes.map {

      var name = if (it.isPrimary)
        "Device Storage"
      else
        it.uuid.orEmpty().ifEmpty {
          usesDescriptionName = true
          val description = it.getDescription(application).orEmpty()
          description.ifEmpty { throw IllegalStateException("Storage description is empty") }
        }
      // Only the primary volume gets a real directory path; a secondary volume's path is its name,
      // and access to it goes through the intent below.
      val path = if (it.isPrimary) Environment.getExternalStorageDirectory().absolutePath else name
      val type = if (it.isPrimary) PartitionType.DEVICE_STORAGE else PartitionType.SD_CARD

      val mounted = it.isPrimary && !permissionsManager.needsLegacyStoragePermission()
      val openTreeIntent = if (it.isPrimary)
        null
      else if (isAndroidQOrLater)
        it.createOpenDocumentTreeIntent()
      else
        @Suppress("DEPRECATION")
        it.createAccessIntent(null)

      // Space is computed only for the primary volume, since the others have no usable path.
      val partitionSpaceInfo = if (it.isPrimary) getSpaceInfo(path) else null

      return@map Partition(name, path, type,
        FsType.LOCAL_UNIX, mounted, openTreeIntent, partitionSpaceInfo, displayable = true)
    }
  }

  @RequiresApi(Build.VERSION_CODES.R)
  @Throws(StorageIsBrokenException::class)
  private fun collectVolumeDirectories(): List<Partition> {

    return storageManager!!.storageVolumes.map {
      // A volume without a directory aborts the whole mapping with StorageIsBrokenException, which
      // loadPartitions logs before falling back to the file-based scan.
      val directory = it.directory ?: throw StorageIsBrokenException()
      var name = it.uuid?.ifEmpty { directory.name } ?: directory.name
      val path = directory.absolutePath
      if (it.isPrimary) name = "Device Storage"
      val type = if (it.isPrimary) PartitionType.DEVICE_STORAGE else PartitionType.SD_CARD

      // The same flag applies to every volume, based only on whether all-files access is still
      // needed.
      val mounted = !permissionsManager.needsAllFilesAccess()
      val partitionSpaceInfo = getSpaceInfo(path)

      return@map Partition(name, path, type, FsType.LOCAL_UNIX, mounted, null,
        partitionSpaceInfo, displayable = true)
    }
  }

  private fun getSpaceInfo(path: String): PartitionSpaceInfo? {
    return try {
      if (spaceInfoEnabled.not()) return null
      // StatFs throws for an unusable path, and the result is then null. For example, 1000
      // available blocks of 4096 bytes give 4,096,000 available bytes.
      val stat = StatFs(path)
      val blockSize: Long = stat.blockSizeLong
      val availableBlocks: Long = stat.availableBlocksLong
      val totalBlocks: Long = stat.blockCountLong
      val availableBytes = availableBlocks * blockSize
      val totalBytes = totalBlocks * blockSize
      PartitionSpaceInfo(availableBytes, totalBytes)
    } catch (ex: Throwable) {
      logger.logError("UnixPartitionsManager", "Cannot compute space info", ex)
      null
    }
  }

  fun loadPartitions() {

    // Order of choice: no storage service uses the file scan, R or later uses volume directories,
    // N up to Q uses storage volumes, and anything older uses the file scan. Any throwable retries
    // with the file scan, and a second failure gives an empty list.
    val mountedPartitions = try {
      if (useFstabScan)
        collectLegacyPartitions()
      else if (isAndroidROrLater)
        collectVolumeDirectories()
      else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        collectStorageVolumes()
      else
        collectLegacyPartitions()
    } catch (ex: Throwable) {
      try {
        if (ex is StorageIsBrokenException)
          logger.logError("UnixPartitionsManager", "Error on getting partitions", ex)
        else
          logger.logException(ex)
        collectLegacyPartitions()
      } catch (ex: Throwable) {
        logger.logException(ex)
        emptyList()
      }
    }

    // Root has an empty path and is always mounted; it is offered only when the app enables it.
    val root = Partition("Root", "", PartitionType.ROOT, FsType.LOCAL_UNIX,
        writable = true, accessIntent = null, spaceInfo = null,
        displayable = isUnixPartitionsEnabled())

    // Root is appended last, so the published list always has at least one entry even when
    // discovery fails.
    partitions = mountedPartitions + root
  }

  companion object {
    /**
     * Both flags are computed once from SDK_INT, when the companion object is initialized.
     */
    val isAndroidQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    val isAndroidROrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
  }
}
