package retry;

/** How failed payment requests are retried; bound in the app component. */
public interface RetryPolicy {
}
