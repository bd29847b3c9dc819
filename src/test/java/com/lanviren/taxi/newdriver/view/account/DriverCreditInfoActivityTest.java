/*
 * Drives the credit page the way a signed-in driver reaches it. The shared session first gets an
 * empty ChannelsDataHolder and then a company ChannelsResult with one PAYOUT channel and transfers
 * on. The main activity's presenter then handles OPEN_PAGE_14, and the intent it starts for a
 * result is used to build DriverCreditInfoActivity. The built page is checked for its menu, the
 * transfer button, the balance once transactions arrive through the same session, the office
 * notice on top-up, and finishing on back. Rx errors are collected into a list that must stay
 * empty, and the @After hook restores the Rx plugins.
 */
package com.lanviren.taxi.newdriver.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.Currency;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.ItemsResult;
import app.protobuf.schema.Transaction;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import events.DriverEvent;
import events.DriverEventType;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

/** The credit page as the main screen's balance opens it: the server's balance and the company's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverCreditInfoActivityTest {
    /**
     * Runs after each test because the test installs a global Rx error handler, which would
     * otherwise carry over into later tests in the same JVM.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheBalanceFromTheServerAndTheCompanysMenu() {
        List<Throwable> errors = new ArrayList<>();
        // Routes undeliverable Rx errors into the list instead of the default handler, so a
        // failure inside a stream shows up in the final assertion rather than being lost or
        // crashing elsewhere.
        RxJavaPlugins.setErrorHandler(errors::add);
        // The session is the one the application object holds in its channels field, so messages
        // delivered here are the same ones the activities read.
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 7L), ChannelKind.PAYOUT)));
        company.transferEnabled = true;
        // The empty settings holder goes in before the company result, the same order the other
        // session tests use before a ChannelsResult.
        DriverOnTheWayControllerTest.deliver(session, new ChannelsDataHolder());
        DriverOnTheWayControllerTest.deliver(session, company);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The presenter starts the credit page for a result instead of opening it directly, so the
        // test picks up that intent and builds the page from it.
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Fails if the started intent does not resolve to an activity the package declares.
        assertNotNull(main.getPackageManager().resolveActivity(started.intent, 0));
        DriverCreditInfoActivity page = Robolectric.buildActivity(DriverCreditInfoActivity.class, started.intent).setup().get();

        LinearLayout menu = page.findViewById(R.id.credit_items);
        // With the single PAYOUT channel the menu has four children, and the channel's own entry
        // is the second one.
        assertEquals(4, menu.getChildCount());
        assertEquals("PAYOUT", ((TextView) menu.getChildAt(1)).getText().toString());
        // Visible because the company result set transferEnabled.
        assertEquals(View.VISIBLE, page.findViewById(R.id.credit_transfer).getVisibility());

        Transaction latest = new Transaction();
        latest.generation = 1L;
        // A balance of 2500 is shown on the page as "25 USD".
        latest.balance = 2500L;
        latest.currency = Currency.USD;
        ItemsResult transactions = new ItemsResult();
        transactions.items = new ArrayList<>(Arrays.asList(latest));
        // Delivered after the page is built, so the balance text is expected to update on the open
        // page without reopening it.
        DriverOnTheWayControllerTest.deliver(session, transactions);
        assertEquals("25 USD", ((TextView) page.findViewById(R.id.credit_balance)).getText().toString());

        // Without a top-up channel, adding credit is done at the office.
        page.findViewById(R.id.credit_top_up).performClick();
        // The only company channel is a PAYOUT one, so tapping top-up shows the notice instead of
        // starting a payment.
        assertEquals(View.VISIBLE, page.findViewById(R.id.credit_notice).getVisibility());
        page.findViewById(R.id.credit_back).performClick();
        assertTrue(page.isFinishing());
        // Passing the collected errors as the message prints them if any Rx error was reported
        // during the run.
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
