/*
 * Runs a Fawry top-up from end to end with the TopUpPages steps: sign-in with one Fawry account,
 * the credit page's top up, the account lookup, then the amount page, where 0 keeps the continue
 * control disabled and 40.25 enables it. After confirm, exactly one request has gone out, the
 * wallet creation for the driver's own channel; the server's wallet reply then adds the top-up as
 * the second. A succeeded payment carrying an encoded Fawry payload opens the status page, and a
 * click on its field finishes both the status and the confirmation pages.
 */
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
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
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

/** A Fawry top-up from the credit page: the amount page takes an amount and the top-up goes out through the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class FawryTopUpPageTest {
    @After
    public void resetRx() {
        // The test installs its own RxJava error handler, so it is reset after each test to keep
        // it from reaching later ones.
        RxJavaPlugins.reset();
    }

    @Test
    public void anAmountIsTakenConfirmedAndSent() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver land here; each later check asserts the list is still
        // empty.
        RxJavaPlugins.setErrorHandler(errors::add);
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        List<Object> sent = new ArrayList<>();
        Channel fawryAccount = new Channel(2L, 9L);
        DriverMainActivity main = TopUpPages.signIn(session, sent, PaymentMethod.BY_FAWRY, PaymentChannel.BY_FAWRY, fawryAccount);
        TopUpPages.topUp(main);

        // The driver's Fawry account is looked up first.
        ShadowActivity.IntentForResult started = TopUpPages.takeAccount(main, PaymentChannel.BY_FAWRY, fawryAccount);
        assertNotNull(main.getPackageManager().resolveActivity(started.intent, 0));
        TopUpActivity amount = Robolectric.buildActivity(TopUpActivity.class, started.intent).setup().get();
        EditText input = amount.findViewById(R.id.top_up_card_input);
        // An amount of 0 must leave the continue control disabled.
        input.setText("0");
        assertFalse(amount.findViewById(R.id.top_up_payment_sheet).isEnabled());
        input.setText("40.25");
        assertTrue(amount.findViewById(R.id.top_up_payment_sheet).isEnabled());
        amount.findViewById(R.id.top_up_payment_sheet).performClick();

        TopUpConfirmationActivity confirm = TopUpPages.confirm(main);
        // The confirmation shows the amount in EGP, the company currency that signIn set.
        assertEquals("40.25 EGP", ((TextView) confirm.findViewById(R.id.top_up_confirm_amount)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
        // The driver's wallet is set up first, through the session.
        assertEquals(1, sent.size());
        // The first request must be a CreateWalletRequest, or the cast throws; its channel must be
        // the driver's own id.
        assertEquals((Channel) session.driverId, ((proto.CreateWalletRequest) sent.get(0)).channel);

        // The server makes the wallet; the Fawry top-up goes to it.
        PaymentRequest topUp = TopUpPages.walletMade(session, sent);
        // The wallet reply must add exactly one request, the top-up itself.
        assertEquals(2, sent.size());
        assertEquals("40.25 EGP", new app.format.CurrencyFormatter().format(topUp.account.amount));

        // The server's payment.
        FawryPayload payload = new FawryPayload();
        // Encoded below as the payment's responseData, the provider data the status page is opened
        // with.
        payload.value = "REF-1";
        // The result page shows what was paid; done ends the top-up.
        TopUpStatusActivity status = TopUpPages.paid(main, session, MessageEncoder.encode(payload));
        assertTrue(errors.toString(), errors.isEmpty());
        // The confirmation stays open while the status page shows; only the done click below ends
        // it.
        assertFalse(confirm.isFinishing());
        status.findViewById(R.id.top_up_status_field).performClick();
        // Runs the work the click posted to the main looper, so the finish checks below see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(status.isFinishing());
        // One click on the status field finishes the confirmation page as well as the status page.
        assertTrue(confirm.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
