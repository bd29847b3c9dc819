package repository;

/** The app's account data source, bound in the app component and wrapped in a use case. */
public interface AccountRepository {
}
