/*
 * Names two failure kinds, authorization and permission, with no numeric codes attached.
 */
package api.payment;

public enum AuthFailureType {
    AUTHORIZATION_FAILURE,
    PERMISSION_FAILURE
}
