package com.lanviren.taxi.android.presentation.fenvibex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import api.payment.MtnPaymentRequestData;
import app.model.PaymentRequest;
import serialization.MessageParser;
import api.payment.Channel;
import app.AppRoot;
import app.screens2.DriverOrdersRepository;
import app.wallet.topup.TopUpPresenter;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpPages;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.List;
import model.PaymentChannel;
import model.PaymentMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * An MTN top-up from the credit page: the driver's MTN account is looked up, then the amount page
 * opens; the confirmed top-up goes to the driver's wallet through the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class MtnAccountLookupTest {
    @Test
    public void theMtnAccountIsLookedUpBeforeTheAmount() throws Exception {
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        List<Object> sent = new ArrayList<>();
        Channel mtnAccount = new Channel(3L, 4L);
        DriverMainActivity main = TopUpPages.signIn(session, sent, PaymentMethod.BY_MTN, PaymentChannel.BY_MTN, mtnAccount);
        DriverOrdersRepository screens = (DriverOrdersRepository) main.presenter.getNavigator();
        TopUpPages.topUp(main);

        ShadowActivity.IntentForResult amount = TopUpPages.takeAccount(main, PaymentChannel.BY_MTN, mtnAccount);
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
