/*
 * Collects the providers behind the driver main screen; whoever builds it fills the public fields,
 * and the two accessors read their provider on each call and cast the result.
 */
package component;

import di.Provider;

import modules.NavigationModule;

import repository.MapLayersRepository;
import repository.OrdersRepository;

/** What the driver main screen is built from. */
public final class DriverMainComponent {
    public NavigationModule navigationModule;
    public Object appComponent;
    public Provider onlineStateSourceProvider;
    public Provider onlineSettingsSourceProvider;
    public Provider jobsRepositoryProvider;
    public Provider statsRepositoryProvider;
    public Provider heatmapRepositoryProvider;
    public Provider driversControlRepositoryProvider;
    public Provider driversControlSettingsProvider;
    public Provider priceFormatterProvider;
    public Provider ordersRepositoryProvider;
    public Provider mapLayersRepositoryProvider;

    /**
     * Throws NullPointerException while ordersRepositoryProvider is unset, and ClassCastException
     * if it yields anything but an OrdersRepository.
     */
    public OrdersRepository ordersRepository() {
        return (OrdersRepository) ordersRepositoryProvider.get();
    }

    public MapLayersRepository mapLayersRepository() {
        return (MapLayersRepository) mapLayersRepositoryProvider.get();
    }
}
