package lifecycle;

/** The application's lifecycle, shared through the object graph. */
public final class Lifecycle {
}
