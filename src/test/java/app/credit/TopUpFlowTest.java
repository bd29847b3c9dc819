/*
 * Follows a credit request from the credit screen to the top-up screen for the company's payment
 * method. openCredit signs in, then delivers settings and a profile with one top-up channel and
 * the given methods. It then builds the main activity and opens the credit screen, keeping the
 * activity and navigator in fields for the assertions. Outcomes are read from the next activity
 * started for result and from the error lines logged under the AppRoot tag.
 */
package app.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actions.CreditAction;
import actions.CreditActionType;
import android.util.Log;
import api.payment.Channel;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.screens2.DriverOrdersRepository;
import app.wallet.topup.TopUpPresenter;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import events.DriverEvent;
import events.DriverEventType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.PaymentMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;

/** Adding credit on the credit screen, as the main screen opens it, up to the top-up amount screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class TopUpFlowTest {
    /**
     * Set by openCredit; the tests read the activities started after it from here.
     */
    private DriverMainActivity main;
    private DriverOrdersRepository screens;

    /** The credit screen of a driver whose company tops up by the given methods. */
    private CreditPresenter openCredit(PaymentMethod... methods) {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(methods);
        DriverOnTheWayControllerTest.deliver(session, new ChannelsDataHolder());
        DriverOnTheWayControllerTest.deliver(session, company);
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        screens = (DriverOrdersRepository) main.presenter.getNavigator();
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        // Taking the next started activity consumes the credit screen's intent, so later calls see
        // only what the credit request starts.
        return (CreditPresenter) screens.screenFor(shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    /** The errors the screens reported: the app's log (its logger is tagged AppRoot). */
    private static List<String> reportedErrors() {
        List<String> errors = new ArrayList<>();
        // Collects only ERROR-level lines, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppRoot")) {
            if (item.type == Log.ERROR) {
                errors.add(item.msg);
            }
        }
        return errors;
    }

    @Test
    public void addingCreditOpensTheTopUpScreenForTheCompanysMethod() {
        CreditPresenter credit = openCredit(PaymentMethod.BY_FAWRY);
        credit.onAction(new CreditAction(CreditActionType.SUBMIT_CREDIT_REQUEST, null));

        // The error list also serves as the failure message, so a failing run prints what was
        // logged.
        assertTrue(reportedErrors().toString(), reportedErrors().isEmpty());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The started activity is the top-up screen, and its presenter carries the company's
        // method.
        assertEquals(TopUpActivity.class.getName(), started.intent.getComponent().getClassName());
        TopUpPresenter topUp = (TopUpPresenter) screens.screenFor(started.requestCode);
        assertEquals(PaymentMethod.BY_FAWRY, topUp.topUpRequest.method);
    }

    @Test
    public void aMethodTheCreditTopUpHasNoScreenForStopsWithAnError() {
        // The credit top-up has no screen for BY_PIX, so the request logs an
        // IllegalArgumentException and starts nothing.
        CreditPresenter credit = openCredit(PaymentMethod.BY_PIX);
        credit.onAction(new CreditAction(CreditActionType.SUBMIT_CREDIT_REQUEST, null));

        assertTrue(reportedErrors().get(0).startsWith("java.lang.IllegalArgumentException: Unknown TopUpMethod."));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
