/*
 * Four permission kinds; ActivityPermissions asks for fine location for LOCATION and for any kind
 * it does not match.
 */
package app.permissions;

public enum PermissionType {
    CAMERA,
    GALLERY,
    CALL_PHONE,
    LOCATION
}
