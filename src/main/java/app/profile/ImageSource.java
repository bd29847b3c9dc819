package app.profile;

/** Where a profile image comes from; the camera is ordinal 0. */
public enum ImageSource {
    CAMERA,
    GALLERY
}
