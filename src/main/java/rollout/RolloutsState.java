/*
 * Value holder wrapping one set of rollout assignments, with equality, hashing and text all taken
 * from that set.
 */
package rollout;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        // Keeps the caller's set itself, so equals and hashCode reflect its contents at the moment
        // they are called.
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsState) {
            RolloutsState other = (RolloutsState) o;
            return rolloutAssignments.equals(other.rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The XOR with a fixed constant keeps equal sets at equal hashes; an empty set hashes to
        // 0, so it yields the constant itself.
        return rolloutAssignments.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
    }
}
