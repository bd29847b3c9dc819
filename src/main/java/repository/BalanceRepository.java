package repository;

/** The app's balance data source, bound in the app component and wrapped in a use case. */
public interface BalanceRepository {
}
