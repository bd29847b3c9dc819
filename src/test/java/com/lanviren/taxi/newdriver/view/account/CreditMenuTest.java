/*
 * Robolectric tests for the credit page and the pages it opens. Each test signs in through signIn,
 * and creditPage delivers an empty ChannelsDataHolder and then the company profile before the main
 * screen opens the credit page. started takes the next intent started for a result from the main
 * screen, checks that it resolves and names the expected class, and builds that activity; this
 * holds for the pages the credit page opens as well. The tests cover the menu entries, the Stripe
 * payout request, card formatting and card list updates, and the balance and its history, each
 * ending with a check that no RxJava error was collected.
 */
package com.lanviren.taxi.newdriver.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.Currency;
import app.AppRoot;
import app.account.ContactManagerTest;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.ConnectUrlResult;
import app.protobuf.schema.ItemsResult;
import app.protobuf.schema.Transaction;
import app.requests.ContactRequest;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;
import proto.ProtoMessage;

/** The credit page's menu and balance, as the main screen's balance opens it for a company that the server describes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class CreditMenuTest {
    private final List<Throwable> errors = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity main;

    @Before
    public void signIn() {
        // Installed before sign-in, so errors raised during setup are collected too.
        RxJavaPlugins.setErrorHandler(errors::add);
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void deliver(ProtoMessage message) {
        DriverOnTheWayControllerTest.deliver(session, message);
    }

    /** The company's profile from the server, then the credit page that the main screen's balance opens. */
    private DriverCreditInfoActivity creditPage(ChannelsResult company) {
        company.currency = Currency.EUR;
        // An empty holder comes before the company profile.
        deliver(new ChannelsDataHolder());
        deliver(company);
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The event the main screen's balance sends to open the credit page.
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        return started(DriverCreditInfoActivity.class);
    }

    private <T extends Activity> T started(Class<T> page) {
        // Always read from the main screen, including for pages that the credit page or the payout
        // page opens.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
        // Checks that the intent names the expected class, so a wrong page fails here instead of
        // during a cast.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static void tap(DriverCreditInfoActivity credit, String item) {
        LinearLayout menu = credit.findViewById(R.id.credit_items);
        // Matches entries by their exact text and clicks only the first match; when nothing
        // matches, the AssertionError names the missing item.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(item)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(item + " is not in the menu");
    }

    @Test
    public void paymentMethodsListsTheCompanysMethods() {
        ChannelsResult company = new ChannelsResult();
        company.methods = Arrays.asList(PaymentMethod.BY_CARD, PaymentMethod.BY_FAWRY);
        DriverCreditInfoActivity credit = creditPage(company);

        tap(credit, "PAYMENT_METHODS");
        ListPageActivity methods = started(ListPageActivity.class);
        LinearLayout list = methods.findViewById(R.id.screen_items);
        // Exactly the company's two methods, in the order the profile lists them.
        assertEquals(2, list.getChildCount());
        assertEquals("BY_CARD", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("BY_FAWRY", ((TextView) list.getChildAt(1)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void stripePayoutOpensItsPageOverTheCreditPage() {
        ChannelsResult company = new ChannelsResult();
        company.stripePayoutEnabled = true;
        DriverCreditInfoActivity credit = creditPage(company);

        tap(credit, "PAYOUT_STRIPE");
        DriverStripePayoutActivity payout = started(DriverStripePayoutActivity.class);
        assertTrue(payout.findViewById(R.id.stripe_payout_connect).isEnabled());
        // Back finishes only the payout page; the credit page below it stays open.
        payout.findViewById(R.id.stripe_payout_back).performClick();
        assertTrue(payout.isFinishing());
        assertTrue(!credit.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** The payout page that the credit page's PAYOUT_STRIPE entry opens, its connect tapped. */
    private DriverStripePayoutActivity connectTapped() {
        ChannelsResult company = new ChannelsResult();
        company.stripePayoutEnabled = true;
        tap(creditPage(company), "PAYOUT_STRIPE");
        DriverStripePayoutActivity payout = started(DriverStripePayoutActivity.class);
        List<Object> sent = new ArrayList<>();
        // The subscription starts after the payout page is built, so sent holds only what follows
        // the connect tap.
        session.outgoing.subscribe(sent::add);
        session.setConnected(true);
        payout.findViewById(R.id.stripe_payout_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap sends a contact request and disables connect until a reply arrives.
        assertTrue(sent.toString(), sent.stream().anyMatch(ContactRequest.class::isInstance));
        assertFalse(payout.findViewById(R.id.stripe_payout_connect).isEnabled());
        return payout;
    }

    @Test
    public void payoutConnectWaitsForItsAddressAndOpensIt() {
        DriverStripePayoutActivity payout = connectTapped();
        // An unrelated message leaves the page waiting.
        deliver(new api.payment.UpdateMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(payout.findViewById(R.id.stripe_payout_connect).isEnabled());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // The rest of the check, that the expected onboarding address opens, is left to
        // ContactManagerTest.assertOpensWebPage.
        ContactManagerTest.assertOpensWebPage(main, session, "https://payouts.example/onboard?d=7");
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aReplyWithoutAnAddressLogsTheError() {
        DriverStripePayoutActivity payout = connectTapped();
        // A reply with no address logs an error that starts with the given text and enables
        // connect again.
        deliver(new ConnectUrlResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR
                && log.msg.startsWith("Error on request stripe connect url.")));
        assertTrue(payout.findViewById(R.id.stripe_payout_connect).isEnabled());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** A company of card top-ups, whose credit page's top up opens the card list; gives the credit page. */
    private DriverCreditInfoActivity cardCompany() {
        ChannelsResult company = new ChannelsResult();
        // One top-up channel, and card payments in EUR mapped to one provider channel.
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(PaymentMethod.BY_CARD);
        company.providerChannels.put(PaymentChannel.BY_CARD, Map.of("EUR", List.of(new Channel(5L, 9L))));
        DriverCreditInfoActivity credit = creditPage(company);
        session.setConnected(true);
        return credit;
    }

    private CreditCardsActivity cardList(DriverCreditInfoActivity credit) {
        credit.findViewById(R.id.credit_top_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(CreditCardsActivity.class);
    }

    /** The driver types keys into the emptied field; gives what it shows. */
    private static String typed(EditText field, String keys) {
        // The field is emptied, then filled one character at a time, so any text watcher runs
        // after each key as it would for typing.
        field.setText("");
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void theCardListsAddButtonOpensTheCardForm() {
        CreditCardsActivity cards = cardList(cardCompany());

        cards.findViewById(R.id.credit_cards_add).performClick();
        AddCreditCardActivity form = started(AddCreditCardActivity.class);
        EditText number = form.findViewById(R.id.add_card_field);
        number.setText("4111111111111111");
        // The 16 digits are grouped in fours.
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        // The expiry is written MM/YY as it is typed; deleting the year takes the slash off.
        EditText expiry = form.findViewById(R.id.add_card_field_binder);
        // "7" becomes "07/", "12" becomes "12/" and "0931" becomes "09/31"; setting "09/" leaves
        // "09" once the year is gone.
        assertEquals("07/", typed(expiry, "7"));
        assertEquals("12/", typed(expiry, "12"));
        assertEquals("09/31", typed(expiry, "0931"));
        expiry.setText("09/");
        assertEquals("09", expiry.getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aNewerCardListDropsTheCardsItLeavesOut() {
        DriverCreditInfoActivity credit = cardCompany();
        CreditCardsActivity page = cardList(credit);
        cards.CardList stored = new cards.CardList();
        // Cards with ids 1 to 3, all VALID.
        for (long id = 1; id <= 3; id++) {
            stored.cards.add(new cards.CardInfo(new cards.CardInfo.Source(new Channel(id, 9L)), new cards.CardInfo.Card(payments.ExpiryState.VALID, false, false), "t" + id));
        }
        deliver(stored);
        assertEquals(3, ((LinearLayout) page.findViewById(R.id.credit_cards_list)).getChildCount());
        // Finishes the first card list and runs pending tasks before the list is opened again.
        page.finish();
        shadowOf(Looper.getMainLooper()).idle();

        // The list asked for when the card list opens again holds only the second card.
        page = cardList(credit);
        // Index 2 is removed before index 0; in the other order, index 2 would be past the end of
        // the two remaining cards. Only card 2 is left.
        stored.cards.remove(2);
        stored.cards.remove(0);
        deliver(stored);
        LinearLayout list = page.findViewById(R.id.credit_cards_list);
        assertEquals(1, list.getChildCount());
        // The row's text is String.valueOf of the card's channel.
        assertEquals(String.valueOf(new Channel(2L, 9L)), ((TextView) list.getChildAt(0)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theBalanceShowsItsAmountAndCurrencyFromTheStart() {
        DriverCreditInfoActivity credit = creditPage(new ChannelsResult());
        // With no transaction yet, the balance reads 0 in the EUR the profile set.
        assertEquals("0 EUR", ((TextView) credit.findViewById(R.id.credit_balance)).getText().toString());

        // A transaction without a description shows none in the history.
        Transaction latest = new Transaction();
        latest.generation = 1L;
        // A balance of 2500 is shown as "25 EUR", one hundredth of the stored value.
        latest.balance = 2500L;
        latest.currency = Currency.EUR;
        ItemsResult transactions = new ItemsResult();
        transactions.items = new ArrayList<>(Arrays.asList(latest));
        deliver(transactions);
        assertEquals("25 EUR", ((TextView) credit.findViewById(R.id.credit_balance)).getText().toString());
        tap(credit, "TRANSACTION_HISTORY");
        DriverTransactionHistoryActivity history = started(DriverTransactionHistoryActivity.class);
        String row = ((TextView) ((LinearLayout) history.findViewById(R.id.screen_items)).getChildAt(0)).getText().toString();
        // The history row holds no "null" for the missing description and ends with the amount.
        assertTrue(row, !row.contains("null") && row.endsWith(" 25 EUR"));
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
