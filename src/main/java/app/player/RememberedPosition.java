/*
 * Value object pairing a source id with a Playback snapshot. Equality, hashing and toString all
 * use these two fields.
 */
package app.player;

import com.evvitia.viewers.media.Playback;

import kotlin.jvm.internal.Intrinsics;

public final class RememberedPosition {
    public final Playback playback;
    public final String sourceId;

    /**
     * Only sourceId is null-checked. A null playback is allowed; hashCode treats it as 0.
     */
    public RememberedPosition(String str, Playback playbackSnapshot) {
        Intrinsics.checkNotNullParameter(str, "sourceId");
        this.sourceId = str;
        this.playback = playbackSnapshot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RememberedPosition)) {
            return false;
        }
        RememberedPosition rememberedPosition = (RememberedPosition) obj;
        // sourceId is compared first, and playback is checked only when the ids match.
        if (!Intrinsics.areEqual(this.sourceId, rememberedPosition.sourceId)) {
            return false;
        }
        // Intrinsics.areEqual treats two null playbacks as equal and calls equals otherwise.
        return Intrinsics.areEqual(this.playback, rememberedPosition.playback);
    }

    @Override
    public final int hashCode() {
        // Example: the hash is playback.hashCode() (0 if null) + 31 * sourceId.hashCode().
        return (this.playback == null ? 0 : this.playback.hashCode()) + (this.sourceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RememberedPosition(sourceId=" + this.sourceId + ", playback=" + this.playback + ')';
    }
}
