package repository;

/** The app's tariff data source, bound in the app component and wrapped in a use case. */
public interface TariffRepository {
}
