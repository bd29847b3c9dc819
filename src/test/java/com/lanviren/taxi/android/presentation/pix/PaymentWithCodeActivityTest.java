/*
 * Drives the Pix code page through the app's own navigation instead of building its intent by
 * hand: a signed-in, connected driver's main screen is built, a PaymentProcessor over the
 * session's navigator runs a PaymentRequest carrying the code, and the activity that run starts
 * for a result is then built from its intent. The test checks the page's title, code and button
 * texts, that the button puts the code on the clipboard, and that close finishes the page. Errors
 * sent to RxJava's global handler are collected throughout and must stay empty.
 */
package com.lanviren.taxi.android.presentation.pix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;
import app.AppRoot;
import app.di.provider.ServiceComponentImpl;
import app.payments.PaymentService;
import app.rx.EventMapper;
import app.screens2.DriverOrdersRepository;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import paymentflow.PaymentAction;
import paymentflow.PaymentProcessor;

/**
 * The Pix code page, opened the way a wallet top-up's Pix follow-up opens it (PaymentRequest kind 1
 * shown by PaymentAction 9): the code is shown and copied, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class PaymentWithCodeActivityTest {
    @After
    public void resetRx() {
        // The test replaces RxJava's global error handler, so it is reset after each test to keep
        // it from reaching later tests in the same run.
        RxJavaPlugins.reset();
    }

    @Test
    public void theCodeIsShownCopiedAndClosed() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot hand to a subscriber go to this handler; collecting them lets
        // the last assertion fail on any of them.
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        // The main screen must exist before execute, since the navigator starts the code page from
        // it.
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();

        // As WalletTopUpPresenter.handlePaymentResult builds the Pix follow-up for a wallet.
        DriverOrdersRepository navigator = ((ServiceComponentImpl) session.graph.component).provideNonNull();
        PaymentProcessor processor = new PaymentProcessor(navigator);
        PaymentService payments = session.graph.createNetworkClient();
        Money amount = new Money(3000L, Currency.BRL);
        // Passed into the request as its regenerate source; the test never subscribes it itself.
        Single regenerate = payments.requestPixTopUp(new Channel(3L, 9L), null, amount).map(new EventMapper(9));
        // The started page is read right after with no looper idle, so subscribing must start it
        // on this thread, or the next line fails on null.
        navigator.execute(main, new paymentflow.PaymentRequest(processor, "PIX-CODE-1", new Channel(4L, 9L), regenerate, 1),
                new PaymentAction(processor, 9)).subscribe();

        // Takes the start that execute recorded; a page opened with plain startActivity would not
        // show up here.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // A null resolve means no manifest-declared component matches the intent, so the page
        // could not be launched.
        assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
        PaymentWithCodeActivity page = Robolectric.buildActivity(PaymentWithCodeActivity.class, intent).setup().get();
        assertEquals("Pay with Pix", text(page, R.id.pix_title));
        assertEquals("PIX-CODE-1", text(page, R.id.pix_code));
        assertEquals("Copy code", text(page, R.id.pix_action));
        page.findViewById(R.id.pix_action).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy click must place the code as the first item of the primary clip.
        assertEquals("PIX-CODE-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.findViewById(R.id.pix_close).performClick();
        assertTrue(page.isFinishing());
        // The list's text is the failure message, so any collected error is shown.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /**
     * A missing id or a view that is not a TextView makes this throw, failing the test.
     */
    private static String text(PaymentWithCodeActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
