/*
 * Handles values from the driver main screen's reactive streams. The mode fixed at construction
 * picks one branch, which casts the emitted value to the type that stream carries and updates the
 * DriverMainPresenter. The branches keep the presenter's scheduled, pending and running job
 * collections in step and then recount them. They also dispatch or post DriverAction events for
 * the view, draw other drivers' markers and the heat map on the map controller, refresh channel
 * and SOS data, and open the push-notification prompt once. A value of the wrong type for the mode
 * fails with a ClassCastException.
 */
package app.rx.actions;

import app.screens2.DriverOrdersRepository;
import app.screens2.OrderOfferHandler;
import app.screens2.ActivityLauncher;
import screens.PushPermissionCallback;

import app.map.overlay.AnimatedMarker2;
import app.map.overlay.TileLayer;
import app.map.overlay.ViewMarker;
import app.map.overlay.ItemGroup;
import app.map.overlay.QuadTreeNode;

import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.OrderDisposal;
import app.protobuf.schema.CreditStatus;
import app.protobuf.schema.ResultFlag;
import app.protobuf.schema.HeatMapStop;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.HeatMapZone;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.DriverState;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.ui.events.DriverAction;
import app.ui.events.LicenseEvent;
import app.ui.events.RouteData;

import ordertracking.OfferTracker;
import ordertracking.OrderTracker;
import ordertracking.RideSnapshot;
import ordertracking.DriverStats;

import api.payment.Channel;
import api.payment.Location;
import api.payment.GeoPoint;
import api.payment.Money;

import util.pair.Pair2;

import pricing.RideStatusSets;

import analytics.Analytics;

import drivermap.DriverMapController;

import app.settings.AppSettings;

import model.AccountSettings;
import model.DriverStatus;

import geo.GeoBounds;
import geometry.GeoCoordinate;

import conversion.DateFormatUtil;

import checks.Checks;

import channels.ChannelsLoad;

import driver.session.DriverSession;

import patterns.Patterns;

import format.AddressFormatter;

import offers.OfferConstants;

import markers.MarkerAnimation;

import style.MapStyle;

public final class DriverEventConsumer implements Consumer {

    /**
     * Modes 0 to 25 each select a case below; any other value runs the default push-prompt branch.
     */
    public final int mode;
    public final DriverMainPresenter target;

