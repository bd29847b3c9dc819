package repository;

/** Marks a store of the app's chat and lookup data for the component graph. */
public interface MessageRepository {
}
