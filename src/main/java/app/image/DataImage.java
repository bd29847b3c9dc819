package app.image;

import android.util.Base64;

/** An image read from stored Base64 text. */
public final class DataImage extends ImageData {
    public DataImage(byte[] bytes) {
        super(bytes);
    }

    /** Null for null or empty text. */
    public static DataImage create(String base64) {
        return base64 == null || base64.isEmpty() ? null : new DataImage(Base64.decode(base64, Base64.DEFAULT));
    }
}
