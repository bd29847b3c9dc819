package imaging;

import graphics.Image;

public final class ImageSources {
    private ImageSources() {
    }

    /** The image at url, or null when there is no url. */
    public static Image fromUrl(String url) {
        return url == null ? null : new Image(url);
    }
}
