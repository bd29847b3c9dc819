package com.lanviren.taxi.android.presentation.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import api.payment.Channel;
import api.payment.FawryPayload;
import app.AppRoot;
import app.encoding.MessageEncoder;
import app.messaging.ProtoAdapter;
import app.model.PaymentRequest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.WalletTopUpResponse;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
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
import payment.PaymentStatus;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;
import proto.ProtoMessage;
import serialization.MessageParser;

/**
 * A top-up that the server answers with ACTION_REQUIRED: the method's payment page opens on the
 * reply's URL, and the payment's outcome is read back to the status page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ActionRequiredTopUpTest {
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity main;

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void fawryOpensItsPageAndAsksForTheOutcome() throws Exception {
        amountConfirmed(PaymentMethod.BY_FAWRY, PaymentChannel.BY_FAWRY);
        PaymentPageActivity page = actionRequired("https://pay.example/fawry/1", payload());
        // Done on Fawry's page: the top-up is asked for again, and its outcome ends the step.
        page.findViewById(R.id.payment_page_done).performClick();
        assertTrue(sent.get(sent.size() - 1) instanceof PaymentRequest);
        TopUpPages.paid(main, session, payload());
        assertTrue(page.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void mtnOpensItsPageAndWaitsForTheOutcome() throws Exception {
        amountConfirmed(PaymentMethod.BY_MTN, PaymentChannel.BY_MTN);
        PaymentPageActivity page = actionRequired("https://pay.example/mtn/1", null);
        assertEquals(View.GONE, page.findViewById(R.id.payment_page_done).getVisibility());
        // The server's reply for the payment, once the driver confirmed it, ends the step.
        TopUpPages.paid(main, session, null);
        assertTrue(page.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** Signs in with the company's method (a 405 as bytes), then takes the account, an amount of 40.25 and confirms. */
    private void amountConfirmed(PaymentMethod method, PaymentChannel provider) throws Exception {
        RxJavaPlugins.setErrorHandler(errors::add);
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(method);
        company.currency = api.payment.Currency.EGP;
        company.providerChannels.put(provider, Map.of("EGP", List.of(new Channel(2L, 9L))));
        deliver(new ChannelsDataHolder());
        deliver(company);
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        TopUpPages.topUp(main);
        Intent amount = TopUpPages.takeAccount(main, provider, new Channel(2L, 9L)).intent;
        TopUpActivity amountPage = Robolectric.buildActivity(TopUpActivity.class, amount).setup().get();
        ((EditText) amountPage.findViewById(R.id.top_up_card_input)).setText("40.25");
        amountPage.findViewById(R.id.top_up_payment_sheet).performClick();
        TopUpPages.confirm(main);
        TopUpPages.walletMade(session, sent);
    }

    /** The server asks for action on the payment's page at url; gives that page, which shows it. */
    private PaymentPageActivity actionRequired(String url, byte[] responseData) throws Exception {
        WalletTopUpResponse reply = new WalletTopUpResponse();
        reply.channel = new Channel(4L, 9L);
        reply.status = PaymentStatus.ACTION_REQUIRED;
        reply.redirectUrl = url;
        reply.responseData = responseData;
        deliver(reply);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        PaymentPageActivity page = Robolectric.buildActivity(PaymentPageActivity.class, started).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.payment_page_web)).getLastLoadedUrl());
        return page;
    }

    private static byte[] payload() {
        FawryPayload payload = new FawryPayload();
        payload.value = "REF-1";
        return MessageEncoder.encode(payload);
    }

    private void deliver(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        session.handleMessage(new MessageParser().parse(out.toByteArray()));
    }
}
