package com.lanviren.taxi.android.presentation.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import api.payment.CardListRequest;
import app.messaging.ProtoAdapter;
import cards.CardInfo;
import cards.CardList;
import java.io.ByteArrayOutputStream;
import payments.ExpiryState;
import serialization.MessageParser;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import api.payment.Channel;
import app.AppRoot;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import com.lanviren.taxi.R;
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

/** A card top-up from the credit page: the driver's stored cards are asked of the server and listed to pick from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class CardTopUpPageTest {
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theStoredCardsAreListed() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        app.getSharedPreferences("driver", Context.MODE_PRIVATE).edit().putString("userName", "driver-1").commit();
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(PaymentMethod.BY_CARD);
        company.currency = api.payment.Currency.EGP;
        company.providerChannels.put(PaymentChannel.BY_CARD, Map.of("EGP", List.of(new Channel(5L, 9L), new Channel(6L, 9L))));
        session.handleMessage(new ChannelsDataHolder());
        session.handleMessage(company);
        session.driverId = new Channel(7L, 1L);
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        DriverCreditInfoActivity credit = Robolectric.buildActivity(DriverCreditInfoActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        credit.findViewById(R.id.credit_top_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(errors.toString(), errors.isEmpty());

        // The card screen asks the server for the driver's stored cards; they are listed to pick from.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(main.getPackageManager().resolveActivity(started.intent, 0));
        CreditCardsActivity cards = Robolectric.buildActivity(CreditCardsActivity.class, started.intent).setup().get();
        LinearLayout list = cards.findViewById(R.id.credit_cards_list);
        assertEquals(0, list.getChildCount());
        assertTrue(sent.toString(), sent.get(sent.size() - 1) instanceof CardListRequest);
        CardList stored = new CardList();
        stored.cards.add(new CardInfo(new CardInfo.Source(new Channel(5L, 9L)), new CardInfo.Card(ExpiryState.VALID, false), "t5"));
        stored.cards.add(new CardInfo(new CardInfo.Source(new Channel(6L, 9L)), new CardInfo.Card(ExpiryState.VALID, false), "t6"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        stored.writeTo(new ProtoAdapter(out), false, null);
        session.handleMessage(new MessageParser().parse(out.toByteArray()));
        assertEquals(2, list.getChildCount());
        assertEquals(new Channel(5L, 9L).toString(), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(new Channel(6L, 9L).toString(), ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertTrue(cards.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
