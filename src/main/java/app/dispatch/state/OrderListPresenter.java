/*
 * Keeps two location lists for orders: realItems takes every incoming batch of fixes, while
 * uiItems is thrown away and rebuilt from realItems whenever the list changes or the driver goes
 * online. A rebuild copies into the new UI list only the real orders that have a sampling config,
 * giving each one a sampled location. It then feeds the given view to the new list and signals the
 * host's message subject. Location batches are also republished to the host. Every host access
 * casts it to DriverSession, so the host passed in must be one.
 */
package app.dispatch.state;

import ordertracking.OrderTracker;

import app.protobuf.schema.SamplingConfig;

import api.payment.Location;

import host.OrderListHost;

import driver.session.DriverSession;

import app.location.LocationNotifier;

import app.util.Clock;

import app.settings.AppSettings;

import datasource.OrderDataSource;

import channels.ChannelsLoad;

import java.util.AbstractList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class OrderListPresenter implements OrderListHost {

    public final ListHost host;

    public final LocationNotifier realItems;

    public LocationNotifier uiItems;

    public AppSettings config;

    public Clock navigator;

    public OrderDataSource dataSource;

    public OrderListPresenter(ListHost host) {

        this.host = host;
        // realItems lives as long as the presenter; uiItems is replaced on every rebuild, so don't
        // keep a reference to it across one.
        this.realItems = new LocationNotifier(ListSourceKind.REAL);
        this.uiItems = new LocationNotifier(ListSourceKind.UI);
    }

    // Replaces the UI list with a fresh one built from the real items that carry a sampling config.
    public void rebuild(AbstractList view) {

        LocationNotifier previous = this.uiItems;

        previous.stopTracking();

        ((HashSet) previous.registeredRequests).clear();

        previous.view = null;

        LocationNotifier next = new LocationNotifier(ListSourceKind.UI);

        this.uiItems = next;

        // config and navigator are read at rebuild time; if they are unset, they reach the new
        // list as null.
        next.view = this.config;

        next.permissions = this.navigator;

        for (OrderTracker order : (HashSet<OrderTracker>) this.realItems.registeredRequests) {

            SamplingConfig sampling = this.realItems.findTaximeter(order);

            if (sampling != null) {

                order.location = sampling.sample();

                this.uiItems.register(order);
            }
        }

        this.uiItems.onLocations(view);

        ((DriverSession) this.host).newMessageSubject.onNext(ChannelsLoad.INSTANCE);
    }

    @Override
    public void onLocations(List models) {
        this.realItems.onLocations(models);
        ((DriverSession) this.host).locationsSubject.publish(models);
        // The latest fix is the driver's place on the map, on the working radius page and on the trip page.
        if (!models.isEmpty()) {
            ((DriverSession) this.host).mapLocation.onNext(models.get(models.size() - 1));
            ((DriverSession) this.host).activeOrderEvents.onNext(models.get(models.size() - 1));
            ((DriverSession) this.host).routeUpdates.onNext(models.get(models.size() - 1));
        }
    }

    @Override
    public void onLocation(Location model) {
        // A single fix goes only to the UI list, not to realItems or the host.
        uiItems.onLocations(Collections.singletonList(model));
    }

    @Override
    public void onOnlineChanged(AbstractList view, boolean value) {

        ((DriverSession) this.host).onlineSubject.onNext(Boolean.valueOf(value));

        if (value) {

            rebuild(view);
        }
    }

    @Override
    public void onListChanged(AbstractList view) {

        rebuild(view);
    }
}
