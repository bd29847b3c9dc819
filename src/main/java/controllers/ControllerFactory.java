/*
 * Builds one of fourteen numbered kinds of object on demand, with any other kind going to the
 * default branch. get() switches on kind, casts target to the type that kind expects, and reads or
 * builds the result from it. Kinds 0 and 7 look up a resource set and fall back to a second key.
 * Kind 8 picks the router's next child controller and stores it on the router, and kind 1 stores a
 * new handler on the session. The remaining kinds read a value from the target or wrap it.
 */
package controllers;

import android.os.SystemClock;

import app.account.AccountController;
import app.account.ChildController;
import app.account.EditableScreen;
import app.account.ToggleScreen;

import app.core.RequestFactory;

import app.driver.booking.BookingState;

import app.format.ResourceKeys;

import app.location.LocationRequestFactory;

import app.orderlist.OrderListPresenter;

import app.pipeline.ScreenController;

import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import driver.session.DriverSession;

import driverui.DriverScreenModel;

import extraresources.DefaultExtraResourceSet;
import extraresources.ExtraResourceSet;

import home.HomeController;
import home.HomeScreen;

import java.util.function.Supplier;

import locations.DefaultLocationRequestFactory;

import locationui.LocationScreenModel;

import logging.ErrorReporter;

import lookup.Checks;

import offers.OfferController;

import app.driver.ontheway.DriverOnTheWayController;
import app.driver.screen.OrderPaymentController;
import app.cache.CacheHolder;

import ordertracking.Order;

import ordertracking.OrderTracker;

import resources.DefaultResourceSet;
import resources.ResourceSet;

import router.DriverAppStateRouter;

import screens.TextController;

import ui.ScreenModel;

/**
 * The Supplier is raw, so every branch returns Object and the caller must know which type its kind
 * yields.
 */
public final class ControllerFactory implements Supplier {
    /**
     * Set once at construction and read only by the switch in get().
     */
    public final int kind;
    /**
     * Each branch casts this to the type its kind needs, so target and kind must match or the cast
     * throws ClassCastException.
     */
    public final Object target;

    public ControllerFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Resource set for the current key, then for the fallback key, else the default set.
                ResourceKeys resourceKeys = ((BaseController) target).resourceKeys;
                // Example: if the current key has a set, that set is returned; if it has none and
                // the fallback key has one, the fallback set is returned; if neither has one, a
                // new DefaultResourceSet(11) is returned.
                ResourceSet resourceSet = Checks.findResourceSet(resourceKeys.current());
                if (resourceSet == null) {
                    if (resourceKeys.hasFallback()) {
                        resourceSet = Checks.findResourceSet(resourceKeys.fallback);
                        if (resourceSet != null) {
                            return resourceSet;
                        }
                    }
                    // Reached when there is no fallback key or when the fallback lookup also finds
                    // nothing.
                    resourceSet = new DefaultResourceSet(11);
                }
                return resourceSet;
            }
            case 1: {
                DriverSession session = (DriverSession) target;
                // The new handler is stored on the session before it is returned.
                return session.pendingState = new app.orders.di.CoreHandler(session);
            }
            case 2: {
                Object result = null;
                // Yields null unless the current request factory is a LocationRequestFactory; in
                // that case the same object fills both factory arguments and also supplies the
                // initial request.
                RequestFactory requestFactory = ((AccountController) target).requestSource.current();
                if (requestFactory instanceof LocationRequestFactory) {
                    DefaultLocationRequestFactory locationFactory = (DefaultLocationRequestFactory) requestFactory;
                    result = new LocationScreenModel(locationFactory, locationFactory, locationFactory.createRequest());
                }
                return result;
            }
            case 3: {
                HomeController homeController = (HomeController) target;
                boolean enabled = homeController.settings().enabled;
                // Whether editing is enabled follows the home settings' enabled flag; the other
                // two flags are fixed to true.
                ScreenModel screenModel = new EditableScreen(homeController.host.container, true, enabled, true);
                screenModel.listener = null;
                return screenModel;
            }
            case 4: {
                HomeController homeController = (HomeController) target;
                return new HomeScreen(homeController, homeController.host.container);
            }
            case 5: {
                ScreenController screenController = (HomeController) target;
                return new ToggleScreen(screenController.host.container, true);
            }
            case 6:
                // Milliseconds since boot, including time spent in deep sleep, boxed as a Long;
                // changes to the wall clock do not affect it.
                return SystemClock.elapsedRealtime();
            case 7: {
                ResourceKeys resourceKeys = ((OfferController) target).resourceKeys;
                ExtraResourceSet resourceSet = Checks.findExtraResourceSet(resourceKeys.current());
                if (resourceSet == null) {
                    if (resourceKeys.hasFallback()) {
                        resourceSet = Checks.findExtraResourceSet(resourceKeys.fallback);
                        if (resourceSet != null) {
                            return resourceSet;
                        }
                    }
                    resourceSet = new DefaultExtraResourceSet(11);
                }
                return resourceSet;
            }
            case 8: {
                DriverAppStateRouter router = (DriverAppStateRouter) target;
                // A value of 1 builds the on-the-way child and 2 builds the payment child; any
                // other value leaves child null.
                int stateOrdinal = u.h_2.c(router.state);
                CacheHolder cacheHolder = router.cacheHolder;
                ErrorReporter errorReporter = router.errorReporter;
                ChildController child = null;
                if (stateOrdinal == 1) {
                    Order activeOrder = router.activeOrder;
                    if (activeOrder != null) {
                        child = new DriverOnTheWayController(cacheHolder, (OrderTracker) activeOrder);
                    } else {
                        // With no active order, no child is built; the problem is reported rather
                        // than thrown, and null is returned.
                        errorReporter.report(new NullPointerException("DriverAppStateRouter can't createNextChildController(ON_THE_WAY), activeOrder == null"));
                    }
                } else if (stateOrdinal == 2) {
                    Order activeOrder = router.activeOrder;
                    if (activeOrder != null) {
                        child = new OrderPaymentController(router.paymentHolder, (OrderTracker) activeOrder, false);
                    } else {
                        errorReporter.report(new NullPointerException("DriverAppStateRouter can't createNextChildController(PAYMENT), activeOrder == null"));
                    }
                }
                // Stored even when null, so a missing order or any other state clears the earlier
                // child.
                router.childController = child;
                return child;
            }
            case 9:
                return ((TextController) target).texts().primaryText();
            case 10:
                return (Order) ((BookingState) target).activeOrder;
            case 11:
                return ((OrderListPresenter) target).formatters.getDurationFormatter();
            case 12:
                return (DriverScreenModel) ((DriverInstantOfferActivity) target).getScreenModel();
            case 13:
                return (DriverScreenModel) ((DriverOnTheWayActivity) target).getScreenModel();
            // Covers kind 14 and every kind not listed above.
            default:
                return (DriverScreenModel) ((DriverScheduledJobActivity) target).getScreenModel();
        }
    }
}
