/*
 * Immutable value holding a playback state, position and duration, compared field by field in
 * equals and hashCode. copy builds a new instance from three given values. copy$default fills in
 * any fields a bit mask marks from an existing instance.
 */
package com.evvitia.viewers.media;

public final class Playback {
    private final long duration;
    private final long position;
    private final State state;

    public enum State {
        PAUSED,
        PREPARING,
        PLAYING,
        ERROR;
    }

    public Playback(State state, long position, long duration) {
        this.state = state;
        this.position = position;
        this.duration = duration;
    }

    /**
     * Each set bit keeps the existing value: 1 is state, 2 is position, 4 is duration. Example: i
     * = 5 with position 500 keeps the state and duration and sets the position to 500.
     */
    public static /* synthetic */ Playback copy$default(Playback playback, State state, long position, long duration, int i, Object obj) {
        if ((i & 1) != 0) {
            state = playback.state;
        }
        if ((i & 2) != 0) {
            position = playback.position;
        }
        if ((i & 4) != 0) {
            duration = playback.duration;
        }
        return playback.copy(state, position, duration);
    }

    public final Playback copy(State state, long position, long duration) {
        return new Playback(state, position, duration);
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getPosition() {
        return this.position;
    }

    public final State getState() {
        return this.state;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof matches only Playback itself.
        if (!(obj instanceof Playback)) {
            return false;
        }
        Playback playback = (Playback) obj;
        if (this.state != playback.state) {
            return false;
        }
        if (this.position != playback.position) {
            return false;
        }
        return this.duration == playback.duration;
    }

    /**
     * Computes ((31·stateHash) + positionHash)·31 + durationHash. Example: position 2 and duration
     * 3 give 961·stateHash + 65. state must be non-null here.
     */
    public int hashCode() {
        return Long.hashCode(this.duration) + ((Long.hashCode(this.position) + (this.state.hashCode() * 31)) * 31);
    }

    /**
     * Example output: "Playback(state=PLAYING, position=1200, duration=5000)".
     */
    public String toString() {
        State state = this.state;
        long position = this.position;
        long duration = this.duration;
        StringBuilder sb = new StringBuilder("Playback(state=");
        sb.append(state);
        sb.append(", position=");
        sb.append(position);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(")");
        return sb.toString();
    }
}
