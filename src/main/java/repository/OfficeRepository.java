package repository;

/** The app's office data source, bound in the app component and wrapped in a use case. */
public interface OfficeRepository {
}
