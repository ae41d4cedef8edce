/*
 * Models one file-system entry (file, folder or link) and lets Android components pass it as a
 * Parcelable. Its location is kept as a root FsUrl plus a folder path and a name, and the parent
 * url, url and path are built from these on first read. Two bit fields, abilitiesBits and
 * attrBits, hold per-entry flags: the private checks test them with masks, and the cannot*
 * properties combine them into permissions. Instances come from create, createFromPath or
 * createFromParcel. The fields and rootUrl must be set before any lazy property is read, because
 * each lazy property caches its first result.
 */
package com.evvitia.miravia.api.core

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.types.FsType
import com.evvitia.miravia.api.utils.AccountPrefixes
import java.io.File
import java.util.concurrent.TimeUnit

class GSFile() : Parcelable {

    /**
     * True when the entry is read-only, cannot hold files or cannot create folders. It is computed
     * once, so later changes to attrBits or abilitiesBits are not seen.
     */
    private val cannotCreateFiles by lazy {
        readOnly() || cannotHaveFiles() || cannotCreateFolders()
    }
    val cannotPasteFiles by lazy { cannotCreateFiles }

    @JvmField
    var name: String = ""
    @JvmField
    var folder: String = ""
    @JvmField
    var isFolder: Boolean = false
    @JvmField
    var isLink: Boolean = false
    @JvmField
    var isFile: Boolean = false
    @JvmField
    var displayName: String = ""

    @JvmField
    var attrBits: Long = 0
    @JvmField
    var abilitiesBits: Long = 0

    /**
     * Mirrors cannotCreateFiles rather than the folder bit alone. The call with parentheses inside
     * that lazy goes to the private function of the same name.
     */
    val cannotCreateFolders by lazy { cannotCreateFiles }
    val cannotCopy by lazy { isDisk() }
    /**
     * For example, abilitiesBits 0x8 leaves cannotCopy false but makes this true, while 0x4 makes
     * both true.
     */
    val cannotMoveOrDelete by lazy { isDisk() || cannotRenameOrDelete() }

    /**
     * Must be assigned before url, path, fsType, equals or hashCode are used. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rootUrl: FsUrl
    @JvmField
    var size: Long = 0
    @JvmField
    var timeModification: Long = 0

    val path: String
        get() = url.path

    val parentUrl: FsUrl by lazy {
        rootUrl.createFileUrl(folder)
    }

    /**
     * Built once from rootUrl, folder and name. If any of them is reassigned later, this keeps the
     * old url.
     */
    val url: FsUrl by lazy {
        parentUrl.createChild(realName)
    }

    val fullPathWithoutScheme: String get() = url.urlAfterPrefix
    val fullPathWithScheme: String get() = url.getFullUrl()
    val fileSystemType: FileSystemType
        get() = FileSystemType.fromFsType(fsType)!!
    val fsType: FsType get() = rootUrl.fsType
    val pathWithUserSchemeForCache: String
        get() {
            val accountId = rootUrl.accountId
            // The account prefix is added only for a non-empty account id; otherwise the result is
            // the plain full url.
            return (if (accountId.isNotEmpty()) AccountPrefixes.prefixFor(accountId) else "") + url.getFullUrl()
        }
    val realName: String get() = name
    /**
     * timeModification is held in seconds; for example, 1700 becomes 1,700,000 ms.
     */
    val modTimeMilliseconds: Long get() = TimeUnit.SECONDS.toMillis(timeModification)

    // Falls back to the real name when no display name is set.
    fun getDisplayName(): String {
        return if (displayName.isEmpty()) name else displayName
    }

    private fun cannotCreateFolders(): Boolean {
        return abilitiesBits and AB_CANNOT_CREATE_FOLDERS != 0L
    }

    private fun cannotHaveFiles(): Boolean {
        return abilitiesBits and AB_CANNOT_HAVE_FILES != 0L
    }

    fun isDisk(): Boolean {
        return abilitiesBits and AB_IS_DISK != 0L
    }

    private fun cannotRenameOrDelete(): Boolean {
        return abilitiesBits and AB_CANNOT_MOVE != 0L
    }

    private fun isFolder(): Boolean {
        return isFolder && !isLink
    }

    private fun isFolderLink(): Boolean {
        return isLink && !isFile
    }

    fun isFolderOrFolderLink(): Boolean {
        // For example, isLink true with isFile false counts as a folder link even when isFolder is
        // false, and isFolder true with isLink true counts only through that link rule.
        return isFolder() || isFolderLink()
    }

    private fun readOnly(): Boolean {
        return attrBits and ATTR_READONLY != 0L
    }

