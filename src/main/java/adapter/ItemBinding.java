package adapter;

/** The views of one list row that a binder fills. */
public interface ItemBinding {
}
