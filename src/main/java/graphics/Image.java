package graphics;

/** An image to show: a named resource or a URL. */
public final class Image {
    public final String source;

    public Image(String source) {
        this.source = source;
    }
}
