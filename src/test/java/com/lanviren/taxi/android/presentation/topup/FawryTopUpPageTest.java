package com.lanviren.taxi.android.presentation.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import api.payment.FawryPayload;
import app.encoding.MessageEncoder;
import app.model.PaymentRequest;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import api.payment.Channel;
import app.AppRoot;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import driver.session.DriverSession;
import events.DriverEvent;
import events.DriverEventType;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import model.PaymentChannel;
import model.PaymentMethod;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;

/** A Fawry top-up from the credit page: the amount page takes an amount and the top-up goes out through the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class FawryTopUpPageTest {
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void anAmountIsTakenConfirmedAndSent() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(PaymentMethod.BY_FAWRY);
        company.currency = api.payment.Currency.EGP;
        Channel fawryAccount = new Channel(2L, 9L);
        company.providerChannels.put(PaymentChannel.BY_FAWRY, Map.of("EGP", List.of(fawryAccount)));
        session.handleMessage(new ChannelsDataHolder());
        session.handleMessage(company);
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        DriverCreditInfoActivity credit = Robolectric.buildActivity(DriverCreditInfoActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        credit.findViewById(R.id.credit_top_up).performClick();

        // The driver's Fawry account is looked up first.
        ShadowActivity.IntentForResult lookup = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(main.getPackageManager().resolveActivity(lookup.intent, 0));
        PaymentAccountDetailsActivity account = Robolectric.buildActivity(PaymentAccountDetailsActivity.class, lookup.intent).setup().get();
        assertEquals("BY_FAWRY " + fawryAccount, ((TextView) account.findViewById(R.id.account_lookup_account)).getText().toString());
        account.findViewById(R.id.account_lookup_take).performClick();
        assertTrue(account.isFinishing());

        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(main.getPackageManager().resolveActivity(started.intent, 0));
        TopUpActivity amount = Robolectric.buildActivity(TopUpActivity.class, started.intent).setup().get();
        EditText input = amount.findViewById(R.id.top_up_card_input);
        input.setText("0");
        assertFalse(amount.findViewById(R.id.top_up_payment_sheet).isEnabled());
        input.setText("40.25");
        assertTrue(amount.findViewById(R.id.top_up_payment_sheet).isEnabled());
        amount.findViewById(R.id.top_up_payment_sheet).performClick();

        TopUpConfirmationActivity confirm = TopUpPages.confirm(main);
        assertEquals("40.25 EGP", ((TextView) confirm.findViewById(R.id.top_up_confirm_amount)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
        // The driver's wallet is set up first, through the session.
        assertEquals(1, sent.size());
        assertEquals((Channel) session.driverId, ((proto.CreateWalletRequest) sent.get(0)).channel);

        // The server makes the wallet; the Fawry top-up goes to it.
        PaymentRequest topUp = TopUpPages.walletMade(session, sent);
        assertEquals(2, sent.size());
        assertEquals("40.25 EGP", new app.format.CurrencyFormatter().format(topUp.account.amount));

        // The server's payment.
        FawryPayload payload = new FawryPayload();
        payload.value = "REF-1";
        // The result page shows what was paid; done ends the top-up.
        TopUpStatusActivity status = TopUpPages.paid(main, session, MessageEncoder.encode(payload));
        assertTrue(errors.toString(), errors.isEmpty());
        assertFalse(confirm.isFinishing());
        status.findViewById(R.id.top_up_status_field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(status.isFinishing());
        assertTrue(confirm.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
