package checkout;

import java.util.Objects;

/** Names a group of checkout items; a map key, so it compares by id. */
public final class GroupKey {
    public final String id;

    public GroupKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupKey && Objects.equals(id, ((GroupKey) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
