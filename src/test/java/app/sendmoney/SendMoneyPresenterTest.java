package app.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.payments.ConfigClient;
import app.protobuf.schema.ChannelsDataSource;
import app.protobuf.schema.ChannelsResult;
import app.sendmoney.events.SendMoneyEvent;
import app.sendmoney.events.SendMoneyEventType;
import app.ui.events.PaymentAction;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import ordertracking.LookupMode;
import ordertracking.RideNotice;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.UiEvent;

/** The send-money screen as the app builds it: its transfer goes out through the session's API client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class SendMoneyPresenterTest {
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();

    private Object lastShown(PaymentAction action) {
        Object payload = null;
        for (Map.Entry<Object, Object> entry : shown) {
            if (entry.getKey() == action) {
                payload = ((UiEvent) entry.getValue()).payload;
            }
        }
        return payload;
    }

    @Test
    public void moneySentToADriverGoesOutThroughTheSession() {
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        ChannelsResult config = new ChannelsResult();
        config.currency = Currency.EUR;
        session.channelsResult = config;
        ChannelsDataSource account = new ChannelsDataSource();
        account.name = "Ann";
        account.phoneNumber = "+3725551234";
        session.account = account;
        Channel recipient = new Channel(7L, 9L);

        SendMoneyPresenter presenter = new SendMoneyPresenter(
                session.cache, new RideNotice(recipient, "Bob", "Car 12"), LookupMode.BY_PHONE_NUMBER);
        presenter.viewEvents.subscribe(shown::add);
        presenter.onStart();
        session.handleUpdate(new UpdateMessage());
        assertEquals(Currency.EUR, lastShown(PaymentAction.SET_CURRENCY));
        presenter.onEvent(new SendMoneyEvent(SendMoneyEventType.AMOUNT_CHANGED, 12.5));
        presenter.onEvent(new SendMoneyEvent(SendMoneyEventType.MESSAGE_CHANGED, "thanks"));
        assertEquals(true, lastShown(PaymentAction.ENABLE_SEND));
        presenter.onEvent(new SendMoneyEvent(SendMoneyEventType.SEND_CLICKED, null));

        assertEquals(1, sent.size());
        ConfigClient.TransferRequest request = (ConfigClient.TransferRequest) sent.get(0);
        assertEquals(recipient, request.rideId);
        assertEquals(new Money(1250L, Currency.EUR), request.amount);
        assertTrue(request.comment, request.comment.startsWith("thanks\n") && request.comment.contains("+3725551234"));
        assertEquals(false, lastShown(PaymentAction.ENABLE_SEND));
        assertEquals(null, lastShown(PaymentAction.SHOW_SUCCESS_STATUS));

        // The server's reply ends the transfer: success is shown and Send stays off.
        session.handleUpdate(new UpdateMessage());
        assertTrue(lastShown(PaymentAction.SHOW_SUCCESS_STATUS) != null);
        assertEquals(false, lastShown(PaymentAction.SHOW_PROGRESS));
        assertEquals(false, lastShown(PaymentAction.ENABLE_SEND));
    }
}
