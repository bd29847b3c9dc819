/*
 * Collects the fields of a RolloutEntry one by one and builds the entry once all are set.
 */
package rollouts;

public final class RolloutEntryBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    /** Bit 1 is set once templateVersion is. */
    public int presenceBits;

    public RolloutEntry build() {
        // templateVersion is a primitive that defaults to 0, so the lowest presence bit tells an
        // unset version from a real 0; every String must also be non-null.
        if ((presenceBits & 1) == 0 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            throw new IllegalStateException("Missing required properties of a rollout entry");
        }
        return new RolloutEntry(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
