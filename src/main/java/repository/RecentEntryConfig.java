package repository;

/** Bound in the component graph and handed to RecentEntryStore. */
public interface RecentEntryConfig {
}
