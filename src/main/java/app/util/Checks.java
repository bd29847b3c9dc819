/*
 * Static helpers: null checks for returned or provided values, a null-list fallback that delegates
 * to checks.Checks, and Base64 text from an image's bytes.
 */
package app.util;

import android.util.Base64;

import app.image.ImageData;
import app.media.ImageHandle;

import java.io.IOException;
import java.util.List;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        return checks.Checks.checkNotNull(value);
    }

    /**
     * A null here fails at once with a message that names the component method rule.
     */
    public static <T> T checkNotNullFromComponent(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }

    public static <T> T checkNotNullFromProvides(T value) {
        return checks.Checks.check(value);
    }

    public static List orEmpty(List list) {
        return checks.Checks.orEmpty(list);
    }

    /** The image's bytes as Base64 text; null for no image. */
    public static String readBytes(ImageHandle image) throws IOException {
        if (image == null) {
            return null;
        }
        // Only an ImageData carries bytes, so any other handle, or an ImageData with null bytes,
        // ends in the IOException.
        byte[] bytes = image instanceof ImageData ? ((ImageData) image).bytes : null;
        if (bytes == null) {
            throw new IOException("Image has no data");
        }
        // NO_WRAP keeps the Base64 text on one line.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
