package rollouts;

import java.util.Set;

/** The rollout assignments active in one config template. */
public final class RolloutsSnapshot {
    public final Set<RolloutEntry> entries;

    public RolloutsSnapshot(Set<RolloutEntry> entries) {
        this.entries = entries;
    }
}
