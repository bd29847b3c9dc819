package app.screenevents;

/**
 * LICENSE_CHANGED carries the new licence number as a String.
 */
public enum LicenseEventType {
    LICENSE_CHANGED
}
