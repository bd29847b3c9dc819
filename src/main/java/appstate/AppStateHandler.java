package appstate;

import app.account.BaseScreen;
import app.account.ChildController;
import app.core.Transition;
import app.payments.PaymentAction;
import app.protobuf.schema.OrderStatus;
import app.routing.DriverActivityRouter;
import app.rx.actions.DriverMainPresenter;
import app.screens2.DriverOrdersRepository;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import common.Holder;

import controller.BaseController;

import controllers.ControllerFactory;

import driver.session.DriverSession;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Optional;
import java.util.function.Consumer;

import logging.ErrorReporter;
import logging.Logger;

import ordertracking.OrderTracker;

import pricing.RideStatusSets;

import presenter.Presenter;

import router.DriverAppState;
import router.DriverAppStateRouter;

import uicontext.SessionPaymentContext;

/**
 * The app state of the driver main screen (1 MAIN, 2 ON_THE_WAY, 3 PAYMENT: the router's states
 * counted from 1), fed by the order, location and app event streams the screen subscribes on
 * resume. Each state is shown by the router's child for the active order on its own page; when
 * the page ends the state is MAIN again.
 */
public final class AppStateHandler {
    public final BaseScreen screen;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ErrorReporter errorReporter = Logger.forClass(AppStateHandler.class);
    public int state;
    public Object orders;
    public Object location;
    public Object lastEvent;
    public DriverAppStateRouter router;
    /** The state the active order asked for last; a page opens by itself only when it changes. */
    public int orderState = 1;
    /** The request code of the shown child's page. */
    public int pageCode;

    public AppStateHandler(BaseScreen screen) {
        this.screen = screen;
    }

    /** The state for the active order (an Optional of OrderTracker, as AppStateMapper kind 0 gives). */
    public void onActiveOrder(Object active) {
        orders = active;
        OrderTracker order = (OrderTracker) ((Optional) active).orElse(null);
        int next = order == null ? 1 : RideStatusSets.EN_ROUTE.contains(order.getStatus()) ? 2 : 3;
        if (next != orderState) {
            orderState = next;
            if (next != state) {
                setState(next);
            }
        }
    }

    public void setState(int state) {
        DriverOrdersRepository screens = (DriverOrdersRepository) ((DriverMainPresenter) screen).getNavigator();
        DriverSession session = (DriverSession) screen.getSession();
        if (router == null) {
            router = new DriverAppStateRouter(screens.cacheHolder, errorReporter,
                    new Holder(new SessionPaymentContext(session), session.graph.component, null, 0));
        }
        // The shown child ends before the next one is built.
        ChildController shown = router.childController;
        router.childController = null;
        if (shown instanceof Presenter) {
            ((Presenter) shown).close();
        } else if (shown instanceof BaseController) {
            ((BaseController) shown).finish();
        }
        if (shown != null) {
            screens.cancel(pageCode);
        }
        this.state = state;
        router.state = DriverAppState.values()[state - 1];
        router.activeOrder = orders == null ? null : (OrderTracker) ((Optional) orders).orElse(null);
        Object child = new ControllerFactory(router, 8).get();
        if (child == null) {
            this.state = 1;
            return;
        }
        Consumer launcher = state == 2
                ? code -> ((DriverActivityRouter) screens.router).startActivity(DriverOnTheWayActivity.class, (Integer) code, Transition.RIGHT_TO_LEFT)
                : new PaymentAction(screens, 0);
        Consumer filed = code -> {
            pageCode = (Integer) code;
            launcher.accept(code);
        };
        // Not among disposables: the main screen clears those when the page covers it.
        screens.open(screen, () -> child, filed).doFinally(() -> {
            if (router.childController == child) {
                router.childController = null;
                this.state = 1;
            }
        }).subscribe(ended -> { }, errorReporter::report);
    }
}
