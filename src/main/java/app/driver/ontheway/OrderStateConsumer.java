/*
 * Applies values from DriverOnTheWayController's streams to its state, map and views, picking the
 * handler by mode. Route points and locations go to mapController. Boolean flags are stored before
 * updateCallButtons runs. Mode 9 rebuilds the emergency number list that ActionRunnable index 5
 * reads, and mode 14 ends tracking of a linked order that has been disposed or dropped. Mode 8
 * stores lastPoint, which OrderFilterFunction mode 0 checks and routes from.
 */
package app.driver.ontheway;

import app.auth.DriverAuth;

import driver.session.DriverSession;

import app.driver.map.DriverMapController;
import app.map.route.PassengerRouteController;

import app.map.overlay.AnimatedMarker;
import app.map.overlay.RouteOverlay;
import rendering.RouteRenderer;

import app.places.EmptyPlace;

import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.OrderDisposal;
import app.protobuf.schema.OrderStatus;

import app.rxutil.DisposableUtils;

import app.state.ServiceState;

import app.text.AddressFormatter;

import app.util.Balance;

import api.payment.Location;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.ArrayList;

import ordertracking.OrderTracker;

public final class OrderStateConsumer implements Consumer {
    public final int mode;
    public final DriverOnTheWayController presenter;

