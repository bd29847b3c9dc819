package images;

/** An image loaded from a URL. */
public final class ImageSource {
    public final String url;

    public ImageSource(String url) {
        this.url = url;
    }

    /** The image at url, or null when there is no url. */
    public static ImageSource fromUrl(String url) {
        return url == null ? null : new ImageSource(url);
    }
}
