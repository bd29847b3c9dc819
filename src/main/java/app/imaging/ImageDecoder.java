package app.imaging;

import app.image.DataImage;
import app.image.ImageData;

public final class ImageDecoder {
    /** The image encoded in Base64 text, or null for null or empty text. */
    public static ImageData fromBase64(String text) {
        return DataImage.create(text);
    }
}
