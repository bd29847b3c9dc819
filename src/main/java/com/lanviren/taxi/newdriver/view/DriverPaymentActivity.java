package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.os.Bundle;

import app.AppRoot;
import app.di.component.ComponentGraph;
import app.driver.screen.DriverPaymentView;
import app.driver.screen.OrderPaymentController;
import app.driver.screen.PaymentView;
import app.offers.OfferListSource;
import app.orders.OrderRef;
import app.protobuf.schema.OrderData;
import app.routing.ActivityRouter;
import app.screens2.DriverOrdersRepository;
import app.trips.data.TripEventBus;

import common.Holder;

import driver.session.DriverSession;

import java.util.Objects;

import kotlin.Lazy;

import ordertracking.OrderTracker;

import uicontext.SessionPaymentContext;

/**
 * Where the driver takes the payment for an order. The order's ref is filed under the request code
 * it was started with; the page shows the payment of the session's order of that code and ends the
 * code when the payment closes, or cancels it when left early. Its parts come from the screen's
 * layout, which the tree does not have yet, so they start unset.
 */
public class DriverPaymentActivity extends Activity implements DriverPaymentView, PaymentView {
    public Lazy primarySheet;
    public Lazy secondarySheet;
    public Lazy primaryField;
    public Lazy secondaryField;
    public Lazy paymentPanel;
    public Lazy itemList;
    public Lazy extraSheet;
    public Lazy extraField;
    public Lazy footerField;
    public DriverOrdersRepository screens;
    public int requestCode;
    public OrderPaymentController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRoot root = (AppRoot) getApplication();
        screens = root.sessionContext.cacheHolder.orders;
        requestCode = getIntent().getIntExtra(ActivityRouter.EXTRA_REQUEST_CODE, -1);
        OrderRef ref = (OrderRef) screens.screenFor(requestCode);
        DriverSession session = root.channels;
        TripEventBus orders = (TripEventBus) ((OfferListSource) session.ordersRepositoryProvider.get()).state.provider;
        OrderTracker tracker = null;
        for (Object trip : orders.syncHandler.copyTrips()) {
            OrderData order = ((OrderTracker) trip).getOrder();
            if (ref != null && Objects.equals(ref.code, order == null || order.data == null || order.data.details == null ? null : order.data.details.code)) {
                tracker = (OrderTracker) trip;
                break;
            }
        }
        if (tracker == null) {
            // Its flow has ended, or the order is gone.
            screens.cancel(requestCode);
            finish();
            return;
        }
        controller = new OrderPaymentController(new Holder(new SessionPaymentContext(session),
                ((ComponentGraph) session.graph).component, null, 0), tracker, false);
        controller.onClose = () -> {
            screens.finish(requestCode);
            setResult(RESULT_OK);
            finish();
        };
        controller.viewHolder.set(this);
        controller.onStart();
    }

    @Override
    protected void onDestroy() {
        if (controller != null && isFinishing()) {
            // Ends the code without a result unless the payment's close has ended it already.
            screens.cancel(requestCode);
            controller.onClose = null;
            controller.finish();
        }
        super.onDestroy();
    }
}
