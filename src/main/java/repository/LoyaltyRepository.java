package repository;

/** The app's loyalty data source, bound in the app component and wrapped in a use case. */
public interface LoyaltyRepository {
}
