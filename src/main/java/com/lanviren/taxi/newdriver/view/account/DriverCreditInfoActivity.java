/*
 * Wires the credit page to its presenter. onCreate subscribes render to presenter.viewEvents,
 * keeping only BalanceAction keys, and turns back, top-up and transfer taps into CreditActions.
 * Rows built for SET_ITEMS send SELECT_OPTION with their account info. After this wiring, onCreate
 * feeds the host's balance to the presenter and re-emits the active office. onDestroy disposes the
 * subscription.
 */
package com.lanviren.taxi.newdriver.view.account;

import actions.CreditAction;
import actions.CreditActionType;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.payment.Money;

import app.credit.CreditPresenter;
import app.format.CurrencyFormatter;
import app.routing.ScreenActivity;
import app.ui.events.AccessResult;
import app.ui.events.BalanceAction;

import com.lanviren.taxi.R;

import host.HostState;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The driver's credit, on the credit screen filed under its request code: the balance, the top-up
 * and transfer buttons and the balance menu, rendered from what the screen emits; the taps go to
 * the screen as its credit actions.
 */
public class DriverCreditInfoActivity extends ScreenActivity<CreditPresenter> {
    /**
     * Each Lazy finds its view by id on the first getValue and keeps it, so it must not be read
     * before the layout is set. Names differ from ids: creditHistoryView holds credit_balance and
     * infoView holds credit_items.
     */
    public Lazy paymentSheet = LazyKt.lazy(() -> findViewById(R.id.credit_title));
    public Lazy creditHistoryView = LazyKt.lazy(() -> findViewById(R.id.credit_balance));
    public Lazy creditSheet = LazyKt.lazy(() -> findViewById(R.id.credit_top_up));
    public Lazy secondCreditSheet = LazyKt.lazy(() -> findViewById(R.id.credit_transfer));
    public Lazy infoView = LazyKt.lazy(() -> findViewById(R.id.credit_items));
    /**
     * Subscription to the presenter's events; it stays null when onCreate returns early.
     */
    private Disposable rendering;

    @Override
    protected int layout() {
        return R.layout.activity_driver_credit_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a presenter, no listener is set and no subscription is made.
        if (presenter == null) {
            return;
        }
        // Only BalanceAction keys pass, so the cast in render holds; render casts the event's
        // value according to the action.
        rendering = presenter.viewEvents.filter(event -> event.getKey() instanceof BalanceAction)
                .subscribe(event -> render((BalanceAction) event.getKey(), event.getValue()));
        findViewById(R.id.credit_back).setOnClickListener(v -> action(CreditActionType.CLOSE));
        ((View) creditSheet.getValue()).setOnClickListener(v -> action(CreditActionType.SUBMIT_CREDIT_REQUEST));
        ((View) secondCreditSheet.getValue()).setOnClickListener(v -> action(CreditActionType.OPEN_CREDIT_SCREEN));
        // What the screen showed before the page was up: the host's balance and active office again.
        HostState host = (HostState) presenter.getHostState();
        presenter.setBalance(host.balance);
        // Re-emits the office only when one is set, pushing its current value to subscribers
        // again.
        if (host.activeOffice.hasValue()) {
            host.activeOffice.onNext(host.activeOffice.getValue());
        }
    }

    /**
     * Taps carry no payload.
     */
    private void action(CreditActionType type) {
        presenter.onAction(new CreditAction(type, null));
    }

    private void render(BalanceAction action, Object value) {
        switch (action) {
            // The value must be a Money here.
            case SET_BALANCE:
                ((TextView) creditHistoryView.getValue()).setText(new CurrencyFormatter().format((Money) value));
                break;
            case SET_ITEMS:
                LinearLayout items = (LinearLayout) infoView.getValue();
                // Cleared first, so each SET_ITEMS replaces the rows instead of appending to them.
                items.removeAllViews();
                for (Object item : (List<?>) value) {
                    TextView row = new TextView(this);
                    row.setText(((AccessResult) item).accountInfo.name());
                    // An activated row marks an enabled option, but the tap listener is set either
                    // way.
                    row.setActivated(((AccessResult) item).enabled);
                    row.setOnClickListener(v -> presenter.onAction(
                            new CreditAction(CreditActionType.SELECT_OPTION, ((AccessResult) item).accountInfo)));
                    items.addView(row);
                }
                break;
            case SHOW_TRANSFER_ACTION:
                ((View) secondCreditSheet.getValue()).setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION:
            case SHOW_SUCCESSFUL_TOP_UP_MESSAGE:
                // Both notices share one TextView, so a later notice replaces the earlier text;
                // nothing here hides it again.
                TextView notice = findViewById(R.id.credit_notice);
                notice.setText(action == BalanceAction.SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION
                        ? R.string.credit_add_in_office : R.string.credit_topped_up);
                notice.setVisibility(View.VISIBLE);
                break;
            // Other actions are ignored.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early without a presenter.
        if (rendering != null) {
            rendering.dispose();
        }
        super.onDestroy();
    }
}
