/*
 * Collects a top-up amount, routes the driver's input to the TopUpPresenter as AmountAction
 * values, then draws what the presenter sends back. The six parts come from TopUpViewFactory, each
 * built on first getValue with its own argument. bindViews sends AMOUNT_CHANGED on every edit of
 * the amount field, SUBMIT from the payment-sheet view and CONTINUE from the method picker's row.
 * render accepts two separate event enums, walletui.AmountViewEvent and viewevent.AmountViewEvent,
 * and writes into a shared method line and message line; any other action is ignored.
 */
package com.lanviren.taxi.android.presentation.topup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.payment.Money;

import app.creditcards.view.CardInputView;
import app.format.CurrencyFormatter;
import app.routing.ProfileScreenActivity;
import app.wallet.topup.TopUpPresenter;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import sheets.CustomSheet;

import text.AddressFormatter;

import topup.view.TopUpViewFactory;

import walletactions.AmountAction;
import walletactions.AmountActionType;
import widgets.TextChangeListener;

/**
 * The screen where the driver tops up the wallet, on the amount screen filed under its request
 * code; each part is made on first use. The typed amount and the top-up button go to the screen
 * as its amount actions.
 */
public class TopUpActivity extends ProfileScreenActivity<TopUpPresenter> {
    public final Lazy titleText = LazyKt.lazy(new TopUpViewFactory(this, 2));
    public final Lazy iconImage = LazyKt.lazy(new TopUpViewFactory(this, 1));
    public final Lazy paymentMethodPicker = LazyKt.lazy(new TopUpViewFactory(this, 3));
    public final Lazy amountInput = LazyKt.lazy(new TopUpViewFactory(this, 0));
    public final Lazy confirmButton = LazyKt.lazy(new TopUpViewFactory(this, 4));
    public final Lazy messageText = LazyKt.lazy(new TopUpViewFactory(this, 5));

    @Override
    protected int layout() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void bindViews() {
        // The amount field is the view inside the CardInputView part, so reading it here builds
        // that part.
        EditText amount = (EditText) ((CardInputView) amountInput.getValue()).view;
        // Each keystroke sends the amount as AddressFormatter.parseDoubleOrNull reads the current
        // text, so the presenter sees every intermediate value.
        amount.addTextChangedListener((TextChangeListener) text -> presenter.handleEvent(
                new AmountAction(AmountActionType.AMOUNT_CHANGED, AddressFormatter.parseDoubleOrNull(text.toString()))));
        findViewById(R.id.top_up_payment_sheet).setOnClickListener(v ->
                presenter.handleEvent(new AmountAction(AmountActionType.SUBMIT, null)));
        // The method's row (the method picker) continues with the method: another card, or its account.
        findViewById(((CustomSheet) paymentMethodPicker.getValue()).viewId).setOnClickListener(v ->
                presenter.handleEvent(new AmountAction(AmountActionType.CONTINUE, null)));
    }

    @Override
    protected void render(Object action, Object value) {
        TextView method = findViewById(R.id.top_up_custom_sheet);
        TextView message = findViewById(R.id.top_up_payment_sheet_alt);
        if (action instanceof walletui.AmountViewEvent) {
            switch ((walletui.AmountViewEvent) action) {
                // The currency fills the top_up_amount string, which becomes the amount field's
                // hint; typed text is left as it is.
                case SET_CURRENCY:
                    ((EditText) ((CardInputView) amountInput.getValue()).view).setHint(getString(R.string.top_up_amount, value));
                    break;
                case ENABLE_CONTINUE:
                    findViewById(R.id.top_up_payment_sheet).setEnabled((Boolean) value);
                    break;
                case SHOW_ERROR_MINIMAL_VALUE:
                    // Both limit errors and SHOW_BALANCE write into the same message view, so
                    // whichever comes last is what shows.
                    message.setText(getString(R.string.top_up_minimum, new CurrencyFormatter().format((Money) value)));
                    break;
                case SHOW_ERROR_TOP_UP_LIMIT:
                    message.setText(getString(R.string.top_up_limit, new CurrencyFormatter().format((Money) value)));
                    break;
                default:
                    break;
            }
            return;
        }
        if (!(action instanceof viewevent.AmountViewEvent)) {
            return;
        }
        switch ((viewevent.AmountViewEvent) action) {
            case SET_TOP_UP_TYPE:
                // Replaces the whole method text, dropping any account shown under it.
                method.setText(String.valueOf(value));
                break;
            case SET_CONTINUE_BUTTON_TEXT:
                ((TextView) findViewById(R.id.top_up_payment_sheet)).setText((String) value);
                break;
            case SHOW_FAWRY_ACCOUNT:
            case SHOW_PIX_ACCOUNT:
            case SHOW_FENVIBEX_ACCOUNT:
                // The account under the method; a reloaded one takes the place of the one shown.
                Object account = value instanceof viewevent.AccountViewData ? ((viewevent.AccountViewData) value).details : value;
                // Only the text before the first line break is kept, so with the text "Card\nA"
                // and account B the result is "Card\nB".
                method.setText(method.getText().toString().split("\n")[0] + "\n" + account);
                break;
            case SHOW_BALANCE:
                message.setText(getString(R.string.driver_balance, new CurrencyFormatter().format((Money) value)));
                break;
            case SHOW_CARD:
            case HIDE_CARD:
                // This one case pair drives a single field: SHOW_CARD makes it visible, HIDE_CARD
                // removes it from the layout with GONE.
                findViewById(R.id.top_up_field).setVisibility(action == viewevent.AmountViewEvent.SHOW_CARD ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
