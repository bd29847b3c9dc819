/*
 * Wires the channels setup. It creates a DriverSession worker on a given scheduler, builds a
 * SettingsModel, and turns a session into a ChannelState by taking the price, time and zone stores
 * from the session's OrdersComponent. The constructor only forwards its arguments to BaseFactory.
 */
package app.channels.setup;

import app.task.listener.SettingsModel;

import channelstate.ChannelState;

import channelfactory.ChannelFactory;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.List;

import driver.session.DriverSession;

import app.core.ChannelsScreen;

import app.orders.di.OrdersComponent;

import app.overlay.OverlayActivityTracker;

import scheduling.Scheduler2;

import factories.BaseFactory;

public final class ChannelSetupFactory extends BaseFactory {
    /**
     * The worker must be a DriverSession or the cast throws ClassCastException; the five fields
     * get the same store references stateCallback holds, so the state and the component share
     * those objects.
     */
    @Override
    public final ChannelState toState(final ChannelsScreen worker) {
        final OrdersComponent stateCallback = ((DriverSession) worker).stateCallback;
        final ChannelState channelState = new ChannelState();
        channelState.priceStore = stateCallback.priceStore;
        channelState.priceCache = stateCallback.priceCache;
        channelState.priceFetcher = stateCallback.priceFetcher;
        channelState.timeStore = stateCallback.timeStore;
        channelState.zoneStore = stateCallback.zoneStore;
        return channelState;
    }

    @Override
    public final DriverSession createWorker(final Scheduler scheduler) {
        return new DriverSession(scheduler);
    }

    @Override
    public final SettingsModel newSettings() {
        return new SettingsModel(26);
    }

    public ChannelSetupFactory(final ChannelFactory channelFactory, final OverlayActivityTracker overlayActivities, final List list, final Scheduler2 scheduler2) {
        super(channelFactory, overlayActivities, list, scheduler2);
    }
}
