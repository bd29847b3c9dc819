package app.imaging;

import android.util.Base64;

import app.image.DataImage;
import app.image.ImageData;

public final class ImageDecoder {
    /** The image encoded in Base64 text, or null for null or empty text. */
    public static ImageData fromBase64(String text) {
        return text == null ? null : DataImage.create(Base64.decode(text, Base64.DEFAULT));
    }
}
