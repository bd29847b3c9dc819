/*
 * Permission kinds that can be asked for; LOCATION is the only one.
 */
package device;

public enum PermissionType {
    LOCATION
}
