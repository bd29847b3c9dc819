/*
 * Lists the four states a driver can be in, from online to offline.
 */
package model;

public enum DriverStatus {
    ONLINE,
    BUSY_AVAILABLE_FOR_JOB,
    BUSY,
    OFFLINE
}
