package messaging;

import api.payment.ExternalId;

import java.util.Objects;

/** The ids of a chat message: the server's (once known) and the local one. */
public final class MessageKey {
    public final ExternalId externalId;
    public Long internalId;

    public MessageKey(ExternalId externalId, Long internalId) {
        this.externalId = externalId;
        this.internalId = internalId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageKey && Objects.equals(externalId, ((MessageKey) other).externalId)
                && Objects.equals(internalId, ((MessageKey) other).internalId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(externalId, internalId);
    }
}
