package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import api.payment.Money;
import app.AppRoot;
import app.format.FormatterContext;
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

import com.lanviren.taxi.R;

import common.Holder;

import driver.session.DriverSession;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import ordertracking.OrderTracker;

import paymentui.PaymentProperty;

import sheet.FlocashPaymentSheet;
import sheet.SheetField;

import uicontext.SessionPaymentContext;

/**
 * Where the driver takes the payment for an order. Filed under the request code it was started
 * with is the payment screen itself (the app state's payment) or the order's ref; then the page
 * shows the payment of the session's order of that code. It ends the code when the payment closes,
 * or cancels it when left early. Its parts come from its layout; the fare to take shows in the
 * primary field.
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
        setContentView(R.layout.activity_driver_payment);
        primarySheet = LazyKt.lazy(() -> new FlocashPaymentSheet(this, R.id.primary_sheet));
        secondarySheet = LazyKt.lazy(() -> new FlocashPaymentSheet(this, R.id.secondary_sheet));
        extraSheet = LazyKt.lazy(() -> new FlocashPaymentSheet(this, R.id.extra_sheet));
        primaryField = LazyKt.lazy(() -> new SheetField(this, R.id.primary_field));
        secondaryField = LazyKt.lazy(() -> new SheetField(this, R.id.secondary_field));
        extraField = LazyKt.lazy(() -> new SheetField(this, R.id.extra_field));
        footerField = LazyKt.lazy(() -> new SheetField(this, R.id.footer_field));
        AppRoot root = (AppRoot) getApplication();
        screens = root.sessionContext.cacheHolder.orders;
        requestCode = getIntent().getIntExtra(ActivityRouter.EXTRA_REQUEST_CODE, -1);
        DriverSession session = root.channels;
        Object filed = screens.screenFor(requestCode);
        if (filed instanceof OrderPaymentController) {
            show((OrderPaymentController) filed, session);
            return;
        }
        OrderRef ref = (OrderRef) filed;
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
        show(new OrderPaymentController(new Holder(new SessionPaymentContext(session),
                ((ComponentGraph) session.graph).component, null, 0), tracker, false), session);
    }

    private void show(OrderPaymentController controller, DriverSession session) {
        this.controller = controller;
        TextView fare = findViewById(R.id.primary_field);
        controller.updates.filter(update -> update.getKey() == PaymentProperty.SET_COST_FOR_DISPLAY)
                .subscribe(update -> fare.setText(((FormatterContext) session.serviceState).getCurrencyFormatter()
                        .format((Money) update.getValue())));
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
