/*
 * Shows how a wallet top-up ended. A tap on the status field sends an exit event to the presenter.
 * The presenter answers through render, and only SHOW_STATUS changes the page. It fills the
 * formatted amount and a line naming the payment method.
 */
package com.lanviren.taxi.android.presentation.topupstatus;

import action.WalletStatusAction;

import android.widget.TextView;

import app.format.CurrencyFormatter;
import app.routing.ProfileScreenActivity;
import app.wallet.topup.WalletStatusPresenter;

import com.lanviren.taxi.R;

import command.WalletStatus;
import command.WalletStatusCommandType;

import dorverex.TopUpStatusProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The outcome of a top-up, on the wallet status screen filed under its request code; each part is made on first use. */
public class TopUpStatusActivity extends ProfileScreenActivity<WalletStatusPresenter> {
    /**
     * Each lazy wraps a TopUpStatusProvider built with this activity and its own index from 0 to
     * 4, and nothing is made until getValue is first called. The render method does not use these;
     * it looks its views up directly.
     */
    public final Lazy statusImage = LazyKt.lazy(new TopUpStatusProvider(this, 0));
    public final Lazy titleText = LazyKt.lazy(new TopUpStatusProvider(this, 1));
    public final Lazy messageText = LazyKt.lazy(new TopUpStatusProvider(this, 2));
    public final Lazy amountText = LazyKt.lazy(new TopUpStatusProvider(this, 3));
    public final Lazy doneButton = LazyKt.lazy(new TopUpStatusProvider(this, 4));

    @Override
    protected int layout() {
        return R.layout.activity_top_up_status;
    }

    @Override
    protected void bindViews() {
        // The event is an anonymous ui.UiEvent subclass carrying EXIT and no payload; what exit
        // does is left to the presenter.
        findViewById(R.id.top_up_status_field).setOnClickListener(v ->
                presenter.handleEvent(new ui.UiEvent(WalletStatusAction.EXIT, null) { }));
    }

    @Override
    protected void render(Object action, Object value) {
        // Any other action is ignored, and for SHOW_STATUS the value must be a WalletStatus or the
        // cast throws.
        if (action == WalletStatusCommandType.SHOW_STATUS) {
            WalletStatus status = (WalletStatus) value;
            ((TextView) findViewById(R.id.top_up_status_payment_sheet_3)).setText(new CurrencyFormatter().format(status.amount));
            ((TextView) findViewById(R.id.top_up_status_payment_sheet_2)).setText(getString(R.string.top_up_status_by, status.method));
        }
    }
}
