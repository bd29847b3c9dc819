package com.lanviren.taxi.android.presentation.topup;

import static app.driver.ontheway.DriverOnTheWayControllerTest.deliver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import api.payment.Channel;
import app.model.PaymentRequest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.WalletCreationResult;
import app.protobuf.schema.WalletTopUpResponse;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import driver.session.DriverSession;
import events.DriverEvent;
import events.DriverEventType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import model.PaymentChannel;
import model.PaymentMethod;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import payment.PaymentStatus;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;

/**
 * A top-up's pages: the credit page's top up for a company's method, the provider's account lookup,
 * and after the amount of 40.25: confirm, the server's wallet, its payment, the status page.
 */
public final class TopUpPages {
    private TopUpPages() {
    }

    /**
     * Signs the driver in, connected and its requests kept in sent, with a company that tops up by
     * method in EGP through the provider's channels; gives the main screen.
     */
    public static DriverMainActivity signIn(DriverSession session, List<Object> sent, PaymentMethod method,
            PaymentChannel provider, Channel... channels) {
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(method);
        company.currency = api.payment.Currency.EGP;
        company.providerChannels.put(provider, Map.of("EGP", List.of(channels)));
        deliver(session, new ChannelsDataHolder());
        deliver(session, company);
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        return Robolectric.buildActivity(DriverMainActivity.class).setup().get();
    }

    /** The main screen's balance opens the credit page, whose top up the driver taps; gives the credit page. */
    public static DriverCreditInfoActivity topUp(DriverMainActivity main) {
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        DriverCreditInfoActivity credit = Robolectric.buildActivity(DriverCreditInfoActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        credit.findViewById(R.id.credit_top_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return credit;
    }

    /** The account lookup page started for the provider shows its account and the driver takes it; gives the page started next. */
    public static ShadowActivity.IntentForResult takeAccount(DriverMainActivity main, PaymentChannel provider, Channel account) {
        ShadowActivity.IntentForResult lookup = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(main.getPackageManager().resolveActivity(lookup.intent, 0));
        PaymentAccountDetailsActivity page = Robolectric.buildActivity(PaymentAccountDetailsActivity.class, lookup.intent).setup().get();
        assertEquals(provider + " " + account, ((TextView) page.findViewById(R.id.account_lookup_account)).getText().toString());
        page.findViewById(R.id.account_lookup_take).performClick();
        assertTrue(page.isFinishing());
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** The confirmation page that the amount page started, confirmed by the driver. */
    public static TopUpConfirmationActivity confirm(DriverMainActivity main) {
        android.content.Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(page, 0));
        TopUpConfirmationActivity confirm = Robolectric.buildActivity(TopUpConfirmationActivity.class, page).setup().get();
        confirm.findViewById(R.id.top_up_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    /** The server makes the driver's wallet 3:9; gives the top-up that then goes out to it. */
    public static PaymentRequest walletMade(DriverSession session, List<Object> sent) throws Exception {
        WalletCreationResult created = new WalletCreationResult();
        created.success = true;
        created.channel = (Channel) session.driverId;
        created.wallet = new Channel(3L, 9L);
        deliver(session, created);
        Object last = sent.get(sent.size() - 1);
        // A card's top-up goes as the card's request (with its CVV).
        PaymentRequest topUp = last instanceof app.model.PaymentAccountRequest ? ((app.model.PaymentAccountRequest) last).request : (PaymentRequest) last;
        assertEquals(new Channel(3L, 9L), topUp.channel);
        return topUp;
    }

    /** The server's payment of 40.25 (with the provider's data, if any); gives the status page, which shows it. */
    public static TopUpStatusActivity paid(DriverMainActivity main, DriverSession session, byte[] responseData) throws Exception {
        return statusShown(main, session, payment(new Channel(4L, 9L), responseData));
    }

    /** The server's payment on channel of 40.25, succeeded (with the provider's data, if any). */
    public static WalletTopUpResponse payment(Channel channel, byte[] responseData) {
        WalletTopUpResponse paid = new WalletTopUpResponse();
        paid.channel = channel;
        paid.status = PaymentStatus.SUCCEEDED;
        paid.responseData = responseData;
        paid.amountMajor = 40L;
        paid.amountMinor = 25L;
        return paid;
    }

    /** The server sends message with the payment of 40.25; gives the status page, which shows it. */
    public static TopUpStatusActivity statusShown(DriverMainActivity main, DriverSession session, proto.ProtoMessage message) {
        deliver(session, message);
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(page, 0));
        TopUpStatusActivity status = Robolectric.buildActivity(TopUpStatusActivity.class, page).setup().get();
        assertEquals("40.25 EGP", ((TextView) status.findViewById(R.id.top_up_status_payment_sheet_3)).getText().toString());
        return status;
    }

}
