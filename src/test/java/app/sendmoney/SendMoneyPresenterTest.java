/*
 * Drives the transfer flow through real activities. The session is signed in with a company that
 * allows transfers in EUR. The credit page's transfer button opens recipient search, typing a
 * number sends a search request, a server result fills the list, and clicking the first entry
 * opens the send page. Outgoing session messages are collected in sent, and server replies are
 * injected with deliver, so each step checks the last request and the page's state after a reply.
 * started builds each page from the intent the main activity started and remembers its controller
 * so a test can recreate it.
 */
package app.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.payments.ConfigClient;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.DriverOnlineResult;
import app.protobuf.schema.NoticeDto;
import app.protobuf.schema.RecipientsResult;
import app.protobuf.schema.SendResult;
import app.protobuf.schema.TransferResult;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity;
import driver.session.DriverSession;
import events.DriverEvent;
import events.DriverEventType;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import proto.ProtoMessage;

/**
 * Money sent from the credit page's transfer: the recipient found by number, the amount sent through
 * the session in the driver's currency, and the server's outcome of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class SendMoneyPresenterTest {
    /**
     * Outgoing session messages in order; the subscription starts after sign-in and company setup,
     * so it holds only what is sent from the main page on.
     */
    private final List<Object> sent = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity main;
    private DriverRecipientSearchActivity search;

    private void deliver(ProtoMessage message) {
        DriverOnTheWayControllerTest.deliver(session, message);
    }

    /**
     * Controller of the page that started built last, kept so a test can recreate that page.
     */
    private ActivityController<? extends Activity> lastPage;

    private <T extends Activity> T started(Activity from, Class<T> page) {
        // The search and send pages are taken from main's started intents, not from the credit or
        // search page.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // The intent must resolve to an activity the package manager knows before the page is
        // built from it.
        assertNotNull(from.getPackageManager().resolveActivity(intent, 0));
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        lastPage = controller;
        return controller.get();
    }

    private static NoticeDto driver(long id, String title) {
        NoticeDto found = new NoticeDto();
        // The recipient's channel is (id, 9), and its phone text is "Car " plus the id, so Bob
        // with 7 gives the transfer's rideId Channel(7, 9).
        found.channel = new Channel(id, 9L);
        found.title = title;
        found.phoneMessage = "Car " + id;
        return found;
    }

    /** Signs in a company of EUR that allows transfers; from the credit page's transfer, finds Bob by number and gives his send page. */
    private DriverSendCreditActivity openSendPage() throws Exception {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        session.setConnected(true);
        // Signing in as Ann supplies the name and phone number that later appear in the transfer
        // comment.
        server.DispatchServer.signIn(session, "Ann");
        ChannelsResult company = new ChannelsResult();
        company.transferEnabled = true;
        company.currency = Currency.EUR;
        deliver(new ChannelsDataHolder());
        // The company result allows transfers and sets EUR, the currency the amount is sent in.
        deliver(company);
        session.outgoing.subscribe(sent::add);
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        DriverCreditInfoActivity credit = started(main, DriverCreditInfoActivity.class);

        credit.findViewById(R.id.credit_transfer).performClick();
        search = started(main, DriverRecipientSearchActivity.class);
        ((EditText) search.findViewById(R.id.recipient_query)).setText("555");
        // Typing the number sends a search request at once, with the typed text as its query.
        assertEquals("555", ((ConfigClient.SearchRequest) sent.get(sent.size() - 1)).query);
        RecipientsResult found = new RecipientsResult();
        found.items.add(driver(7L, "Bob"));
        found.items.add(driver(8L, "Carl"));
        deliver(found);
        LinearLayout list = search.findViewById(R.id.recipient_list);
        // Two results give two rows, and the first row is Bob.
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        return started(main, DriverSendCreditActivity.class);
    }

    /** Types 25.00 and sends it; gives the transfer that went out. */
    private ConfigClient.TransferRequest send(DriverSendCreditActivity send) {
        ((EditText) send.findViewById(R.id.send_amount)).setText("25.00");
        // With an amount typed, the send button becomes enabled.
        assertTrue(send.findViewById(R.id.send_button).isEnabled());
        send.findViewById(R.id.send_button).performClick();
        // The transfer is the last message the session sent.
        return (ConfigClient.TransferRequest) sent.get(sent.size() - 1);
    }

    @Test
    public void transferFindsTheRecipientAndSendsTheAmount() throws Exception {
        DriverSendCreditActivity send = openSendPage();
        assertEquals("Bob\nCar 7", ((TextView) send.findViewById(R.id.send_recipient)).getText().toString());
        // The send button stays disabled until an amount is typed.
        assertFalse(send.findViewById(R.id.send_button).isEnabled());
        // Replies that other requests wait for on the session's updates leave the page working.
        deliver(new DriverOnlineResult());
        ConfigClient.TransferRequest request = send(send);
        assertEquals(new Channel(7L, 9L), request.rideId);
        // The 25.00 typed becomes 2500 cents in the company's EUR.
        assertEquals(new Money(2500L, Currency.EUR), request.amount);
        // The comment names the driver and the phone number of the account, as the sign-in gave them.
        assertEquals("Ann +201000000007, Bob: Car 7", request.comment);
        // An update is no answer to the transfer.
        deliver(new UpdateMessage());
        // The status text stays empty.
        assertEquals("", ((TextView) send.findViewById(R.id.send_status)).getText().toString());

        deliver(new TransferResult());
        assertTrue(((TextView) send.findViewById(R.id.send_status)).getText().toString().endsWith("sent to Bob"));
        // After a successful transfer the send button is disabled again.
        assertFalse(send.findViewById(R.id.send_button).isEnabled());
        // Leaving the page after a transfer ends the search too.
        send.findViewById(R.id.send_back).performClick();
        assertTrue(send.isFinishing() && search.isFinishing());
    }

    @Test
    public void aTurnWhileTheTransferRunsKeepsSendOff() throws Exception {
        send(openSendPage());
        // The device turns: the page is made anew while the transfer awaits its answer.
        DriverSendCreditActivity send = (DriverSendCreditActivity) lastPage.recreate().get();
        // The recreated page keeps the button off while the reply is pending, and still shows the
        // result when it arrives.
        assertFalse(send.findViewById(R.id.send_button).isEnabled());

        deliver(new TransferResult());
        assertTrue(((TextView) send.findViewById(R.id.send_status)).getText().toString().endsWith("sent to Bob"));
    }

    @Test
    public void aRefusedTransferShowsTheRefusal() throws Exception {
        DriverSendCreditActivity send = openSendPage();
        send(send);
        TransferResult refused = new TransferResult();
        refused.result = SendResult.REFUSED;
        deliver(refused);
        // A refusal shows its result name after "Not sent: ".
        assertEquals("Not sent: REFUSED", ((TextView) send.findViewById(R.id.send_status)).getText().toString());
        // The driver may try again.
        assertTrue(send.findViewById(R.id.send_button).isEnabled());
    }
}
