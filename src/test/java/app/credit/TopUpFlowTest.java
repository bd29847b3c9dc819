package app.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actions.CreditAction;
import actions.CreditActionType;
import android.content.Context;
import api.payment.Channel;
import app.AppRoot;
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
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;

/** Adding credit on the credit screen, as the main screen opens it, up to the top-up amount screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class TopUpFlowTest {
    private final List<Throwable> errors = new ArrayList<>();
    private DriverMainActivity main;
    private DriverOrdersRepository screens;

    /** The credit screen of a driver whose company tops up by the given methods. */
    private CreditPresenter openCredit(PaymentMethod... methods) {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        // The user name the amount screen's graph requires; nothing stores it at sign-in yet.
        app.getSharedPreferences("driver", Context.MODE_PRIVATE).edit().putString("userName", "driver-1").commit();
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(methods);
        session.channelsResult = company;
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        screens = (DriverOrdersRepository) main.presenter.getNavigator();
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        CreditPresenter credit = (CreditPresenter) screens.screenFor(shadowOf(main).getNextStartedActivityForResult().requestCode);
        // Nothing sets a screen's error reporter yet; the test stands in for one.
        credit.errorReporter = errors::add;
        return credit;
    }

    @Test
    public void addingCreditOpensTheTopUpScreenForTheCompanysMethod() {
        CreditPresenter credit = openCredit(PaymentMethod.BY_FAWRY);
        credit.onAction(new CreditAction(CreditActionType.SUBMIT_CREDIT_REQUEST, null));

        assertTrue(errors.toString(), errors.isEmpty());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TopUpActivity.class.getName(), started.intent.getComponent().getClassName());
        TopUpPresenter topUp = (TopUpPresenter) screens.screenFor(started.requestCode);
        assertEquals(PaymentMethod.BY_FAWRY, topUp.topUpRequest.method);
    }

    @Test
    public void aMethodTheCreditTopUpHasNoScreenForStopsWithAnError() {
        CreditPresenter credit = openCredit(PaymentMethod.BY_PIX);
        credit.onAction(new CreditAction(CreditActionType.SUBMIT_CREDIT_REQUEST, null));

        assertEquals("Unknown TopUpMethod.", errors.get(0).getMessage());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
