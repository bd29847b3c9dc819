/*
 * The three expiry stages of a card, declared from valid to expired.
 */
package cardmodel;

public enum ExpiryState {
    VALID,
    EXPIRING,
    EXPIRED
}
