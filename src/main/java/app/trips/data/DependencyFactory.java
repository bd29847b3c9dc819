/*
 * Builds one dependency per get call, choosing the type by kind and feeding it the object from the
 * single wrapped provider. Kind 0 turns a TimeSyncer into a TripEventBus, and kinds 1 to 5 build
 * state holders and offer classes from other holders. Kinds 6 to 18 each build a holder or relay
 * from a BusProvider, and any other kind builds a SettingsStore. Each call creates a new object,
 * so any sharing depends on how callers cache the result of get.
 */
package app.trips.data;

import bus.BusProvider;

import app.offers.OfferDataSource;

import app.offers.OfferHandler;
import app.offers.OfferListSource;

import radar.CancelEventRelay;
import radar.ChatBusHolder;
import radar.DriverBusHolder;
import radar.EventRelay;
import radar.FareBusHolder;
import radar.MapBusHolder;
import radar.NotifyBusHolder;
import radar.OfferEventRelay;
import radar.OrderEvents;
import radar.PaymentBusHolder;
import radar.RadarService;
import radar.ShiftBusHolder;
import radar.ZoneBusHolder;

import settings.SettingsProvider;

import settingsstore.SettingsStore;

import app.orders3.DriverEventBinder;
import app.orders3.ReactiveStateHolder;
import app.orders3.StateHolder;
import app.orders3.ViewModelHolder;

import timesync.TimeSyncer;

public final class DependencyFactory implements Uc.a_2 {
    public final int kind;
    public final app.di.Provider provider;

    public DependencyFactory(app.di.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        // The provider must yield the type the chosen kind casts to; a mismatch throws
        // ClassCastException when get is called, not at construction.
        app.di.Provider provider = this.provider;
        switch (i) {
            case 0:
                return new TripEventBus((TimeSyncer) provider.get());
            case 1:
                return new ReactiveStateHolder((ZoneBusHolder) provider.get());
            case 2:
                return new StateHolder((ShiftBusHolder) provider.get());
            case 3:
                return new ViewModelHolder((NotifyBusHolder) provider.get());
            case 4:
                return new OfferHandler((OfferDataSource) provider.get());
            case 5:
                return new OfferListSource((DriverEventBinder) provider.get());
            case 6:
                return new EventRelay((BusProvider) provider.get());
            case 7:
                return new FareBusHolder((BusProvider) provider.get());
            case 8:
                return new CancelEventRelay((BusProvider) provider.get());
            case 9:
                return new DriverBusHolder((BusProvider) provider.get());
            case 10:
                return new ShiftBusHolder((BusProvider) provider.get());
            case 11:
                return new PaymentBusHolder((BusProvider) provider.get());
            case 12:
                return new RadarService((BusProvider) provider.get());
            case 13:
                return new ZoneBusHolder((BusProvider) provider.get());
            case 14:
                return new OfferEventRelay((BusProvider) provider.get());
            case 15:
                return new OrderEvents((BusProvider) provider.get());
            case 16:
                return new MapBusHolder((BusProvider) provider.get());
            case 17:
                return new ChatBusHolder((BusProvider) provider.get());
            case 18:
                return new NotifyBusHolder((BusProvider) provider.get());
            // Any kind outside 0 to 18 ends here.
            default: {
                SettingsProvider settingsProvider = (SettingsProvider) provider.get();
                return new SettingsStore();
            }
        }
    }
}
