package trackingrepo;

/** Keeps the install's tracking ids in step with the backend. */
public interface TrackingRepository {
}
