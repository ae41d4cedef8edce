/*
 * Holds one playback reading of state, position and duration, built by the constructor or copied
 * through withPosition. PlaybackControls reads these fields to set the seek bar, the time labels
 * and the button state. equals and hashCode use the same three fields, so equal snapshots hash
 * alike.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.viewers.media.Playback$State;

/**
 * Immutable snapshot of state, position and duration. Equality covers all three.
 */
public final class PlaybackSnapshot {
    public final long duration;
    public final long position;
    public final Playback$State state;

    /**
     * Only state is checked. Position and duration accept any long.
     */
    public PlaybackSnapshot(Playback$State playback$State, long position, long duration) {
        // A null state throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(playback$State, "state");
        this.state = playback$State;
        this.position = position;
        this.duration = duration;
    }

    /**
     * Copy with only the position replaced.
     */
    public static PlaybackSnapshot withPosition(PlaybackSnapshot playbackSnapshot, long position) {
        // State and duration carry over, so withPosition on (state, 1200, 90000) with 5000 gives
        // (state, 5000, 90000).
        Playback$State playback$State = playbackSnapshot.state;
        long duration = playbackSnapshot.duration;
        playbackSnapshot.getClass();
        Intrinsics.checkNotNullParameter(playback$State, "state");
        return new PlaybackSnapshot(playback$State, position, duration);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSnapshot)) {
            return false;
        }
        PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) obj;
        // Reference comparison of state works because it is an enum constant.
        if (this.state != playbackSnapshot.state || this.position != playbackSnapshot.position || this.duration != playbackSnapshot.duration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is (stateHash*31 + fold(position))*31 + fold(duration); with position 2 and
        // duration 3 that is (stateHash*31 + 2)*31 + 3.
        int stateHash = this.state.hashCode() * 31;
        long position = this.position;
        // Longs are folded as (int)(v ^ (v >>> 32)), like Long.hashCode. Example: 0x1_0000_0001
        // folds to 1 ^ 1 = 0.
        int partial = (((int) (position ^ (position >>> 32))) + stateHash) * 31;
        long duration = this.duration;
        return partial + ((int) (duration ^ (duration >>> 32)));
    }

    @Override
    public final String toString() {
        return "Playback(state=" + this.state + ", position=" + this.position + ", duration=" + this.duration + ')';
    }
}
