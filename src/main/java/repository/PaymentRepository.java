package repository;

/** The app's payment data source, bound in the app component and wrapped in a use case. */
public interface PaymentRepository {
}
