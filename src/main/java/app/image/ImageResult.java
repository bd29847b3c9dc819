package app.image;

/** The image the user picked or took, or null when the pick was cancelled. */
public final class ImageResult {
    public final ImageData image;

    public ImageResult(ImageData image) {
        this.image = image;
    }
}
