/*
 * Value object for one rollout assignment, compared on all five fields so it can sit in a set such
 * as RolloutsSnapshot.entries without duplicates. RolloutEntryBuilder builds it and rejects any
 * null field.
 */
package rollouts;

import java.util.Objects;

/** One rollout assignment: the variant and the value of its parameter. */
public final class RolloutEntry {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutEntry(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RolloutEntry)) {
            return false;
        }
        RolloutEntry e = (RolloutEntry) o;
        // rolloutId, variantId and parameterKey of this entry are dereferenced directly and must
        // be non-null; parameterValue goes through Objects.equals, so a null there matches only
        // another null.
        return rolloutId.equals(e.rolloutId) && variantId.equals(e.variantId) && parameterKey.equals(e.parameterKey)
                && Objects.equals(parameterValue, e.parameterValue) && templateVersion == e.templateVersion;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal entries give equal hashes.
        return Objects.hash(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
