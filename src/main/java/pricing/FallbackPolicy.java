package pricing;

/** How prices are worked out when the server gives none; the application holds it. */
public interface FallbackPolicy {
}
