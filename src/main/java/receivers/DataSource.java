package receivers;

/** A list of items that a screen state shows. */
public interface DataSource {
}
