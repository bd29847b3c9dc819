package app.repository;

/**
 * Stores the driver's scheduled jobs.
 */
public interface JobRepository {
}
