/*
 * Three states of an update flow: cancelled by the user, in progress, or done.
 */
package update;

public enum UpdateStatus {
    USER_CANCELLED,
    UPDATING,
    UPDATED
}
