package app.permission;

public enum PermissionType {
    CAMERA,
    GALLERY
}
