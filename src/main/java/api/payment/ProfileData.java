/*
 * Holds one external id string for a profile and nothing else.
 */
package api.payment;

public final class ProfileData {

    public String externalId;
}
