package platform;

/** Source of the root activity's events; the cache observers take a RootActivityEvents. */
public interface ActivityEventSource {
}