    public DriverEventConsumer(DriverMainPresenter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // The mode selects which presenter event this consumer handles.
    @Override
    public void accept(Object o) {
        // Aliases for actions that several branches post, read once before the switch.
        DriverAction actionHeatmapZoneValue = DriverAction.SET_HEATMAP_CONTROL_VALUE;
        DriverAction actionEnableDriversControl = DriverAction.ENABLE_DRIVERS_CONTROL;
        DriverAction actionDriversControlValue = DriverAction.SET_DRIVERS_CONTROL_VALUE;
        DriverAction actionShowProgress = DriverAction.SHOW_PROGRESS;
        int mode = this.mode;
        // Shared result flag: case 16 sets it for unread messages and case 18 for the online
        // control's visibility. It starts false on each call.
        boolean z = false;
        DriverMainPresenter dest = this.target;
        switch (mode) {
            case 0:
                Disposable disposable = (Disposable) o;
                // Receives a Disposable; disables the online-state switch and turns progress on.
                dest.dispatch(DriverAction.SET_DRIVER_ONLINE_STATE_ENABLED, Boolean.FALSE);
                dest.dispatch(actionShowProgress, Boolean.TRUE);
                return;
            case 1:
                CreditStatus creditStatus = (CreditStatus) o;
                // Only a NOT_ENOUGH_CREDIT status shows a notice; any other status, null included,
                // changes nothing.
                if (creditStatus == CreditStatus.NOT_ENOUGH_CREDIT) {
                    dest.dispatch(DriverAction.SHOW_NOT_ENOUGH_CREDIT);
                    return;
                } else {
                    dest.getClass();
                    return;
                }
            case 2:
                OfferTracker offer = (OfferTracker) o;
                // Every incoming offer is counted as a scheduled job, even when no prompt is shown
                // for it.
                dest.getScheduledJobs().add(offer);
                dest.updateJobsCount();
                // The offer prompt opens only when no router blocker is registered for the
                // presenter, the offer can be offered and it is not already active. Its
                // subscription goes into the presenter's disposables.
                if (dest.routerRegistry.findBlocker(dest) == null && offer.isOfferable() && !offer.isActive()) {
                    int offerTimeout = OfferConstants.OFFER_TIMEOUT;
                    Analytics.track("Driver_IncomingOffer");
                    DriverOrdersRepository repository = (DriverOrdersRepository) dest.navigator;
                    repository.getClass();
                    ActivityLauncher listener = new ActivityLauncher(repository, 28);
                    dest.disposables.add(repository.observe(dest, new OrderOfferHandler(repository, offer, 0), listener).subscribe());
                }
                return;
            case 3:
                OfferTracker offer2 = (OfferTracker) o;
                // Removing the offer and recounting undo case 2's bookkeeping.
                dest.getScheduledJobs().remove(offer2);
                dest.updateJobsCount();
                return;
            case 4:
                OrderTracker order = (OrderTracker) o;
                dest.getClass();
                // With both statuses read from getStatus, an order in IN_PROGRESS is stored in the
                // running map under its order id, and any other order is removed from it below.
                OrderStatus newStatus = order.getStatus();
                OrderStatus oldStatus = order.getStatus();
                Set inProgressStatuses = RideStatusSets.IN_PROGRESS;
                boolean isActive = inProgressStatuses.contains(oldStatus);
                HashMap orderMap = dest.getRunningJobs();
                if (isActive) {
                    orderMap.put(order.getOrder().id, order);
                }
                if (!inProgressStatuses.contains(newStatus)) {
                    // A status outside IN_PROGRESS produces a notice only when the order is the
                    // presenter's running order; other orders are just removed from the map.
                    if (order == dest.getRunningOrder()) {
                        OrderStatus cancelStatus = order.getStatus();
                        // Dispatcher, decided-not-to-go and no-taxi cancellations show a
                        // cancellation notice carrying both the estimated and the final price.
                        // Driver and no-passenger cancellations show a fee only when a final price
                        // exists. For example, CANCELLED_NO_PASSENGER with a null final price
                        // shows nothing, yet showOnlineState still runs.
                        if (cancelStatus == OrderStatus.CANCELLED_BY_DISPATCHER || cancelStatus == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO || cancelStatus == OrderStatus.CANCELLED_NO_TAXI) {
                            DriverAction routeDataAction = DriverAction.SHOW_ORDER_CANCELLED;
                            Money estPrice = order.getEstimatedPrice();
                            Money finalPrice = order.getFinalPrice();
                            dest.dispatch(routeDataAction, new RouteData(cancelStatus, estPrice, finalPrice));
                        } else if (cancelStatus == OrderStatus.CANCELLED_BY_DRIVER || cancelStatus == OrderStatus.CANCELLED_NO_PASSENGER) {
                            Money finalPrice2 = order.getFinalPrice();
                            if (finalPrice2 != null) {
                                dest.dispatch(DriverAction.SHOW_CUSTOMER_CHARGED_CANCELLATION_FEE, finalPrice2);
                            }
                        }
                        dest.showOnlineState();
                    }
                    // Removal runs whether or not the order was the running one.
                    orderMap.remove(order.getOrder().id);
                }
                // Runs after the map edit, for every status change, so it sees the updated running
                // map.
                dest.updateRunningOrder();
                // A scheduled order leaves the pending list once it is in progress or cancelled.
                // The recount runs for every scheduled order, changed or not.
                if (order.isScheduled()) {
                    if (inProgressStatuses.contains(newStatus) || RideStatusSets.CANCELLED.contains(newStatus)) {
                        dest.getPendingJobs().remove(order);
                    }
                    dest.updateJobsCount();
                    return;
                }
                return;
            case 5:
                OrderTracker order2 = (OrderTracker) o;
                // A disposed order is dropped from both pending and running jobs before the
                // running-order check, and the count is refreshed.
                dest.getPendingJobs().remove(order2);
                dest.getRunningJobs().remove(order2.getOrder().id);
                dest.updateJobsCount();
                if (order2 == dest.getRunningOrder()) {
                    // The disposal notice appears only when the order carries a fare record; the
                    // online state is shown either way.
                    OrderDisposal orderDisposal = order2.fare;
                    if (orderDisposal != null) {
                        dest.dispatch(DriverAction.SHOW_ORDER_DISPOSED, orderDisposal);
                    }
                    dest.showOnlineState();
                    return;
                }
                return;
            case 6:
                Boolean bool = (Boolean) o;
                dest.getClass();
                // Stores the loaded flag before updateRunningOrder, so that call sees it.
                dest.setRunningJobsLoaded(bool);
                dest.updateRunningOrder();
                return;
            case 7:
                Optional optional = (Optional) o;
                dest.getClass();
                // An empty Optional dispatches null as the cooldown info.
                dest.dispatch(DriverAction.SET_COOLDOWN_INFO, optional.orElse(null));
                return;
            case 8:
                RideSnapshot rideSnapshot = (RideSnapshot) o;
                dest.getClass();
                DriverState driverState = rideSnapshot.details;
                DriverMapController controller = dest.getMapController();
                Channel channel = rideSnapshot.rideId;
                // A marker is kept only while the snapshot has both a driver state and a location.
                // A snapshot missing either removes the channel's marker and completes it.
                if (driverState != null) {
                    Location location = rideSnapshot.location;
                    if (location != null) {
                        HashMap pendingMarkers = controller.pendingMarkers;
                        AnimatedMarker2 marker = (AnimatedMarker2) pendingMarkers.get(channel);
                        // ONLINE gets the online style; any other state, for example BUSY, gets
                        // the busy style.
                        String style = driverState == DriverState.ONLINE ? "DRIVER_LOCATION_ONLINE" : "DRIVER_LOCATION_BUSY";
                        // On the first snapshot for a channel, a new ViewMarker with the chosen
                        // style and location is added to the map and stored under the channel.
                        if (marker == null) {
                            AppSettings appSettings = controller.mapHandle;
                            ViewMarker marker2 = new ViewMarker(style, location, appSettings);
                            controller.addOverlay(marker2);
                            pendingMarkers.put(channel, marker2);
                            marker = marker2;
                        } else {
                            MapStyle markerStyle = new MapStyle(style, null);
                            MapStyle prev = marker.iconDescriptor;
                            // The style is compared before it is assigned, so an unchanged style
                            // causes no refresh. The marker view is redrawn only when its own
                            // style differs too.
                            if (prev == null || !prev.equals(markerStyle)) {
                                marker.iconDescriptor = markerStyle;
                                MarkerAnimation markerView = marker.markerView;
                                if (markerView != null) {
                                    MapStyle viewStyle = markerView.style;
                                    if (!markerStyle.equals(viewStyle)) {
                                        markerView.style = markerStyle;
                                        markerView.refresh();
                                    }
                                }
                            }
                            // The location is moved on every snapshot, whether or not the marker
                            // was restyled.
                            marker.setLocation(location);
                        }
                        // Both new and updated markers are made visible.
                        marker.setVisible(true);
                        return;
                    }
                }
                AnimatedMarker2 removed = (AnimatedMarker2) controller.pendingMarkers.remove(channel);
                if (removed != null) {
                    removed.complete();
                    return;
                }
                return;
            case 9:
                Pair2 pair2 = (Pair2) o;
                dest.getClass();
                // pair2.first goes wholesale into the scheduled jobs, and pair2.second is sorted
                // by status. An order whose status is in both PENDING and IN_PROGRESS lands in
                // both pending and running jobs.
                Collection running = (Collection) pair2.first;
                for (OrderTracker order3 : (Collection<OrderTracker>) pair2.second) {
                    OrderStatus status = order3.getStatus();
                    if (RideStatusSets.PENDING.contains(status)) {
                        dest.getPendingJobs().add(order3);
                    }
                    OrderStatus tStatus = order3.getStatus();
                    if (RideStatusSets.IN_PROGRESS.contains(tStatus)) {
                        dest.getRunningJobs().put(order3.getOrder().id, order3);
                    }
                }
                dest.getScheduledJobs().addAll(running);
                // Count and running order are refreshed once, after the whole batch.
                dest.updateJobsCount();
                dest.updateRunningOrder();
                return;
            case 10:
                Boolean canceled = (Boolean) o;
                // The same action is dispatched whatever the Boolean's value.
                dest.dispatch(DriverAction.SHOW_LOCATION_IDLE);
                return;
            case 11:
                DriverStats driverStats = (DriverStats) o;
                dest.dispatch(DriverAction.UPDATE_DRIVER_STATS, driverStats);
                return;
            case 12:
                Boolean result = (Boolean) o;
                dest.dispatch(DriverAction.SET_DRIVER_ONLINE_STATE, result);
                return;
            case 13:
                ChannelsLoad channelsLoad = (ChannelsLoad) o;
                dest.checkTimeSync();
                return;
            case 14:
                ChannelsLoad event = (ChannelsLoad) o;
                DriverSession session = (DriverSession) dest.getSession();
                ChannelsResult result2 = (ChannelsResult) session.channelsResult;
                // A missing flag counts as false, so checkChannels receives true until the
                // no-channels dialog flag is stored as true.
                Boolean flag = (Boolean) session.flags.get("thereAreNotChannelsDialogShownFlag");
                if (flag == null) {
                    flag = Boolean.FALSE;
                }
                // The profile's channels are the account's before they are checked, so the profile
                // that brings the first ones shows no notice.
                ArrayList channelList = result2.channelList;
                ((AccountSettings) session.account).channels = channelList;
                dest.checkChannels(!flag.booleanValue());
                dest.showAddCreditIfNeeded();
                dest.updateChannelsInfo();
                // Emergency numbers are rebuilt from scratch on each profile. The SOS number and
                // the channel number are each added only when AddressFormatter accepts them, and
                // the SOS button shows only when at least one was added.
                dest.getEmergencyNumbers().clear();
                DriverSession session2 = (DriverSession) dest.getSession();
                // channelsResult must be present on the session, or the reads of channelList and
                // sos fail.
                ChannelsResult result3 = (ChannelsResult) session2.channelsResult;
                if (AddressFormatter.isValid(result3.sos)) {
                    dest.getEmergencyNumbers().add(result3.sos);
                }
                ChannelsDataHolder channelsDataHolder = (ChannelsDataHolder) session2.channelsData;
                // A profile may come before any channel data (408).
                if (channelsDataHolder != null && AddressFormatter.isValid(channelsDataHolder.channel)) {
                    dest.getEmergencyNumbers().add(channelsDataHolder.channel);
                }
                boolean hasSosContacts = !dest.getEmergencyNumbers().isEmpty();
                dest.dispatch(DriverAction.SET_SOS_VISIBLE, Boolean.valueOf(hasSosContacts));
                dest.updateHeatmapControlVisibility();
                dest.updateDriversControlVisibility();
                return;
            case 15:
                OrderTracker order4 = (OrderTracker) o;
                dest.getClass();
                OrderStatus status2 = order4.getStatus();
                // Only orders whose status is in ASSIGNED are added to pending jobs; others are
                // ignored.
                if (RideStatusSets.ASSIGNED.contains(status2)) {
                    dest.getPendingJobs().add(order4);
                    dest.updateJobsCount();
                    // Once the notice is shown, the order's accepted flag is set, so this branch
                    // shows it at most once per order.
                    if (!order4.accepted) {
                        if (dest.boundView != null) {
                            // The prompt's add-to-calendar adds this order, as on a later attach.
                            dest.setCalendarEntry(null);
                            dest.setCalendarOrder(order4);
                            dest.dispatch(DriverAction.SHOW_FUTURE_ORDER_CREATED);
                            order4.accepted = true;
                            return;
                        }
                        // Without a bound view, the order is parked as the pending future order
                        // instead of being shown.
                        dest.setFutureOrderPending(true);
                        dest.setFutureOrder(order4);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                ResultFlag notificationsStatus = (ResultFlag) o;
                // Unread messages are set only when a non-null status has enabled set; a null
                // status counts as no unread messages.
                if (notificationsStatus != null) {
                    dest.getClass();
                    if (notificationsStatus.enabled) {
                        z = true;
                    }
                }
                dest.setHasUnreadMessages(z);
                dest.updateNotificationBadge();
                return;
            case 17:
                Optional money = (Optional) o;
                dest.getClass();
                // An empty Optional stores and shows a null balance. The add-credit check runs
                // after the balance is set.
                Money balance = (Money) money.orElse(null);
                dest.setBalance(balance);
                dest.dispatch(DriverAction.SHOW_BALANCE, balance);
                dest.showAddCreditIfNeeded();
                return;
            case 18:
                DriverStatus onlineState = (DriverStatus) o;
                dest.setDriverStatus(onlineState);
                // The online control is hidden only when the driver is busy but available for a
                // job and a running order exists. For example, BUSY_AVAILABLE_FOR_JOB with no
                // running order keeps it visible.
                if (onlineState != DriverStatus.BUSY_AVAILABLE_FOR_JOB || dest.getRunningOrder() == null) {
                    z = true;
                }
                dest.dispatch(DriverAction.SET_DRIVER_ONLINE_STATE_VISIBLE, Boolean.valueOf(z));
                return;
            case 19:
                Boolean isLoading = (Boolean) o;
                dest.getClass();
                // Progress follows the loading flag, and the drivers control is enabled only when
                // not loading. A null flag fails on unboxing.
                dest.post(new LicenseEvent(actionShowProgress, isLoading));
                dest.post(new LicenseEvent(actionEnableDriversControl, !isLoading));
                return;
            case 20:
                Boolean bool3 = (Boolean) o;
                dest.getClass();
                // Sets the drivers control's value from the flag.
                dest.post(new LicenseEvent(actionDriversControlValue, bool3));
                return;
            case 21:
                // Builds the heat map polygons, their bounding box and the tile tree.
                List zones = (List) o;
                // The previous heat map layer is completed before a new one replaces it.
                TileLayer old = dest.getMapController().heatmapTiles;
                if (old != null) {
                    old.complete();
                }
                TileLayer heatMap = new TileLayer();
                heatMap.fadeIn = true;
                // A null or empty zone list leaves the new layer without a tile provider, but the
                // layer is still installed and the heatmap control is set on.
                if (Checks.isNotEmpty(zones)) {
                    LinkedList overlays = new LinkedList();
                    for (HeatMapZone dto : (List<HeatMapZone>) Checks.safeList(zones)) {
                        ArrayList points = dto.outline.points;
                        LinkedList outline = new LinkedList();
                        for (GeoPoint geoPoint : (List<GeoPoint>) Checks.safeList(points)) {
                            GeoCoordinate coordinate = DateFormatUtil.toCoordinate(geoPoint);
                            // The bounding box spans every outline point of every zone; hole
                            // points do not widen it.
                            if (heatMap.minLat == null || coordinate.latitude < heatMap.minLat.doubleValue()) {
                                heatMap.minLat = Double.valueOf(coordinate.latitude);
                            }
                            if (heatMap.maxLat == null || coordinate.latitude > heatMap.maxLat.doubleValue()) {
                                heatMap.maxLat = Double.valueOf(coordinate.latitude);
                            }
                            if (heatMap.minLng == null || coordinate.longitude < heatMap.minLng.doubleValue()) {
                                heatMap.minLng = Double.valueOf(coordinate.longitude);
                            }
                            if (heatMap.maxLng == null || coordinate.longitude > heatMap.maxLng.doubleValue()) {
                                heatMap.maxLng = Double.valueOf(coordinate.longitude);
                            }
                            outline.add(coordinate);
                        }
                        // A zone without outline points has no polygon to draw.
                        if (outline.isEmpty()) {
                            continue;
                        }
                        ArrayList holes = dto.holes;
                        LinkedList holesLine = new LinkedList();
                        Iterator it = ((List<HeatMapStop>) Checks.safeList(holes)).iterator();
                        while (it.hasNext()) {
                            ArrayList points2 = ((HeatMapStop) it.next()).points;
                            LinkedList holeLine = new LinkedList();
                            for (GeoPoint gp2 : (List<GeoPoint>) Checks.safeList(points2)) {
                                holeLine.add(DateFormatUtil.toCoordinate(gp2));
                            }
                            holesLine.add(holeLine);
                        }
                        HashMap others = new HashMap();
                        // Zone level to style bucket: exactly 10 gives "1", 11–20 "2", 21–30 "3",
                        // 31–40 "4" and above 40 "5". For example, 25 gives "3". A level below 10
                        // gets no level key, and a null level fails on unboxing.
                        if (dto.level.intValue() == 10) {
                            others.put("level", "1");
                        } else if (dto.level.intValue() > 10 && dto.level.intValue() <= 20) {
                            others.put("level", "2");
                        } else if (dto.level.intValue() > 20 && dto.level.intValue() <= 30) {
                            others.put("level", "3");
                        } else if (dto.level.intValue() > 30 && dto.level.intValue() <= 40) {
                            others.put("level", "4");
                        } else if (dto.level.intValue() > 40) {
                            others.put("level", "5");
                        }
                        overlays.add(new ItemGroup(new MapStyle("HEATMAP_POLYGON_STYLE_8_RESOLUTION", others), outline, holesLine));
                    }
                    // A null minLat means no outline point was seen, so no tile tree is built.
                    if (heatMap.minLat != null) {
                        double minLat = heatMap.minLat;
                        double maxLat = heatMap.maxLat;
                        double minLng = heatMap.minLng;
                        double maxLng = heatMap.maxLng;
                        // The tree's root covers the whole bounding box, and only polygons whose
                        // bounds it contains are inserted.
                        QuadTreeNode tileProvider = new QuadTreeNode(new GeoBounds(minLat, maxLat, minLng, maxLng), 0);
                        heatMap.tileProvider = tileProvider;
                        for (ItemGroup geoPolygon : (LinkedList<ItemGroup>) overlays) {
                            tileProvider.getClass();
                            GeoBounds bounds2 = geoPolygon.bounds;
                            if (tileProvider.bounds.contains(bounds2)) {
                                tileProvider.insert(geoPolygon);
                            }
                        }
                    }
                }
                // heatmapTiles is set before the overlay is added, so the next load finds and
                // completes this layer.
                dest.getMapController().heatmapTiles = heatMap;
                dest.getMapController().addOverlay(heatMap);
                // The layer the heatmap switch hides: the tile overlay the map returned, if shown.
                map.HeatmapLayer layer = new map.HeatmapLayer();
                layer.visible = true;
                layer.overlay = new map.HeatmapLayer.Overlay();
                layer.overlay.tileOverlay = heatMap.tileOverlay != null ? heatMap.tileOverlay.overlay : null;
                layer.overlay.shown = layer.overlay.tileOverlay != null;
                dest.setHeatmapLayer(layer);
                // The heatmap control is switched on after every successful load, even an empty
                // one.
                dest.post(new LicenseEvent(actionHeatmapZoneValue, Boolean.TRUE));
                return;
            case 22:
                Throwable e = (Throwable) o;
                // A failed load leaves the current layer in place and switches the control off.
                dest.logger.error("Error on heat map loading.", e);
                dest.post(new LicenseEvent(actionHeatmapZoneValue, Boolean.FALSE));
                return;
            case 23:
                Boolean loading = (Boolean) o;
                dest.getClass();
                dest.post(new LicenseEvent(actionShowProgress, loading));
                // Progress follows the loading flag, and the heatmap control is disabled while
                // loading.
                dest.post(new LicenseEvent(DriverAction.ENABLE_HEATMAP_CONTROL, !loading));
                return;
            case 24:
                Boolean isLoading2 = (Boolean) o;
                dest.getClass();
                // Same handling as case 19, for a separate stream.
                dest.post(new LicenseEvent(actionShowProgress, isLoading2));
                dest.post(new LicenseEvent(actionEnableDriversControl, !isLoading2));
                return;
            case 25:
                Boolean value = (Boolean) o;
                dest.getClass();
                // Same handling as case 20.
                dest.post(new LicenseEvent(actionDriversControlValue, value));
                return;
            default:
                Boolean b = (Boolean) o;
                dest.getClass();
                // The push prompt is attempted only on a false value, before the startup check is
                // done, and when no push prompt was shown. The check is marked done before the
                // router test, so a blocked router means the prompt is not tried again.
                if (!b && !dest.getStartupCheckDone() && !dest.pushShown) {
                    dest.setStartupCheckDone(true);
                    if (!dest.routerRegistry.canShow(dest)) {
                        dest.logger.warn("Can't show TurnOnPushNotificationsPage");
                        return;
                    }
                    DriverOrdersRepository repository2 = (DriverOrdersRepository) dest.navigator;
                    PushPermissionCallback callback = new PushPermissionCallback(repository2, 9);
                    dest.disposables.add(repository2.observe(dest, Patterns.create(repository2, repository2, 18), callback).subscribe());
                    return;
                }
                return;
        }
    }
}
