package model;

/** Asks for the wallet of the payload's channel. */
public final class WalletRequest {
    public final RequestPayload payload;

    public WalletRequest(RequestPayload payload) {
        this.payload = payload;
    }
}
