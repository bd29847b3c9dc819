package host;

/** The host a view is attached to. */
public interface ViewHost {
}
