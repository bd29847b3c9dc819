/*
 * A plain holder for one enabled flag; it is not a message.
 */
package app.protobuf.schema;

public final class OfferRequest {
    public boolean enabled;
}
