package app.base;

/** Where a new image comes from: what the view shows to get it. */
public enum ImageSource implements core.DialogContent {
    CAMERA,
    GALLERY
}
