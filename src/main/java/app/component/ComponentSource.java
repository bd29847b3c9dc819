package app.component;

/**
 * The graph that the orders component reads its shared providers from.
 */
public interface ComponentSource {
}
