package app.details;

import app.account.BaseScreen;
import app.cache.CacheHolder;
import app.orders.di.OrdersComponent;

import floatingstore.FloatingButtonStore;

import modules.AppModule;

/** The floating button's page: what the button does, and the switch that turns it on in its store. */
public final class DetailsPresenter extends BaseScreen {
    public FloatingButtonStore store;

    public DetailsPresenter(CacheHolder cacheHolder) {
        super(cacheHolder);
    }

    @Override
    public final void inject(OrdersComponent component) {
        store = (FloatingButtonStore) ((AppModule) component.appModule).floatingButtonProvider.get();
    }

    /** The driver turned the switch. */
    public final void setEnabled(boolean enabled) {
        store.setEnabled(enabled);
    }
}
