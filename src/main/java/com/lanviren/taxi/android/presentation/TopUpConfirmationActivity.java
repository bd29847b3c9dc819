/*
 * Shows the amount, fee and method for a wallet top-up and sends the driver's confirm or close to
 * the presenter as WalletAction values. render ignores anything that is not a WalletViewEvent and
 * switches on the rest, writing into lazily found views; bindViews wires the back and confirm
 * views. The CVV input is the state the two share: REQUEST_CARD_CVV makes it visible, and from
 * then on the confirm click sends CONFIRM_WITH_CVV with the typed text instead of a bare CONFIRM.
 */
package com.lanviren.taxi.android.presentation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.format.CurrencyFormatter;
import app.routing.ProfileScreenActivity;
import app.wallet.topup.WalletTopUpPresenter;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import walletactions.WalletAction;
import walletactions.WalletActionType;

import walletui.PaymentInfoState;
import walletui.WalletViewEvent;

/**
 * The screen that confirms a top-up, on the wallet top-up screen filed under its request code:
 * the amount and its fee, and the confirm button (with the card's CVV when the card needs it).
 */
public class TopUpConfirmationActivity extends ProfileScreenActivity<WalletTopUpPresenter> {
    public Lazy titleText = LazyKt.lazy(() -> findViewById(R.id.top_up_confirm_title));
    public Lazy amountText = LazyKt.lazy(() -> findViewById(R.id.top_up_confirm_amount));
    public Lazy summaryPanel = LazyKt.lazy(() -> findViewById(R.id.top_up_confirm_summary));
    public Lazy cvvInput = LazyKt.lazy(() -> findViewById(R.id.top_up_confirm_cvv));

    @Override
    protected int layout() {
        return R.layout.activity_top_up_confirmation;
    }

    @Override
    protected void bindViews() {
        findViewById(R.id.top_up_confirm_back).setOnClickListener(v ->
                presenter.handleEvent(new WalletAction(WalletActionType.CLOSE, null)));
        findViewById(R.id.top_up_confirm_button).setOnClickListener(v -> {
            EditText cvv = (EditText) cvvInput.getValue();
            // Visibility alone picks the action: a hidden field sends CONFIRM with a null payload,
            // a visible one sends its text even when it is empty.
            presenter.handleEvent(cvv.getVisibility() == View.VISIBLE
                    ? new WalletAction(WalletActionType.CONFIRM_WITH_CVV, cvv.getText().toString())
                    : new WalletAction(WalletActionType.CONFIRM, null));
        });
    }

    @Override
    protected void render(Object action, Object value) {
        if (!(action instanceof WalletViewEvent)) {
            return;
        }
        TextView message = findViewById(R.id.top_up_confirm_message);
        switch ((WalletViewEvent) action) {
            case SHOW_PAYMENT_INFO:
                PaymentInfoState info = (PaymentInfoState) value;
                // With no fee the summary is only the method's text; with a fee it is the method's
                // text, a line break, then the top_up_fee string filled with the formatted fee.
                CurrencyFormatter formatter = new CurrencyFormatter();
                ((TextView) amountText.getValue()).setText(formatter.format(info.amount));
                ((TextView) summaryPanel.getValue()).setText(info.fee == null ? String.valueOf(info.method)
                        : info.method + "\n" + getString(R.string.top_up_fee, formatter.format(info.fee)));
                break;
            case ENABLE_CONFIRM:
                // The value must be a non-null Boolean, because it is unboxed for setEnabled.
                findViewById(R.id.top_up_confirm_button).setEnabled((Boolean) value);
                break;
            case REQUEST_CARD_CVV:
                ((View) cvvInput.getValue()).setVisibility(View.VISIBLE);
                break;
            case SHOW_ERROR_ON_TOP_UP:
                // Both error cases write into the same message view, so the later one replaces the
                // earlier.
                message.setText(R.string.top_up_failed);
                break;
            case NOTIFY_ERROR_ON_CREATE_WALLET:
                message.setText(R.string.top_up_wallet_failed);
                break;
            default:
                break;
        }
    }
}
