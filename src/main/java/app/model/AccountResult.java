/*
 * Outcome of an account operation; OK is the only constant.
 */
package app.model;

public enum AccountResult {
    OK
}
