package model;

/** Registers link as the deep link of the payload's channel. */
public final class DeepLinkRequest {
    public final RequestPayload payload;
    public String link;

    public DeepLinkRequest(RequestPayload payload) {
        this.payload = payload;
    }
}
