/*
 * Enum with UPDATED as its one and only constant.
 */
package api;

public enum ProfileUpdateStatus {
    UPDATED;
}
