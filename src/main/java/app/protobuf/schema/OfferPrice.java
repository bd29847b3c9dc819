/*
 * A plain holder for a BatchConfig of rates; it is not a message.
 */
package app.protobuf.schema;

public final class OfferPrice {
    public BatchConfig rates;
}
