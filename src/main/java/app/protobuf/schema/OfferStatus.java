/*
 * Offer states; OfferDetails sends them as ordinals, NONE as 0 and ACCEPTED as 1.
 */
package app.protobuf.schema;

public enum OfferStatus {
    NONE,
    ACCEPTED
}
