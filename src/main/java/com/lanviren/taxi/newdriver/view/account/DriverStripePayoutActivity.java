package com.lanviren.taxi.newdriver.view.account;

import android.os.Bundle;

import app.account.OrderDetailsPresenter;
import app.routing.ScreenActivity;
import app.screenevents.ContactEvent;
import app.screenevents.ContactEventType;
import app.ui.events.OnboardingAction;

import com.lanviren.taxi.R;

import java.util.function.BiConsumer;

/**
 * The credit menu's Stripe payout, over the credit page: the payout screen filed under its request
 * code (OrderDetailsPresenter 0). Connect asks the server for the payout's web page, which the
 * screen then opens, and is held while it asks; back closes the screen.
 */
public class DriverStripePayoutActivity extends ScreenActivity<OrderDetailsPresenter> implements BiConsumer<Object, Object> {
    @Override
    protected int layout() {
        return R.layout.activity_driver_stripe_payout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            return;
        }
        findViewById(R.id.stripe_payout_back).setOnClickListener(v -> presenter.handleAction(new ContactEvent(ContactEventType.BACK, null)));
        findViewById(R.id.stripe_payout_connect).setOnClickListener(v -> presenter.handleAction(new ContactEvent(ContactEventType.CONTACT, null)));
    }

    /** Shows what the screen emits (each value in its event): while it asks for the page, connect is held. */
    @Override
    public void accept(Object action, Object value) {
        if (action == OnboardingAction.SHOW_PROGRESS) {
            findViewById(R.id.stripe_payout_connect).setEnabled(!Boolean.TRUE.equals(((ui.UiEvent) value).payload));
        }
    }
}
