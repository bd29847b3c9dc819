package app.repository;

/**
 * Stores the listed jobs that the job list shows.
 */
public interface ListingRepository {
}
