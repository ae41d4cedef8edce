package com.evvitia.filesystems.file.operations

import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl
import java.io.File
import java.util.Locale

/**
 * A file or folder of any file system, as the engine lists it: the name on the file system
 * (realName) and the name shown (displayName), its kind, size, times, the engine's attribute bits
 * and its url.
 */
data class FsFile(
    val realName: String,
    val displayName: String,
    val isFolder: Boolean,
    val isLink: Boolean,
    val isHidden: Boolean,
    val sizeBytes: Long,
    val modificationTimeSecs: Long,
    val creationTimeSecs: Long,
    val attributes: Long,
    val areAttrsKnown: Boolean,
    val url: FsUrl,
    val mimeType: String
) : Parcelable {

    enum class Type { Image, Audio, Video, TextDocument, PdfDocument, Unknown }

    /** Ordinals are the icon indexes of the file lists. */
    enum class Format(vararg val extensions: String) {
        ZIP("zip", "7z", "tar", "gz", "tgz", "bz2", "xz"),
        RAR("rar"),
        DLL("dll", "so"),
        DOC("doc", "docx", "odt", "rtf"),
        EXE("exe", "msi", "bat", "sh"),
        HTM("htm", "html", "xhtml"),
        JS("js", "json"),
        PDF("pdf"),
        PPT("ppt", "pptx", "odp"),
        TXT("txt", "log", "md", "csv"),
        XLS("xls", "xlsx", "ods"),
        XML("xml"),
        APK("apk"),
        CSS("css"),
        SVG("svg"),
        TIF("tif", "tiff"),
        UNKNOWN
    }

    val fsType: FsType get() = url.fsType

    val parentUrl: FsUrl get() = url.parentUrl

    val extension: String get() = realName.substringAfterLast('.', "")

    val type: Type get() = typeFromMimeType(mimeType)

    val format: Format get() = formatOf(realName)

    val isFolderOrFolderLink: Boolean get() = isFolder

    val isFileOrFileLink: Boolean get() = !isFolder

    /** The engine forbids copying the item (attribute bit 0). */
    val cannotCopy: Boolean get() = attributes and ATTR_NO_COPY != 0L

    /** The engine forbids moving or deleting the item (attribute bit 1). */
    val cannotMoveOrDelete: Boolean get() = attributes and ATTR_NO_MOVE_DELETE != 0L

    /** The engine marks the folder read-only (ATTR_READONLY, as GSFile reads it): no folder or pasted file can go in. */
    val cannotCreateFolders: Boolean get() = attributes and ATTR_READONLY != 0L

    val cannotPasteFiles: Boolean get() = cannotCreateFolders

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(realName)
        dest.writeString(displayName)
        dest.writeInt(if (isFolder) 1 else 0)
        dest.writeInt(if (isLink) 1 else 0)
        dest.writeInt(if (isHidden) 1 else 0)
        dest.writeLong(sizeBytes)
        dest.writeLong(modificationTimeSecs)
        dest.writeLong(creationTimeSecs)
        dest.writeLong(attributes)
        dest.writeInt(if (areAttrsKnown) 1 else 0)
        dest.writeInt(1)
        url.writeToParcel(dest, flags)
        dest.writeString(mimeType)
    }

    companion object {
        const val ATTR_NO_COPY = 1L
        const val ATTR_NO_MOVE_DELETE = 2L
        const val ATTR_READONLY = 0x10000000L

        @JvmField
        val CREATOR: Parcelable.Creator<FsFile> = object : Parcelable.Creator<FsFile> {
            override fun createFromParcel(parcel: Parcel) = FsFile(parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(),
                parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0,
                parcel.readInt().let { FsUrl.CREATOR.createFromParcel(parcel) }, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<FsFile>(size)
        }

        /** A folder whose attributes are not known yet, at path under the root url. */
        @JvmStatic
        fun createFolderFile(path: String, rootUrl: FsUrl): FsFile {
            val name = path.substringAfterLast(File.separator)
            return FsFile(name, name, true, false, false, 0, 0, 0, 0, false, rootUrl.createFileUrl(path), "")
        }

        /** An item known only by its path under the root url: a folder until the engine tells more. */
        @JvmStatic
        fun fromPath(path: String, rootUrl: FsUrl): FsFile = createFolderFile(path, rootUrl)

        @JvmStatic
        fun create(rootUrl: FsUrl, path: String): FsFile = createFolderFile(path, rootUrl)

        @JvmStatic
        fun formatOf(fileName: String): Format {
            val ext = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
            return Format.values().firstOrNull { ext in it.extensions } ?: Format.UNKNOWN
        }

        @JvmStatic
        fun getMimeType(fileName: String): String =
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)) ?: ""

        @JvmStatic
        fun typeFromMimeType(mimeType: String): Type = when {
            mimeType.startsWith("image/") -> Type.Image
            mimeType.startsWith("audio/") -> Type.Audio
            mimeType.startsWith("video/") -> Type.Video
            mimeType.startsWith("text/") -> Type.TextDocument
            mimeType == "application/pdf" -> Type.PdfDocument
            else -> Type.Unknown
        }
    }
}
