package mvp;

/** A one-off effect that a presenter hands to its view state. */
public interface ViewEffect {
}
