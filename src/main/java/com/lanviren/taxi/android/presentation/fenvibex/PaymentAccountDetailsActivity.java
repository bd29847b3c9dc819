/*
 * Shows one account string from the lookup presenter and sends the driver's yes or no back through
 * answer. render writes the value only for SHOW_ACCOUNT and expects it to be a String; the take
 * view answers true and the leave view answers false.
 */
package com.lanviren.taxi.android.presentation.fenvibex;

import android.widget.TextView;

import app.routing.ProfileScreenActivity;

import com.lanviren.taxi.R;

import lookup.AccountLookupPresenter;

/** The details of a payment account: the lookup screen filed under its request code. */
public class PaymentAccountDetailsActivity extends ProfileScreenActivity<AccountLookupPresenter> {
    @Override
    protected int layout() {
        return R.layout.activity_payment_account_details;
    }

    @Override
    protected void bindViews() {
        findViewById(R.id.account_lookup_take).setOnClickListener(v -> presenter.answer(true));
        findViewById(R.id.account_lookup_leave).setOnClickListener(v -> presenter.answer(false));
    }

    @Override
    protected void render(Object action, Object value) {
        if (action == AccountLookupPresenter.ViewEvent.SHOW_ACCOUNT) {
            ((TextView) findViewById(R.id.account_lookup_account)).setText((String) value);
        }
    }
}
