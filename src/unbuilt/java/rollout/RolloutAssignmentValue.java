/*
 * Immutable record of one rollout assignment: four identifying strings plus a template version,
 * with value-based equals, hashCode and toString. It extends RolloutAssignment, whose static setup
 * registers one encoder for both the base type and this type.
 */
package rollout;

public final class RolloutAssignmentValue extends RolloutAssignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignmentValue(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutAssignment) {
            RolloutAssignmentValue other = (RolloutAssignmentValue) o;
            // Equal only when all four strings match by equals and the versions are numerically
            // the same.
            if (rolloutId.equals(other.rolloutId) && variantId.equals(other.variantId) && parameterKey.equals(other.parameterKey)
                    && parameterValue.equals(other.parameterValue) && templateVersion == other.templateVersion) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in by multiplying the running value by 1000003 and then
        // XORing in the next hash; int overflow simply wraps. The first hash is XORed with a
        // constant instead of being multiplied.
        int h = ((((rolloutId.hashCode() ^ 0xf4243) * 1000003 ^ variantId.hashCode()) * 1000003 ^ parameterKey.hashCode()) * 1000003
                ^ parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // Folds the long's high 32 bits into its low ones. For templateVersion 4294967297 (2^32 +
        // 1), version ^ (version >>> 32) is 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        return h ^ (int) (version ^ version >>> 32);
    }

    @Override
    public final String toString() {
        // The prefix is RolloutAssignment, not this class's own name.
        return "RolloutAssignment{rolloutId=" + rolloutId + ", variantId=" + variantId + ", parameterKey=" + parameterKey
                + ", parameterValue=" + parameterValue + ", templateVersion=" + templateVersion + "}";
    }
}
