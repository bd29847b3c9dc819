package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import api.payment.Money;
import app.AppRoot;
import app.format.CurrencyFormatter;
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

import io.reactivex.rxjava3.disposables.Disposable;

import driver.session.DriverSession;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.PaymentMethod;

import ordertracking.OrderTracker;

import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;

import paymentui.OrderDetailsInfo;
import paymentui.PaymentProperty;

import sheet.FlocashPaymentSheet;
import sheet.SheetField;

import uicontext.SessionPaymentContext;

/**
 * Where the driver takes the payment for an order. Filed under the request code it was started
 * with is the payment screen itself (the app state's payment) or the order's ref; then the page
 * shows the payment of the session's order of that code. It ends the code when the payment closes,
 * or cancels it when left early. Its parts come from its layout: the fare to take shows in the
 * primary field, the order's costs in the secondary one, and its buttons raise the screen's events.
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
    public Disposable rendering;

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
        CurrencyFormatter money = ((FormatterContext) session.serviceState).getCurrencyFormatter();
        rendering = controller.updates.filter(update -> update.getKey() instanceof PaymentProperty)
                .subscribe(update -> render((PaymentProperty) update.getKey(), update.getValue(), money));
        onTap(R.id.confirm_total, PaymentEventType.CONFIRM_TOTAL);
        onTap(R.id.pay_cash, PaymentEventType.PAY_CASH);
        onTap(R.id.pay_terminal, PaymentEventType.PAY_TERMINAL);
        onTap(R.id.change_given, PaymentEventType.CHANGE_GIVEN);
        onTap(R.id.close_payment, PaymentEventType.CLOSE);
        controller.onClose = () -> {
            screens.finish(requestCode);
            setResult(RESULT_OK);
            finish();
        };
        controller.viewHolder.set(this);
        controller.onStart();
    }

    /** A tap on the view raises the payment screen's event. */
    private void onTap(int viewId, PaymentEventType type) {
        findViewById(viewId).setOnClickListener(view -> controller.handleEvent(new PaymentEvent(type, null)));
    }

    /**
     * Shows what the screen sets: the fare to take, the order's costs, the payment methods offered,
     * whether the total may be confirmed, and the change to give before a cash payment.
     */
    private void render(PaymentProperty property, Object value, CurrencyFormatter money) {
        switch (property) {
            case SET_COST_FOR_DISPLAY:
                ((TextView) findViewById(R.id.primary_field)).setText(money.format((Money) value));
                break;
            case SET_ORDER_DETAILS:
                ((TextView) findViewById(R.id.secondary_field)).setText(costs((OrderDetailsInfo) value, money));
                break;
            case SET_PAYMENT_METHODS:
                List<?> methods = value == null ? List.of() : (List<?>) value;
                show(R.id.pay_cash, methods.contains(PaymentMethod.CASH));
                show(R.id.pay_terminal, methods.contains(PaymentMethod.TERMINAL));
                break;
            case ALLOW_CONFIRM:
                show(R.id.confirm_total, Boolean.TRUE.equals(value));
                break;
            case REQUEST_GIVE_CHANGE:
                show(R.id.change_given, true);
                break;
            default:
                break;
        }
    }

    private void show(int viewId, boolean shown) {
        findViewById(viewId).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The order's costs, one line each: its total, delivery, surcharge and the driver's payment. */
    private String costs(OrderDetailsInfo details, CurrencyFormatter money) {
        // The driver's payment is in hundredths of the costs' currency.
        Money total = details.reviewTotal != null ? details.reviewTotal : details.actualTotal;
        Money driverPayment = details.driverPayment == null || details.driverPayment == 0L ? null
                : new Money(details.driverPayment, total == null ? null : total.currency);
        StringBuilder text = new StringBuilder();
        line(text, R.string.payment_review_total, money.format(details.reviewTotal));
        line(text, R.string.payment_delivery_cost, details.delivery == null ? null : money.format(details.delivery.cost));
        line(text, R.string.trip_surcharge_label, money.format(details.surcharge));
        line(text, R.string.payment_driver_payment, money.format(driverPayment));
        return text.toString();
    }

    private void line(StringBuilder text, int label, String value) {
        if (value != null) {
            text.append(text.length() == 0 ? "" : "\n").append(getString(label)).append(' ').append(value);
        }
    }

    @Override
    protected void onDestroy() {
        if (rendering != null) {
            rendering.dispose();
        }
        if (controller != null && isFinishing()) {
            // Ends the code without a result unless the payment's close has ended it already.
            screens.cancel(requestCode);
            controller.onClose = null;
            controller.finish();
        }
        super.onDestroy();
    }
}
