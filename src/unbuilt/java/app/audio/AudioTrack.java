/*
 * Immutable description of one audio track: text metadata, an optional cover bitmap, remote
 * location, a URI, list position, size and four caching flags. The full constructor requires only
 * fullRemoteUrl to be non-null. copy and the short constructor build new instances by choosing,
 * per mask bit, between supplied values and existing or default ones. Bit n of each mask matches
 * the nth parameter of the full constructor, counting from zero, for example 0x20 for remoteFile
 * and 0x800 for isCacheable. equals, hashCode and toString cover all fourteen fields.
 */
package app.audio;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evvitia.filesystems.file.operations.FsFile;

import app.network.metrics.MessageBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTrack {
    public final String songName;
    public final String artistName;
    public final Bitmap coverImage;
    public final boolean metadataExtracted;
    public final String fullRemoteUrl;
    public final FsFile remoteFile;
    public final String duration;
    public final Uri uri;
    public final int position;
    public final long size;
    public final boolean isCached;
    public final boolean isCacheable;
    public final boolean isCaching;
    public final boolean isScheduled;

    public AudioTrack(String songName, String artistName, Bitmap coverImage, boolean metadataExtracted, String fullRemoteUrl, FsFile remoteFile, String duration, Uri uri, int position, long size, boolean isCached, boolean isCacheable, boolean isCaching, boolean isScheduled) {
        // Only fullRemoteUrl is checked here; other references are stored as given, even though
        // hashCode later dereferences songName and uri directly.
        Intrinsics.checkNotNullParameter(fullRemoteUrl, "fullRemoteUrl");
        this.songName = songName;
        this.artistName = artistName;
        this.coverImage = coverImage;
        this.metadataExtracted = metadataExtracted;
        this.fullRemoteUrl = fullRemoteUrl;
        this.remoteFile = remoteFile;
        this.duration = duration;
        this.uri = uri;
        this.position = position;
        this.size = size;
        this.isCached = isCached;
        this.isCacheable = isCacheable;
        this.isCaching = isCaching;
        this.isScheduled = isScheduled;
    }

    // Bits of mask select which values are taken from track instead of the arguments.
    public static AudioTrack copy(AudioTrack track, String songName, String artistName, Bitmap coverImage, boolean metadataExtracted, Uri uri, boolean isCached, boolean isCaching, boolean isScheduled, int mask) {
        // Example: mask 0x3 keeps the track's songName and artistName and takes cover, metadata
        // flag, uri, cached, caching and scheduled values from the arguments.
        String newSongName = (mask & 1) != 0 ? track.songName : songName;
        String newArtistName = (mask & 2) != 0 ? track.artistName : artistName;
        Bitmap newCoverImage = (mask & 4) != 0 ? track.coverImage : coverImage;
        boolean newMetadataExtracted = (mask & 8) != 0 ? track.metadataExtracted : metadataExtracted;
        // These five fields are always carried over from track; no mask bit or argument changes
        // them, so bits 0x10, 0x20, 0x40, 0x100 and 0x200 have no effect here.
        String fullRemoteUrl = track.fullRemoteUrl;
        FsFile remoteFile = track.remoteFile;
        String duration = track.duration;
        Uri newUri = (mask & 0x80) != 0 ? track.uri : uri;
        int position = track.position;
        long size = track.size;
        boolean newIsCached = (mask & 0x400) != 0 ? track.isCached : isCached;
        // There is no isCacheable argument: without bit 0x800 the copy becomes non-cacheable, so
        // callers must set that bit to keep the track's value.
        boolean newIsCacheable = (mask & 0x800) != 0 ? track.isCacheable : false;
        boolean newIsCaching = (mask & 0x1000) != 0 ? track.isCaching : isCaching;
        boolean newIsScheduled = (mask & 0x2000) != 0 ? track.isScheduled : isScheduled;
        track.getClass();
        // Unlike the constructor, copy rejects a null songName, artistName, duration or uri,
        // whichever source the mask picked, by throwing before anything is built.
        Intrinsics.checkNotNullParameter(newSongName, "songName");
        Intrinsics.checkNotNullParameter(newArtistName, "artistName");
        Intrinsics.checkNotNullParameter(fullRemoteUrl, "fullRemoteUrl");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(newUri, "uri");
        AudioTrack copied = new AudioTrack(newSongName, newArtistName, newCoverImage, newMetadataExtracted, fullRemoteUrl, remoteFile, duration, newUri, position, size, newIsCached, newIsCacheable, newIsCaching, newIsScheduled);
        return copied;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrack)) {
            return false;
        }
        AudioTrack audioTrack = (AudioTrack) obj;
        // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal;
        // primitive fields are compared directly.
        if (!Intrinsics.areEqual(this.songName, audioTrack.songName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistName, audioTrack.artistName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImage, audioTrack.coverImage)) {
            return false;
        }
        if (this.metadataExtracted != audioTrack.metadataExtracted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullRemoteUrl, audioTrack.fullRemoteUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteFile, audioTrack.remoteFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, audioTrack.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, audioTrack.uri)) {
            return false;
        }
        if (this.position != audioTrack.position) {
            return false;
        }
        if (this.size != audioTrack.size) {
            return false;
        }
        if (this.isCached != audioTrack.isCached) {
            return false;
        }
        if (this.isCacheable != audioTrack.isCacheable) {
            return false;
        }
        if (this.isCaching != audioTrack.isCaching) {
            return false;
        }
        return this.isScheduled == audioTrack.isScheduled;
    }

    @Override
    public final int hashCode() {
        // Follows the usual 31-multiplier chain over all fields in declaration order; the nullable
        // coverImage and remoteFile contribute 0 when null.
        int result = MessageBuilder.hashStep(this.songName.hashCode() * 31, 31, this.artistName);
        Bitmap bitmap = this.coverImage;
        // Booleans add 1231 or 1237, the same values Boolean.hashCode uses.
        result = MessageBuilder.hashStep(((result + (bitmap == null ? 0 : bitmap.hashCode())) * 31 + (this.metadataExtracted ? 1231 : 1237)) * 31, 31, this.fullRemoteUrl);
        FsFile fsFile = this.remoteFile;
        result = MessageBuilder.hashStep((result + (fsFile != null ? fsFile.hashCode() : 0)) * 31, 31, this.duration);
        result = ((this.uri.hashCode() + result) * 31 + this.position) * 31;
        long size = this.size;
        // size is folded as Long.hashCode does: for size 0x100000002 the high word 1 XOR the low
        // word 2 gives 3.
        return ((((result + (int) (size ^ size >>> 32)) * 31 + (this.isCached ? 1231 : 1237)) * 31 + (this.isCacheable ? 1231 : 1237)) * 31
                + (this.isCaching ? 1231 : 1237)) * 31 + (this.isScheduled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order; coverImage and remoteFile print through their own
        // toString, or as null.
        StringBuilder sb = new StringBuilder("AudioTrack(songName=");
        sb.append(this.songName);
        sb.append(", artistName=");
        sb.append(this.artistName);
        sb.append(", coverImage=");
        sb.append(this.coverImage);
        sb.append(", metadataExtracted=");
        sb.append(this.metadataExtracted);
        sb.append(", fullRemoteUrl=");
        sb.append(this.fullRemoteUrl);
        sb.append(", remoteFile=");
        sb.append(this.remoteFile);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", isCached=");
        sb.append(this.isCached);
        sb.append(", isCacheable=");
        sb.append(this.isCacheable);
        sb.append(", isCaching=");
        sb.append(this.isCaching);
        sb.append(", isScheduled=");
        sb.append(this.isScheduled);
        sb.append(")");
        return sb.toString();
    }

    // Bits of mask select default values for remoteFile, size and isCacheable.
    public AudioTrack(String songName, String fullRemoteUrl, FsFile remoteFile, Uri uri, int position, long size, boolean isCacheable, int mask) {
        // artistName and duration become empty strings, coverImage becomes null and every flag
        // except isCacheable becomes false; for example, mask 0x220 sets remoteFile to null and
        // size to 0 while keeping the given isCacheable.
        this(songName, "", null, false, fullRemoteUrl, (mask & 0x20) != 0 ? null : remoteFile, "", uri, position, (mask & 0x200) != 0 ? 0L : size, false, (mask & 0x800) != 0 ? false : isCacheable, false, false);
    }
}
