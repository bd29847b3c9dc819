/*
 * Holds the author of a chat message as an id and a name. Two participants are equal only when
 * both fields match, and the hash uses the same two fields.
 */
package messaging;

import java.util.Objects;

/** Who wrote a chat message. */
public final class Participant {
    public final String id;
    public final String name;

    public Participant(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets either field be null, so two null ids still count as equal.
        return other instanceof Participant && Objects.equals(id, ((Participant) other).id)
                && Objects.equals(name, ((Participant) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
