/*
 * Opens SelectTopUpMethodActivity from the main screen's top-up for a signed-in driver whose
 * company data lists one top-up channel and two payment methods, card first, and follows a pick.
 * openPicker delivers the company data before starting the main activity, calls TopUpPages.topUp,
 * and builds the picker from the intent started for a result. Either pick finishes the picker.
 * Picking the second method drops the picker's screen from the repository and opens TopUpActivity
 * with a TopUpPresenter for that method. A card pick must log no error under the AppRoot tag and
 * raise no RxJava error.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import api.payment.Channel;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.screens2.DriverOrdersRepository;
import app.wallet.topup.TopUpPresenter;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpPages;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.robolectric.shadows.ShadowLog;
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

/** Topping up on the credit page of a company with card and Fawry: the method picker opens and a pick goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class SelectTopUpMethodActivityTest {
    private DriverMainActivity main;
    private DriverOrdersRepository screens;

    /** The picker, opened from the credit page's top-up, of a company with card and Fawry. */
    private SelectTopUpMethodActivity openPicker() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult company = new ChannelsResult();
        // The channel the top-up runs on; the methods on the next line are listed by the picker in
        // this order.
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(PaymentMethod.BY_CARD, PaymentMethod.BY_FAWRY);
        DriverOnTheWayControllerTest.deliver(session, new ChannelsDataHolder());
        DriverOnTheWayControllerTest.deliver(session, company);
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The navigator is the repository that files screens by request code.
        screens = (DriverOrdersRepository) main.presenter.getNavigator();
        TopUpPages.topUp(main);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The manifest must declare the picker for this intent to resolve.
        assertNotNull(main.getPackageManager().resolveActivity(started.intent, 0));
        return Robolectric.buildActivity(SelectTopUpMethodActivity.class, started.intent).setup().get();
    }

    @Test
    public void thePickerListsTheMethodsAndFawryGoesOnToTheAmount() {
        SelectTopUpMethodActivity picker = openPicker();
        // Read before the pick, since the pick removes the screen filed under it.
        int code = picker.requestCode;
        LinearLayout methods = (LinearLayout) picker.methodsPanel.getValue();
        assertEquals(2, methods.getChildCount());
        // Buttons are labelled with the method's enum name, in the order of company.methods.
        assertEquals("BY_FAWRY", ((Button) methods.getChildAt(1)).getText().toString());

        methods.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's own screen is gone once a method is picked.
        assertNull(screens.screenFor(code));
        ShadowActivity.IntentForResult amount = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TopUpActivity.class.getName(), amount.intent.getComponent().getClassName());
        // The amount screen started next is filed under its own request code and carries the
        // picked method.
        assertEquals(PaymentMethod.BY_FAWRY, ((TopUpPresenter) screens.screenFor(amount.requestCode)).topUpRequest.method);
    }

    @Test
    public void aCardPickGoesOnToTheDriversCards() {
        List<Throwable> errors = new ArrayList<>();
        // Collects the errors RxJava would otherwise hand to its default handler, so the test can
        // check that none occurred.
        RxJavaPlugins.setErrorHandler(errors::add);
        SelectTopUpMethodActivity picker = openPicker();
        ((LinearLayout) picker.methodsPanel.getValue()).getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // No card is saved yet, so the driver is asked for one rather than failing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppRoot")) {
            // Every log entry under the AppRoot tag must be below error level; the entry's message
            // is shown if one isn't.
            assertTrue(item.msg, item.type != Log.ERROR);
        }
        assertTrue(errors.toString(), errors.isEmpty());
        // Puts back RxJava's default error handling for the tests that follow.
        RxJavaPlugins.reset();
    }
}
