/*
 * Classifies stored items by a numeric code, a file extension and a sort position, and turns codes
 * and extensions back into constants. The companion does the lookups. A code must match exactly or
 * an exception is thrown. An extension is lower-cased and falls back to UNKNOWN, and an empty
 * extension means FOLDER. The static helpers all, fromValue and getExtensionType only forward to
 * the companion.
 */
package com.evvitia.lib_util.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Keep
public enum FileType {
    /**
     * Each constant carries its code, which equals its position in this list, its extension and
     * its sort position; the sort positions are all distinct, running from -1 for UNKNOWN up to 8.
     */
    UNKNOWN(0, "-u-", -1),
    PASSCARD(1, "rfp", 1),
    BOOKMARK(2, "rfb", 2),
    SEARCHCARD(3, "rfq", 6),
    BLOCKINGPASSCARD(4, "rfx", 8),
    IDENTITY(5, "rft", 3),
    CONTACT(6, "rfc", 4),
    SAFENOTE(7, "rfn", 5),
    /**
     * Both folder kinds have an empty extension, so extension lookup cannot tell them apart and
     * returns FOLDER.
     */
    FOLDER(8, "", 0),
    UPFOLDER(9, "", 7);

    private static final EnumEntries<FileType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final FileTypeCompanion Companion = new FileTypeCompanion(null);
    private static final String TAG = "FileType";
    private final String mExt;
    private final int mValue;
    private final int sortOrder;

    private FileType(int value, String ext, int sortOrder) {
        this.mValue = value;
        this.mExt = ext;
        this.sortOrder = sortOrder;
    }

    public static EnumEntries<FileType> getEntries() {
        return $ENTRIES;
    }

    public final String ext() {
        return this.mExt;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    /**
     * Matches exactly, without case folding, unlike findByExtension: isExt("RFP") is false for
     * PASSCARD, and null gives false.
     */
    public final boolean isExt(String extension) {
        return Intrinsics.areEqual(extension, this.mExt);
    }

    public final boolean isOneOf(FileType... types) {
        Intrinsics.checkNotNullParameter(types, "types");
        for (FileType fileType : types) {
            if (this == fileType) {
                return true;
            }
        }
        return false;
    }

    public final int value() {
        return this.mValue;
    }

    public static final List<FileType> all() {
        return Companion.listPrimaryTypes();
    }

    public static final FileType fromValue(int value) {
        return Companion.findByValue(value);
    }

    public static final FileType getExtensionType(String extension) {
        return Companion.findByExtension(extension);
    }

    public static final class FileTypeCompanion {
        private FileTypeCompanion() {
        }

        /**
         * Builds a new list on every call holding eight constants in this fixed order, which is
         * not the sortOrder order; UNKNOWN and BLOCKINGPASSCARD are left out.
         */
        public final List listPrimaryTypes() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(FileType.FOLDER);
            arrayList.add(FileType.PASSCARD);
            arrayList.add(FileType.BOOKMARK);
            arrayList.add(FileType.SAFENOTE);
            arrayList.add(FileType.IDENTITY);
            arrayList.add(FileType.CONTACT);
            arrayList.add(FileType.SEARCHCARD);
            arrayList.add(FileType.UPFOLDER);
            return arrayList;
        }

        /**
         * For example, 3 returns SEARCHCARD, while 10 or -1 throws IllegalArgumentException
         * instead of mapping to UNKNOWN.
         */
        public final FileType findByValue(int value) {
            for (FileType fileType : FileType.getEntries()) {
                if (fileType.mValue == value) {
                    return fileType;
                }
            }
            throw new IllegalArgumentException("Unknown enum value :" + value);
        }

        public final FileType findByExtension(String extension) {
            Intrinsics.checkNotNullParameter(extension, "extension");
            // Checked before the loop, so an empty string maps to FOLDER without any comparison.
            if (extension.length() == 0) {
                return FileType.FOLDER;
            }
            for (FileType fileType : FileType.getEntries()) {
                // Locale.ROOT keeps lower-casing independent of the device language, so "RFB"
                // becomes "rfb" and matches BOOKMARK.
                String lowerCase = extension.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (Intrinsics.areEqual(lowerCase, fileType.ext())) {
                    return fileType;
                }
            }
            // Reached for any extension that no constant holds, such as "txt".
            return FileType.UNKNOWN;
        }

        public FileTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
