/*
 * Static forwarders to Checks, for a provider null check and for Base64 text from an image.
 */
package app.util;

import app.media.ImageHandle;

import java.io.IOException;

public final class Utils {
    private Utils() {
    }

    public static <T> T checkProvided(T value) {
        return Checks.checkNotNullFromProvides(value);
    }

    /**
     * Gives null for a null image and throws IOException when the image has no bytes.
     */
    public static String toBase64(ImageHandle image) throws IOException {
        return Checks.readBytes(image);
    }
}