    fun isHidden(): Boolean {
        return attrBits and ATTR_HIDDEN != 0L
    }

    fun isRemoteRoot(): Boolean {
        return fileSystemType == FileSystemType.GS_REMOTE && isRootFile()
    }

    fun isRootFile(): Boolean {
        // The root entry is the one whose url path is empty.
        return path.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes exactly, rather than with instanceof, keeps equality symmetric when
        // subclasses are involved.
        if (javaClass != other?.javaClass) return false

        other as GSFile

        if (name != other.name) return false
        if (isFolder != other.isFolder) return false
        if (isLink != other.isLink) return false
        if (isFile != other.isFile) return false
        if (displayName != other.displayName) return false
        if (size != other.size) return false
        if (attrBits != other.attrBits) return false
        if (abilitiesBits != other.abilitiesBits) return false
        if (timeModification != other.timeModification) return false
        if (folder != other.folder) return false
        // Checks the same fields that hashCode mixes in. The lazy values are left out, since they
        // derive from these fields.
        if (rootUrl != other.rootUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isFolder.hashCode()
        result = 31 * result + isLink.hashCode()
        result = 31 * result + isFile.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + attrBits.hashCode()
        result = 31 * result + abilitiesBits.hashCode()
        result = 31 * result + timeModification.hashCode()
        result = 31 * result + folder.hashCode()
        result = 31 * result + rootUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "GSFile folder: $folder name: $name size: $size"
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, so changing one side alone
     * misreads every later value. A null string or null rootUrl throws IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: throw IllegalArgumentException("name can't be null")
        folder = parcel.readString() ?: throw IllegalArgumentException("name can't be null")
        isFolder = parcel.readByte() != 0.toByte()
        isLink = parcel.readByte() != 0.toByte()
        isFile = parcel.readByte() != 0.toByte()
        displayName = parcel.readString() ?: throw IllegalArgumentException("displayName can't be null")
        attrBits = parcel.readLong()
        abilitiesBits = parcel.readLong()
        rootUrl = parcel.readParcelable(FsUrl::class.java.classLoader)
            ?: throw IllegalArgumentException("connectionInfo can't be null")
        size = parcel.readLong()
        timeModification = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(folder)
        parcel.writeByte(if (isFolder) 1 else 0)
        parcel.writeByte(if (isLink) 1 else 0)
        parcel.writeByte(if (isFile) 1 else 0)
        parcel.writeString(displayName)
        parcel.writeLong(attrBits)
        parcel.writeLong(abilitiesBits)
        parcel.writeParcelable(rootUrl, flags)
        parcel.writeLong(size)
        parcel.writeLong(timeModification)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GSFile> {

        /**
         * Flags in abilitiesBits, tested by masking. Several can be set at once; for example, 0x5
         * means both no files and disk.
         */
        private const val AB_CANNOT_HAVE_FILES = 0x00000001L

        private const val AB_CANNOT_CREATE_FOLDERS = 0x00000002L

        private const val AB_IS_DISK = 0x00000004L
        private const val AB_CANNOT_MOVE = 0x00000008L

        /**
         * Flags in attrBits for hidden and read-only entries.
         */
        private const val ATTR_HIDDEN = 0x40000000L

        private const val ATTR_READONLY = 0x10000000L

        override fun createFromParcel(parcel: Parcel): GSFile {
            return GSFile(parcel)
        }

        override fun newArray(size: Int): Array<GSFile?> {
            return arrayOfNulls(size)
        }

        /**
         * Leaves size, timeModification and both bit fields at zero, so the entry has no flags
         * until the caller sets them, before any lazy permission is read.
         */
        fun create(name: String, folder: String, isFolder: Boolean, isLink: Boolean, isFile: Boolean, displayName: String, rootUrl: FsUrl): GSFile {
            val gsFile = GSFile()
            gsFile.name = name
            gsFile.folder = folder
            gsFile.isFolder = isFolder
            gsFile.isLink = isLink
            gsFile.isFile = isFile
            gsFile.displayName = displayName
            gsFile.rootUrl = rootUrl
            return gsFile
        }

        // Splits the path into the parent folder and the last segment, used as the folder's name.
        fun createFromPath(path: String, rootUrl: FsUrl): GSFile {
            // For example, with '/' as the separator, 'a/b/c' gives folder 'a/b' and name 'c'. 'c'
            // alone gives an empty folder, and 'a/b/' gives an empty name.
            return create(
                    path.substringAfterLast(File.separator),
                    path.substringBeforeLast(File.separator, missingDelimiterValue = ""),
                    isFolder = true,
                    isLink = false,
                    isFile = false,
                    displayName = "",
                    rootUrl = rootUrl)
        }
    }
}
