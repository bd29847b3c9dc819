package com.lanviren.taxi.android.presentation.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import api.payment.CardListRequest;
import app.messaging.ProtoAdapter;
import cards.CardInfo;
import cards.CardList;
import java.io.ByteArrayOutputStream;
import payments.ExpiryState;
import serialization.MessageParser;
import android.os.Looper;
import android.widget.EditText;
import app.model.PaymentRequest;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import api.payment.Channel;
import app.AppRoot;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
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

/**
 * A card top-up from the credit page: the driver's stored cards are asked of the server and listed
 * to pick from; the picked card's amount page, confirmed, sends the top-up paid with that card.
 */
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
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        List<Object> sent = new ArrayList<>();
        DriverMainActivity main = TopUpPages.signIn(session, sent, PaymentMethod.BY_CARD, PaymentChannel.BY_CARD,
                new Channel(5L, 9L), new Channel(6L, 9L));
        DriverCreditInfoActivity credit = TopUpPages.topUp(main);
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
        // The store keeps no order: the rows are the two cards' channels, in any order.
        int second = ((TextView) list.getChildAt(1)).getText().toString().equals(new Channel(6L, 9L).toString()) ? 1 : 0;
        assertEquals(new Channel(5L, 9L).toString(), ((TextView) list.getChildAt(1 - second)).getText().toString());
        assertEquals(new Channel(6L, 9L).toString(), ((TextView) list.getChildAt(second)).getText().toString());
        list.getChildAt(second).performClick();
        assertTrue(cards.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(errors.toString(), errors.isEmpty());

        // The picked card's amount page: an amount, then confirm; the wallet is set up and the
        // top-up, paid with the picked card, goes to it through the session.
        ShadowActivity.IntentForResult amount = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(main.getPackageManager().resolveActivity(amount.intent, 0));
        TopUpActivity amountPage = Robolectric.buildActivity(TopUpActivity.class, amount.intent).setup().get();
        ((EditText) amountPage.findViewById(R.id.top_up_card_input)).setText("40.25");
        assertTrue(amountPage.findViewById(R.id.top_up_payment_sheet).isEnabled());
        amountPage.findViewById(R.id.top_up_payment_sheet).performClick();
        TopUpPages.confirm(main);
        PaymentRequest topUp = TopUpPages.walletMade(session, sent);
        assertEquals(new Channel(6L, 9L), topUp.paymentChannel);
        assertEquals("40.25 EGP", new app.format.CurrencyFormatter().format(topUp.account.amount));

        // The server's payment: the result page shows it.
        TopUpStatusActivity status = TopUpPages.paid(main, session, null);

        // Done: the pages close and the credit page says the top-up went through.
        status.findViewById(R.id.top_up_status_field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(amountPage.isFinishing());
        assertEquals(credit.getString(R.string.credit_topped_up), ((TextView) credit.findViewById(R.id.credit_notice)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
