/*
 * Checks that the currency in the company profile reaches both the zero balance and the top-up
 * request. The profile is delivered before the main activity is built. The credit screen is
 * reached through the main presenter's page event, and each started screen's presenter is looked
 * up in the navigator by the request code of the activity it started.
 */
package app.credit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import actions.CreditAction;
import actions.CreditActionType;
import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.ItemsResult;
import app.screens2.DriverOrdersRepository;
import app.ui.events.BalanceAction;
import app.wallet.topup.TopUpPresenter;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import events.DriverEvent;
import events.DriverEventType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import model.PaymentMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;

/** The driver's currency, as the session's profile message gives it, on the credit screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverCurrencyTest {
    @Test
    public void theZeroBalanceAndACreditRequestAreInTheProfilesCurrency() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult profile = new ChannelsResult();
        // The two later assertions expect EGP, each in a different currency type.
        profile.currency = Currency.EGP;
        profile.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        profile.methods = Arrays.asList(PaymentMethod.BY_FAWRY);
        DriverOnTheWayControllerTest.deliver(session, new ChannelsDataHolder());
        DriverOnTheWayControllerTest.deliver(session, profile);

        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverOrdersRepository screens = (DriverOrdersRepository) main.presenter.getNavigator();
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        // The request code of the activity started for result identifies the screen's presenter in
        // the navigator.
        CreditPresenter credit = (CreditPresenter) screens.screenFor(shadowOf(main).getNextStartedActivityForResult().requestCode);
        List<Map.Entry<Object, Object>> shown = new ArrayList<>();
        credit.viewEvents.subscribe(shown::add);
        // An empty transactions message gives a zero balance in the profile's currency.
        DriverOnTheWayControllerTest.deliver(session, new ItemsResult());
        assertEquals(BalanceAction.SET_BALANCE, shown.get(shown.size() - 1).getKey());
        assertEquals(new Money(0L, Currency.EGP), shown.get(shown.size() - 1).getValue());

        credit.onAction(new CreditAction(CreditActionType.SUBMIT_CREDIT_REQUEST, null));
        // Taking the next started activity again yields the top-up screen, because the credit
        // screen's start was already consumed above.
        TopUpPresenter topUp = (TopUpPresenter) screens.screenFor(shadowOf(main).getNextStartedActivityForResult().requestCode);
        // The top-up request holds the model's currency, built from the same code.
        assertEquals(new model.Currency("EGP"), topUp.topUpRequest.currency);
    }
}
