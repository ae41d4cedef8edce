package rollout;

import encoders.EncoderRegistry;

/**
 * VERSION is set in the static block, so it is not a compile-time constant and is read at run
 * time.
 */
public abstract class RolloutAssignment {
    public static final int VERSION;

    static {
        VERSION = 0;
        // The same encoder serves the abstract type and its implementation.
        EncoderRegistry registry = new EncoderRegistry();
        registry.registerEncoder(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
        registry.registerEncoder(RolloutAssignmentValue.class, RolloutAssignmentEncoder.INSTANCE);
    }
}
