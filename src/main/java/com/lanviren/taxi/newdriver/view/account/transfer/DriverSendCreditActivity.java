/*
 * Turns the send credit page's input into SendMoneyEvents and shows the presenter's output through
 * accept. Back and Send taps go without a payload. Every edit of the amount or message sends the
 * field's whole text, with the amount parsed to a number. accept sets the recipient, enables Send,
 * and writes a success or error line to one shared status view.
 */
package com.lanviren.taxi.newdriver.view.account.transfer;

import android.widget.EditText;
import android.widget.TextView;

import api.payment.Money;

import app.format.CurrencyFormatter;
import app.routing.ScreenActivity;
import app.sendmoney.SendMoneyPresenter;
import app.sendmoney.events.SendMoneyEvent;
import app.sendmoney.events.SendMoneyEventType;
import app.ui.events.PaymentAction;

import com.lanviren.taxi.R;

import java.util.function.BiConsumer;

import kotlin.Lazy;

import ordertracking.RideNotice;

import text.AddressFormatter;

import ui.UiEvent;

import util.pair.Pair2;
import widgets.TextChangeListener;

/**
 * Sends credit to another driver: the send money screen filed under its request code. The typed
 * amount and message go to the screen, Send follows what the screen allows, and the result is
 * shown.
 */
public class DriverSendCreditActivity extends ScreenActivity<SendMoneyPresenter> implements BiConsumer<Object, Object> {
    public Lazy paymentSheet;
    public Lazy secondPaymentSheet;
    public Lazy thirdPaymentSheet;
    public Lazy fourthPaymentSheet;
    public Lazy sendCreditSheet;
    public Lazy paymentMethodSheet;
    public Lazy fifthPaymentSheet;
    public Lazy payoutSheet;

    @Override
    protected int layout() {
        return R.layout.activity_driver_send_credit;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            return;
        }
        findViewById(R.id.send_back).setOnClickListener(v -> event(SendMoneyEventType.BACK, null));
        findViewById(R.id.send_button).setOnClickListener(v -> event(SendMoneyEventType.SEND_CLICKED, null));
        // An amount that is not a number is no amount.
        onText(R.id.send_amount, text -> event(SendMoneyEventType.AMOUNT_CHANGED, AddressFormatter.parseDoubleOrNull(text)));
        // The message goes as typed, without parsing.
        onText(R.id.send_message, text -> event(SendMoneyEventType.MESSAGE_CHANGED, text));
    }

    /**
     * Sends the field's text to changed as a String on each change.
     */
    private void onText(int id, java.util.function.Consumer<String> changed) {
        ((EditText) findViewById(id)).addTextChangedListener((TextChangeListener) s -> {
            changed.accept(s.toString());
        });
    }

    private void event(SendMoneyEventType type, Object value) {
        presenter.onEvent(new SendMoneyEvent(type, value));
    }

    /** Shows what the screen emits. */
    @Override
    public void accept(Object action, Object event) {
        Object value = event instanceof UiEvent ? ((UiEvent) event).payload : event;
        // Success and error share this view, so the latest status replaces the one before.
        TextView status = findViewById(R.id.send_status);
        if (action == PaymentAction.SET_RECIPIENT_INFO) {
            // Shown as the recipient's title above its message.
            RideNotice recipient = (RideNotice) value;
            ((TextView) findViewById(R.id.send_recipient)).setText(recipient.title + "\n" + recipient.message);
        } else if (action == PaymentAction.ENABLE_SEND) {
            // The value must be a Boolean: true enables Send.
            findViewById(R.id.send_button).setEnabled((Boolean) value);
        } else if (action == PaymentAction.SHOW_SUCCESS_STATUS) {
            // The pair holds the recipient first and the sent Money second.
            Pair2<?, ?> sent = (Pair2<?, ?>) value;
            // The formatted amount and the recipient's title fill send_credit_sent in that order.
            status.setText(getString(R.string.send_credit_sent, new CurrencyFormatter().format((Money) sent.second),
                    ((RideNotice) sent.first).title));
        } else if (action == PaymentAction.SHOW_ERROR_STATUS) {
            // String.valueOf turns a null value into the text null instead of throwing.
            status.setText(getString(R.string.send_credit_failed, String.valueOf(value)));
        }
    }
}
