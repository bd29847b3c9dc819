package com.lanviren.taxi.android.presentation.topup;

import static app.driver.ontheway.DriverOnTheWayControllerTest.deliver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import app.model.PaymentRequest;
import app.protobuf.schema.WalletTopUpResponse;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Arrays;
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
import payment.PaymentStatus;

/**
 * A top-up's steps from the credit page: the amount page, and when the server answers with
 * ACTION_REQUIRED, the method's payment page on the reply's URL, whose outcome is read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class TopUpStepsTest {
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

    @Test
    public void theCardsCvvGoesInItsRequestItsBankPageOpensAndTheWalletReportEndsIt() throws Exception {
        signIn(PaymentMethod.BY_CARD, PaymentChannel.BY_CARD);
        cardPicked();
        amountTaken(shadowOf(main).getNextStartedActivityForResult().intent);

        // The card needs its CVV: the confirm step asks for it, and the typed CVV goes with the top-up.
        com.lanviren.taxi.android.presentation.TopUpConfirmationActivity confirm = TopUpPages.confirm(main);
        ((EditText) confirm.findViewById(R.id.top_up_confirm_cvv)).setText("123");
        confirm.findViewById(R.id.top_up_confirm_button).performClick();
        assertEquals(new Channel(2L, 9L), TopUpPages.walletMade(session, sent).paymentChannel);
        assertEquals("123", ((app.model.PaymentAccountRequest) sent.get(sent.size() - 1)).reference);

        // The bank's 3-D Secure page; done there sends the confirmation of the payment.
        WalletTopUpResponse reply = new WalletTopUpResponse();
        reply.channel = new Channel(4L, 9L);
        reply.status = PaymentStatus.ACTION_REQUIRED;
        reply.actionUrl = "https://bank.example/3ds/1";
        deliver(session, reply);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity page = Robolectric.buildActivity(
                com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity.class, started).setup().get();
        assertEquals("https://bank.example/3ds/1", shadowOf((WebView) page.findViewById(R.id.payment_page_web)).getLastLoadedUrl());
        page.findViewById(R.id.payment_page_done).performClick();
        assertEquals(new Channel(4L, 9L), ((app.protobuf.schema.ThreeDsRequest) sent.get(sent.size() - 1)).channel);
        assertTrue(page.isFinishing());
        // The wallet's report of the payment (1140, as bytes) ends the top-up on its outcome; one of another payment doesn't.
        app.wallet.WalletInfo report = new app.wallet.WalletInfo();
        report.wallet = TopUpPages.payment(new Channel(5L, 9L), null);
        deliver(session, report);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        report.wallet = TopUpPages.payment(new Channel(4L, 9L), null);
        TopUpPages.statusShown(main, session, report);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theAmountPageShowsTheBalanceAndContinuesToTheCards() throws Exception {
        signIn(PaymentMethod.BY_CARD, PaymentChannel.BY_CARD);
        app.protobuf.schema.Transaction last = new app.protobuf.schema.Transaction();
        last.generation = 1L;
        last.balance = 1500L;
        last.currency = api.payment.Currency.EGP;
        app.protobuf.schema.ItemsResult transactions = new app.protobuf.schema.ItemsResult();
        transactions.items = new ArrayList<>(Arrays.asList(last));
        deliver(session, transactions);
        cardPicked();
        TopUpActivity amountPage = Robolectric.buildActivity(TopUpActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(amountPage.getString(R.string.driver_balance, new app.format.CurrencyFormatter().format(new api.payment.Money(1500L, api.payment.Currency.EGP))),
                ((android.widget.TextView) amountPage.findViewById(R.id.top_up_payment_sheet_alt)).getText().toString());
        // The method's row continues with another card: the card list opens.
        amountPage.findViewById(R.id.top_up_custom_sheet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cardsPage = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class.getName(), cardsPage.getComponent().getClassName());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void fawryShowsTheServersAccountAndMinimumAndContinueReloadsTheAccount() throws Exception {
        providerAccountShown(PaymentMethod.BY_FAWRY, PaymentChannel.BY_FAWRY);
    }

    @Test
    public void mtnShowsTheServersAccountAndMinimumAndContinueReloadsTheAccount() throws Exception {
        providerAccountShown(PaymentMethod.BY_MTN, PaymentChannel.BY_MTN);
    }

    /**
     * The server sends the driver's account of the provider (2410); the amount page shows it and holds
     * to its minimum of 50.00. The method's row opens the provider's account step, and the account
     * taken there reloads the page's account, which the server has changed meanwhile.
     */
    private void providerAccountShown(PaymentMethod method, PaymentChannel provider) throws Exception {
        signIn(method, provider);
        paymentapi.ProviderAccount account = new paymentapi.ProviderAccount();
        account.channel = new Channel(2L, 9L);
        account.provider = provider;
        account.minAmount = new model.Amount(5000L, new app.wallet.Currency("EGP"));
        account.details = "Account 0100";
        deliver(session, account);
        TopUpPages.topUp(main);
        Intent amount = TopUpPages.takeAccount(main, provider, new Channel(2L, 9L)).intent;
        TopUpActivity amountPage = Robolectric.buildActivity(TopUpActivity.class, amount).setup().get();
        assertTrue(((android.widget.TextView) amountPage.findViewById(R.id.top_up_custom_sheet)).getText().toString().endsWith("\nAccount 0100"));
        ((EditText) amountPage.findViewById(R.id.top_up_card_input)).setText("10");
        amountPage.findViewById(R.id.top_up_payment_sheet).performClick();
        assertEquals(amountPage.getString(R.string.top_up_minimum, new app.format.CurrencyFormatter().format(new api.payment.Money(5000L, api.payment.Currency.EGP))),
                ((android.widget.TextView) amountPage.findViewById(R.id.top_up_payment_sheet_alt)).getText().toString());
        account.details = "Account 0200";
        deliver(session, account);
        amountPage.findViewById(R.id.top_up_custom_sheet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TopUpPages.takeAccount(main, provider, new Channel(2L, 9L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(method + "\nAccount 0200", ((android.widget.TextView) amountPage.findViewById(R.id.top_up_custom_sheet)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** Signs in with the company's method (a 405 as bytes), then takes the account, an amount of 40.25 and confirms. */
    private void amountConfirmed(PaymentMethod method, PaymentChannel provider) throws Exception {
        signIn(method, provider);
        TopUpPages.topUp(main);
        amountTaken(TopUpPages.takeAccount(main, provider, new Channel(2L, 9L)).intent);
        TopUpPages.confirm(main);
        TopUpPages.walletMade(session, sent);
    }

    /** The driver signs in, the company's method and the provider's account 2:9 in a 405 as bytes. */
    private void signIn(PaymentMethod method, PaymentChannel provider) {
        RxJavaPlugins.setErrorHandler(errors::add);
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        main = TopUpPages.signIn(session, sent, method, provider, new Channel(2L, 9L));
    }

    /** The credit page's top up lists the driver's stored card (2:9, which needs its CVV), and the driver picks it. */
    private void cardPicked() throws Exception {
        TopUpPages.topUp(main);
        Intent cardsPage = shadowOf(main).getNextStartedActivityForResult().intent;
        com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity cards =
                Robolectric.buildActivity(com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class, cardsPage).setup().get();
        cards.CardList stored = new cards.CardList();
        stored.cards.add(new cards.CardInfo(new cards.CardInfo.Source(new Channel(2L, 9L)), new cards.CardInfo.Card(payments.ExpiryState.VALID, false, true), "t2"));
        deliver(session, stored);
        ((android.widget.LinearLayout) cards.findViewById(R.id.credit_cards_list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The amount page started with amount takes 40.25. */
    private void amountTaken(Intent amount) {
        TopUpActivity amountPage = Robolectric.buildActivity(TopUpActivity.class, amount).setup().get();
        ((EditText) amountPage.findViewById(R.id.top_up_card_input)).setText("40.25");
        amountPage.findViewById(R.id.top_up_payment_sheet).performClick();
    }

    /** The server asks for action on the payment's page at url; gives that page, which shows it. */
    private PaymentPageActivity actionRequired(String url, byte[] responseData) throws Exception {
        WalletTopUpResponse reply = new WalletTopUpResponse();
        reply.channel = new Channel(4L, 9L);
        reply.status = PaymentStatus.ACTION_REQUIRED;
        reply.redirectUrl = url;
        reply.responseData = responseData;
        deliver(session, reply);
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
}
