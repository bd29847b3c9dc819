package fallback;

/** The app-wide fallback component that the object graph hands out. */
public final class Fallback implements retry.RetryPolicy {
}
