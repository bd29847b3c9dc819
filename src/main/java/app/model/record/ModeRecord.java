package app.model.record;

/** An image looked up by name. */
public interface ModeRecord {
}
