/*
 * Drives account deletion through the real activities under Robolectric. askToDelete signs the
 * driver in, walks from the main screen's side menu to the profile page, taps its fifth item and
 * closes the page that opens, which leaves the profile page's confirmation dialog showing. One
 * test confirms, expects a DeleteProfileRequest to go out through the session, then feeds back an
 * encoded failed GeneralOperationResponse and expects the failure text. The other drops the
 * connection before confirming and expects the progress view hidden. RxJava errors are gathered in
 * errors so that each test can require that there were none.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.payment.GeneralOperationResponse;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import serialization.MessageParser;
import model.DeleteProfileRequest;

/** Deleting the account from the profile page that the side menu opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class AccountDeletionTest {
    /**
     * Collects every error RxJava routes to its global handler; the asserts print its contents
     * when they fail.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private final AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();

    @After
    public void resetRx() {
        // Clears the global error handler set in askToDelete so that it does not carry over into
        // later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Signs the driver in, starts the main screen, opens the profile page from the side menu, then
     * Delete account, and leaves its page: the profile page asks.
     */
    private DriverProfileActivity askToDelete() {
        // Installed before any screen is built, so errors raised during setup are collected too.
        RxJavaPlugins.setErrorHandler(errors::add);
        server.DispatchServer.signIn(app.channels, "Dana Driver");
        // The session must count as connected for the confirmation to send its request; the second
        // test sets this back to false before confirming.
        app.channels.setConnected(true);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        main.findViewById(R.id.main_menu).performClick();
        // Runs the work posted by the menu button on the main looper before the menu's items are
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) main.findViewById(R.id.side_menu_items)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent must resolve to a declared activity before the profile page is built from it.
        assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
        DriverProfileActivity page = Robolectric.buildActivity(DriverProfileActivity.class, intent).setup().get();

        // Delete account: its page opens over the profile page; leaving it, the profile page asks.
        ((LinearLayout) page.findViewById(R.id.screen_items)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next started intent is expected to be the subscription details page, which is built
        // and then closed at once.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(store, 0));
        Robolectric.buildActivity(DriverSubscriptionDetailsActivity.class, store).setup().get()
                .findViewById(R.id.store_page_close).performClick();
        // Runs the work posted by the close, after which the latest dialog is the profile page's
        // question.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void deleteAsksSendsTheRequestAndShowsTheServersRefusal() throws Exception {
        DriverProfileActivity page = askToDelete();
        List<Object> sent = new ArrayList<>();
        // Subscribed after askToDelete, so only messages sent from the confirmation onwards are
        // recorded.
        app.channels.outgoing.subscribe(sent::add);
        // The latest dialog is taken as the question, and its message must equal the
        // profile_delete_confirm string.
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.profile_delete_confirm), shadowOf(asked).getMessage().toString());
        asked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last message sent is checked; if it is not a DeleteProfileRequest, the
        // collected Rx errors are printed.
        assertTrue(errors.toString(), sent.get(sent.size() - 1) instanceof DeleteProfileRequest);

        // The server refuses: its operation result says it failed.
        GeneralOperationResponse refused = new GeneralOperationResponse();
        refused.success = false;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded and then parsed as the server's bytes would be, so the reply reaches the session
        // by the same path as a real one.
        refused.writeTo(new ProtoAdapter(out), false, null);
        // handleMessage must return true, showing that the session took the parsed reply.
        assertTrue(app.channels.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal appears as the profile_delete_failed text in the page's screen_message view.
        assertEquals(page.getString(R.string.profile_delete_failed),
                ((TextView) page.findViewById(R.id.screen_message)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void deleteWithTheConnectionDroppedEndsTheProgress() throws Exception {
        DriverProfileActivity page = askToDelete();

        // The connection drops before the driver confirms: the request fails and the page stops waiting.
        app.channels.setConnected(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the handling of the failed send, after which the progress view must be GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, page.findViewById(R.id.screen_progress).getVisibility());
        // The failed request must not surface as an Rx error.
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
