/*
 * Describes a locally cached copy of a remote document. The id, remote URL, local path, modified
 * time and integer type code are fixed at construction. Size and download offset can be changed
 * later through their setters. getSizeInKilobytes derives a rounded-up decimal kilobyte count from
 * the current size.
 */
package com.evvitia.filesystems.file.cache;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class CachedDocument {
    public enum Type {
        Original,
        Big,
        Medium,
        Small;

        private static final EnumEntries<Type> entries = EnumEntriesKt.enumEntries(values());
    }

    private final String documentId;
    private final int typeCode;
    private final long modifiedTime;
    private final String localAbsolutePath;
    private final String remoteUrl;
    private long sizeBytes;
    private long downloadOffset;

    public CachedDocument(String documentId, String remoteUrl, String localAbsolutePath, long sizeBytes, long modifiedTime, long downloadOffset, int typeCode) {
        this.documentId = documentId;
        this.remoteUrl = remoteUrl;
        this.localAbsolutePath = localAbsolutePath;
        this.sizeBytes = sizeBytes;
        this.modifiedTime = modifiedTime;
        this.downloadOffset = downloadOffset;
        this.typeCode = typeCode;
    }

    /**
     * Divides in double and rounds up: 1001 over 1000 gives 1.001, then 2. Results beyond int
     * range clamp to Integer.MAX_VALUE under Java's narrowing rule.
     */
    private final int divideCeil(Number n, int i) {
        return (int) Math.ceil(n.doubleValue() / ((double) i));
    }

    public final String getDocumentId() {
        return this.documentId;
    }

    public final int getTypeCode() {
        return this.typeCode;
    }

    public final long getDownloadOffset() {
        return this.downloadOffset;
    }

    public final long getModifiedTime() {
        return this.modifiedTime;
    }

    public final String getLocalAbsolutePath() {
        return this.localAbsolutePath;
    }

    public final String getRemoteUrl() {
        return this.remoteUrl;
    }

    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    public final void setDownloadOffset(long downloadOffset) {
        this.downloadOffset = downloadOffset;
    }

    public final void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    /**
     * Uses 1000, not 1024, per kilobyte: 0 bytes gives 0, 1 byte gives 1, 1500 bytes gives 2.
     */
    public final int getSizeInKilobytes() {
        return divideCeil(Long.valueOf(this.sizeBytes), 1000);
    }

    public static final CachedDocumentCompanion COMPANION = new CachedDocumentCompanion();

    public static final class CachedDocumentCompanion {

        private CachedDocumentCompanion() {}
    }
}
