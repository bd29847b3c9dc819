/*
 * Opens the credit screen through the main navigation's task for it, then drives it with session
 * messages and credit actions. Balance messages become SET_BALANCE money, and the company profile
 * decides the transfer action and which menu items are enabled. A credit request without a top-up
 * channel falls back to a notification. Results are read from shown; calling open() again builds a
 * fresh presenter that sees the profile already held by the session.
 */
package app.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import actions.CreditAction;
import actions.CreditActionType;
import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.ItemsResult;
import app.protobuf.schema.Transaction;
import app.screens2.DriverOrdersRepository;
import app.ui.events.AccessResult;
import app.ui.events.BalanceAction;
import builders.Tasks;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;

/** The credit screen as the main screen opens it, on the host's state and the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class CreditPresenterTest {
    /**
     * Every view event, keys and values as emitted, across every presenter opened in the test.
     */
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();
    private DriverSession session;
    private CreditPresenter presenter;

    @Before
    public void open() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        session = app.channels;
        DriverOrdersRepository navigator = (DriverOrdersRepository) app.mainComponent.navigationModule.navigator;
        // The presenter comes from the navigator's task, so it is wired the way the app wires it
        // rather than built directly.
        presenter = (CreditPresenter) Tasks.create(navigator, navigator, 14).get();
        presenter.viewEvents.subscribe(shown::add);
    }

    /**
     * Returns the raw emitted value of the last event with this key, or null if none was emitted.
     */
    private Object lastShown(Object event) {
        Object payload = null;
        for (Map.Entry<Object, Object> entry : shown) {
            if (entry.getKey() == event) {
                payload = entry.getValue();
            }
        }
        return payload;
    }

    /**
     * Joins each item's accountInfo, adding "+" after enabled items; for example, an enabled
     * payout item reads "PAYOUT+". The trailing space is trimmed.
     */
    private static String menu(List<?> items) {
        StringBuilder text = new StringBuilder();
        for (Object item : items) {
            text.append(((AccessResult) item).accountInfo).append(((AccessResult) item).enabled ? "+ " : " ");
        }
        return text.toString().trim();
    }

    @Test
    public void balanceFollowsTheSessionAndTheMenuItsChannels() {
        Transaction latest = new Transaction();
        latest.generation = 1L;
        latest.balance = 2500L;
        latest.currency = Currency.USD;
        ItemsResult transactions = new ItemsResult();
        transactions.items = new ArrayList<>(Arrays.asList(latest));
        // The newest transaction's balance and currency become the shown balance: 2500 in USD.
        DriverOnTheWayControllerTest.deliver(session, transactions);
        assertEquals(new Money(2500L, Currency.USD), lastShown(BalanceAction.SET_BALANCE));

        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 7L), ChannelKind.PAYOUT)));
        company.transferEnabled = true;
        // The profile follows sign-in and an empty settings message, the same sequence the other
        // credit tests use.
        server.DispatchServer.signIn(session, "Driver");
        DriverOnTheWayControllerTest.deliver(session, new app.protobuf.schema.ChannelsDataHolder());
        DriverOnTheWayControllerTest.deliver(session, company);
        // transferEnabled shows the transfer action, and the menu lists four items with only the
        // payout one enabled.
        assertEquals(Boolean.TRUE, lastShown(BalanceAction.SHOW_TRANSFER_ACTION));
        assertEquals("PAYMENT_METHODS PAYOUT+ TRANSACTION_HISTORY TRANSFER",
                menu((List<?>) lastShown(BalanceAction.SET_ITEMS)));
    }

    @Test
    public void noBalanceShowsZeroAndCreditNeedsATopUpChannel() {
        // A transactions message with no items still sets a balance, with an amount of zero.
        DriverOnTheWayControllerTest.deliver(session, new ItemsResult());
        Money zero = (Money) lastShown(BalanceAction.SET_BALANCE);
        assertEquals(Long.valueOf(0L), zero.amount);

        // With no top-up channel in the session, the request shows the in-office notification and
        // leaves no selection.
        presenter.onAction(new CreditAction(CreditActionType.SUBMIT_CREDIT_REQUEST, null));
        assertEquals(BalanceAction.SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION, shown.get(shown.size() - 1).getKey());
        assertNull(presenter.selectionItems);

        // A company with a top-up channel offers it as the credit choice of a screen opened then.
        Channel topUp = new Channel(1L, 8L);
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(topUp, ChannelKind.TOP_UP)));
        server.DispatchServer.signIn(session, "Driver");
        DriverOnTheWayControllerTest.deliver(session, new app.protobuf.schema.ChannelsDataHolder());
        DriverOnTheWayControllerTest.deliver(session, company);
        open();
        assertEquals(Arrays.asList(topUp), presenter.selectionItems);
        assertEquals(topUp, presenter.currentSelection);
    }
}
