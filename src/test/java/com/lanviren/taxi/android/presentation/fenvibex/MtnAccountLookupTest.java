package com.lanviren.taxi.android.presentation.fenvibex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import api.payment.MtnPaymentRequestData;
import app.model.PaymentRequest;
import serialization.MessageParser;
import android.widget.TextView;
import api.payment.Channel;
import app.AppRoot;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.screens2.DriverOrdersRepository;
import app.wallet.topup.TopUpPresenter;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpPages;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;

/**
 * An MTN top-up from the credit page: the driver's MTN account is looked up, then the amount page
 * opens; the confirmed top-up goes to the driver's wallet through the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class MtnAccountLookupTest {
    @Test
    public void theMtnAccountIsLookedUpBeforeTheAmount() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        Channel mtnAccount = new Channel(3L, 4L);
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(PaymentMethod.BY_MTN);
        company.currency = api.payment.Currency.EGP;
        company.providerChannels.put(PaymentChannel.BY_MTN, Map.of("EGP", List.of(mtnAccount)));
        session.handleMessage(new ChannelsDataHolder());
        session.handleMessage(company);
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverOrdersRepository screens = (DriverOrdersRepository) main.presenter.getNavigator();
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        DriverCreditInfoActivity credit = Robolectric.buildActivity(DriverCreditInfoActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        credit.findViewById(R.id.credit_top_up).performClick();

        ShadowActivity.IntentForResult lookup = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(main.getPackageManager().resolveActivity(lookup.intent, 0));
        PaymentAccountDetailsActivity account = Robolectric.buildActivity(PaymentAccountDetailsActivity.class, lookup.intent).setup().get();
        assertEquals("BY_MTN " + mtnAccount, ((TextView) account.findViewById(R.id.account_lookup_account)).getText().toString());
        account.findViewById(R.id.account_lookup_take).performClick();
        assertTrue(account.isFinishing());

        ShadowActivity.IntentForResult amount = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TopUpActivity.class.getName(), amount.intent.getComponent().getClassName());
        assertEquals(PaymentMethod.BY_MTN, ((TopUpPresenter) screens.screenFor(amount.requestCode)).topUpRequest.method);

        // The amount, confirmed: the wallet is set up, then the MTN top-up goes to it through the session.
        TopUpActivity amountPage = Robolectric.buildActivity(TopUpActivity.class, amount.intent).setup().get();
        ((EditText) amountPage.findViewById(R.id.top_up_card_input)).setText("40.25");
        amountPage.findViewById(R.id.top_up_payment_sheet).performClick();
        TopUpPages.confirm(main);
        PaymentRequest topUp = TopUpPages.walletMade(session, sent);
        assertEquals("40.25 EGP", new app.format.CurrencyFormatter().format(topUp.account.amount));
        assertTrue(new MessageParser().parse(topUp.payload) instanceof MtnPaymentRequestData);

        // The server's payment: the result page shows it.
        TopUpPages.paid(main, session, null);
    }
}
