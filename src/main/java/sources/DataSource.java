package sources;

/** Holds the data a screen shows. */
public final class DataSource {
    public final Object data;

    public DataSource(Object data) {
        this.data = data;
    }
}
