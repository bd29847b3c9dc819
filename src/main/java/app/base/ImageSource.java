package app.base;

public enum ImageSource {
    CAMERA,
    GALLERY
}
