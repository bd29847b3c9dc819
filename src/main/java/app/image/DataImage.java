package app.image;

/** An image read from stored bytes. */
public final class DataImage extends ImageData {
    public DataImage(byte[] bytes) {
        super(bytes);
    }

    /** Null when there are no bytes. */
    public static DataImage create(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : new DataImage(bytes);
    }
}