    public OrderStateConsumer(DriverOnTheWayController controller, int i) {
        this.mode = i;
        this.presenter = controller;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        boolean z = false;
        int i = this.mode;
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        switch (i) {
            case 0: {
                EmptyPlace emptyPlace = (EmptyPlace) obj;
                ArrayList points = emptyPlace.getPoints();
                // Visibility follows the points. The renderer is touched only when the overlay's
                // flag changes, the renderer exists and its shown flag differs, so repeated
                // non-empty lists cause no extra show calls. Example: an empty list on a visible
                // overlay sets visible to false and calls hide.
                RouteOverlay routeOverlay = driverOnTheWayController.mapController.orderRoute;
                routeOverlay.setPoints(points);
                boolean visible = !routeOverlay.points.isEmpty();
                if (routeOverlay.visible != visible) {
                    routeOverlay.visible = visible;
                    RouteRenderer renderer = routeOverlay.renderer;
                    if (renderer != null && renderer.shown != visible) {
                        renderer.shown = visible;
                        if (visible) {
                            renderer.show();
                        } else {
                            renderer.hide();
                        }
                    }
                }
                return;
            }
            case 1: {
                EmptyPlace emptyPlace = (EmptyPlace) obj;
                ArrayList points = emptyPlace.getPoints();
                // Same handling as mode 0.
                RouteOverlay routeOverlay = driverOnTheWayController.mapController.orderRoute;
                routeOverlay.setPoints(points);
                boolean visible = !routeOverlay.points.isEmpty();
                if (routeOverlay.visible != visible) {
                    routeOverlay.visible = visible;
                    RouteRenderer renderer = routeOverlay.renderer;
                    if (renderer != null && renderer.shown != visible) {
                        renderer.shown = visible;
                        if (visible) {
                            renderer.show();
                        } else {
                            renderer.hide();
                        }
                    }
                }
                return;
            }
            case 2: {
                EmptyPlace emptyPlace = (EmptyPlace) obj;
                // Only a non-null time does anything.
                Long l = emptyPlace.time;
                if (l != null) {
                    OrderStatus status = OrderStatus.TRANSFERRING;
                    OrderTracker orderTracker = driverOnTheWayController.order;
                    long statusTime = orderTracker.getStatusTime(status);
                    // Example: a time of 300000 plus a TRANSFERRING status time of 1000000 gives
                    // 1300000.
                    driverOnTheWayController.pendingRefreshTime = l + statusTime;
                    ActivityHandle activityHandle = (ActivityHandle) driverOnTheWayController.activityProvider.get();
                    // Rows are refreshed only when an activity is attached and currentStep is
                    // above 0. With callEnabled false, the row at pointCount minus 1 is refreshed.
                    // With it true, row 0 is refreshed only when currentStep is that last index:
                    // with 4 points, step 3 refreshes row 0 and step 2 refreshes nothing.
                    int i2 = orderTracker.currentStep;
                    if (activityHandle != null && i2 > 0) {
                        int stepCount = orderTracker.getPointCount() - 1;
                        if (!driverOnTheWayController.viewModel.callEnabled) {
                            ((DriverOnTheWayActivity) activityHandle).pointsAdapter.notifyItemRangeChanged(stepCount, 1, null);
                        } else if (i2 == stepCount) {
                            ((DriverOnTheWayActivity) activityHandle).pointsAdapter.notifyItemRangeChanged(0, 1, null);
                        }
                    }
                }
                return;
            }
            case 3:
                // Stored first, so updateCallButtons runs with the new value in place; mode 11
                // does the same for hasCallFee.
                driverOnTheWayController.hasWaitingFee = (Boolean) obj;
                driverOnTheWayController.updateCallButtons();
                return;
            case 4:
                driverOnTheWayController.setStatusVisible(true);
                return;
            case 5:
                driverOnTheWayController.setStatusVisible(true);
                return;
            case 6: {
                ActivityHandle activityHandle2 = (ActivityHandle) driverOnTheWayController.activityProvider.get();
                // Without an activity, nothing is refreshed.
                if (activityHandle2 != null) {
                    ((DriverOnTheWayActivity) activityHandle2).pointsAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 7: {
                Balance balance = (Balance) obj;
                // Only the pair's second value, a Location, is used.
                Location location = (Location) balance.second;
                driverOnTheWayController.mapController.updatePassengerLocation(location);
                return;
            }
            case 8: {
                Location location = (Location) obj;
                // lastPoint is what OrderFilterFunction mode 0 requires and routes from.
                driverOnTheWayController.lastPoint = location;
                PassengerRouteController mapController = driverOnTheWayController.mapController;
                mapController.dropoffRoute = location;
                AnimatedMarker marker = mapController.myLocationSpec;
                marker.setLocation(location);
                // The marker is shown only for a non-null location.
                marker.setVisible(location != null ? true : z);
                mapController.updateBounds(true, true);
                if (driverOnTheWayController.statusHandler != null) {
                    driverOnTheWayController.statusHandler.refresh();
                    driverOnTheWayController.statusHandler.update();
                }
                // The main order is pushed last, after lastPoint, the map and the status handler
                // have been updated.
                driverOnTheWayController.statusSubject.onNext(driverOnTheWayController.order);
                return;
            }
            case 9: {
                ArrayList arrayList = driverOnTheWayController.items;
                // Rebuilt from scratch on each value, so entries never pile up. The order is the
                // company's number then the driver's, which ActionRunnable case 5 dials or lists.
                arrayList.clear();
                DriverSession driverSession = (DriverSession) driverOnTheWayController.getSession();
                // The company's SOS number (profile) and the driver's SOS contact (settings), as
                // the main screen's SOS reads them.
                ChannelsResult channelsResult = (ChannelsResult) driverSession.channelsResult;
                // Each value is added only when AddressFormatter reports it non-empty. With only
                // the sos value set, the list has one entry and a tap dials it; with both set, it
                // has two and a chooser is shown.
                if (AddressFormatter.isNotEmpty(channelsResult.sos)) {
                    arrayList.add(channelsResult.sos);
                }
                ChannelsDataHolder contactChannel = (ChannelsDataHolder) driverSession.channelsData;
                if (AddressFormatter.isNotEmpty(contactChannel.channel)) {
                    arrayList.add(contactChannel.channel);
                }
                boolean hasEntries = !arrayList.isEmpty();
                // The SOS button is shown only when at least one number was added.
                driverOnTheWayController.view.sosButton.setVisible(hasEntries);
                return;
            }
            case 10:
                if (driverOnTheWayController.statusHandler != null) {
                    // reset runs before refresh, and both are skipped when no handler is set.
                    driverOnTheWayController.statusHandler.reset();
                    driverOnTheWayController.statusHandler.refresh();
                }
                return;
            case 11:
                driverOnTheWayController.hasCallFee = (Boolean) obj;
                driverOnTheWayController.updateCallButtons();
                return;
            case 12:
                DriverOnTheWayController.onOrderStatusUpdated(driverOnTheWayController, (OrderTracker) obj);
                return;
            case 13:
                DriverOnTheWayController.onOrderStatusUpdated(driverOnTheWayController, (OrderTracker) obj);
                return;
            case 14: {
                OrderTracker orderTracker2 = (OrderTracker) obj;
                // Acts only when the tracker is the same object as the current linkedOrder; any
                // other tracker is ignored.
                if (orderTracker2 == driverOnTheWayController.linkedOrder) {
                    OrderDisposal orderDisposal = orderTracker2.fare;
                    if (orderDisposal != null) {
                        driverOnTheWayController.activityProvider.clearDialogs();
                        // Ordinals 0 and 1 use the two reason strings, and any other value shows
                        // the enum's toString.
                        int ordinal = orderDisposal.ordinal();
                        ServiceState serviceState = driverOnTheWayController.serviceState;
                        String str3 = ordinal != 0 ? ordinal != 1 ? orderDisposal.toString() : serviceState.getStrings().getDisposedReasonB() : serviceState.getStrings().getDisposedReasonA();
                        driverOnTheWayController.showSimpleDialog("linkedOrderDisposedDialog", serviceState.getStrings().getDialogType(), str3);
                    } else {
                        // Without a disposal, the linked order is dropped: linkedOrder becomes
                        // null, the next-pickup marker is removed and the order views are redrawn.
                        driverOnTheWayController.linkedOrder = null;
                        driverOnTheWayController.mapController.updateNextPickupMarker(null);
                        driverOnTheWayController.refreshOrderViews();
                    }
                    // Both paths dispose the linked-order and action subscriptions.
                    DisposableUtils.dispose(driverOnTheWayController.linkedOrderDisposable);
                    DisposableUtils.dispose(driverOnTheWayController.actionDisposable);
                }
                return;
            }
            default: {
                Optional optional = (Optional) obj;
                OnTheWayView onTheWayView = driverOnTheWayController.view;
                // An empty Optional sets a null title and hides it.
                onTheWayView.titleView.setTitle((String) optional.orElse(null));
                onTheWayView.titleView.setTitleVisible(optional.isPresent());
                return;
            }
        }
    }
}
