package api;

import api.payment.IdentityType;

/** Asks a profile edit flow to start: the contact (its type and new value) that it verifies. */
public final class FlowRequest {
    public final IdentityType type;
    public final String identity;

    public FlowRequest(IdentityType type, String identity) {
        this.type = type;
        this.identity = identity;
    }
}
