package repository;

/** The app's credit data source, bound in the app component and wrapped in a use case. */
public interface CreditRepository {
}
