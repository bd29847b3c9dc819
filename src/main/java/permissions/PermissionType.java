package permissions;

/** A runtime permission that a map controller asks for. */
public enum PermissionType {
    LOCATION
}
