/*
 * Exercises the pages the main screen shows itself. SOS dials a single known number at once and
 * shows a picker when both a company and a driver number are known. Going online waits for the
 * location permission, the location service and any held order. A notifications prompt opens the
 * system settings. Each test calls `start()` itself, so device state such as notification access
 * can be set before the activity is built. Server messages are serialized and parsed before
 * `handleMessage`, and every outgoing message is collected in `sent`; the going-online tests
 * expect it to stay empty until a DriverStatusUpdate goes out.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import api.payment.Channel;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.DriverStatusUpdate;
import com.lanviren.taxi.R;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import proto.ProtoMessage;
import serialization.MessageParser;

/** The main screen's own pages: SOS, the location check before going online. */
@RunWith(RobolectricTestRunner.class)
public class DriverMainOwnPagesTest {
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();
    private AppRoot app;
    private DriverSession session;
    private DriverMainActivity activity;

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * Installs the error handler, signs the session in and subscribes to its outgoing stream
     * before the activity exists, so nothing the screen sends is missed. It does not connect the
     * session; tests that expect a request to go out call `setConnected(true)` themselves.
     */
    private void start() {
        RxJavaPlugins.setErrorHandler(errors::add);
        app = (AppRoot) RuntimeEnvironment.getApplication();
        session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        session.outgoing.subscribe(sent::add);
        activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
    }

    private void receive(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's settings (408) with the driver's SOS contact, then its profile (405) with the company's. */
    private void receiveSosNumbers(String company, String driver) throws Exception {
        // The driver's number goes in the settings' `channel` field and the company's in the
        // profile's `sos` field. With `driver` null, only the company number is known.
        ChannelsDataHolder settings = new ChannelsDataHolder();
        settings.channel = driver;
        receive(settings);
        ChannelsResult profile = new ChannelsResult();
        profile.sos = company;
        receive(profile);
    }

    /** The server's profile (405) with the driver's channel, which the main screen takes as the account's. */
    private void receiveChannel() throws Exception {
        ChannelsResult profile = new ChannelsResult();
        // The driver's single channel is Channel(1, 2).
        profile.channelList = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        receive(profile);
    }

    /** Going online first asks to lift the background restrictions; the driver declines. */
    private void declineRestrictions() {
        // The next started activity is the restrictions request. Resolving it through the package
        // manager shows the manifest declares a target. The activity is then built from that
        // intent and its decline control is clicked.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(app.getPackageManager().resolveActivity(page, 0));
        Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class, page).setup().get()
                .findViewById(R.id.restrictions_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sos() {
        // SOS sits on `main_action_2` and must be visible before it is clicked.
        View sos = activity.findViewById(R.id.main_action_2);
        assertEquals(View.VISIBLE, sos.getVisibility());
        sos.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sosWithOneNumberDialsIt() throws Exception {
        start();
        receiveSosNumbers("112", null);
        sos();
        // With one number there is no picker: the tap starts an ACTION_DIAL intent for "tel:112"
        // directly.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:112", dial.getDataString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void sosWithTwoNumbersShowsThePickerAndTheChoiceDials() throws Exception {
        start();
        receiveSosNumbers("112", "+201000000000");
        sos();
        // The picker lists the company number first and the driver's second; choosing one dials it
        // and hides the picker.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sos_numbers).getVisibility());
        Button second = activity.findViewById(R.id.sos_second);
        assertEquals("+201000000000", second.getText().toString());
        assertEquals("112", ((Button) activity.findViewById(R.id.sos_first)).getText().toString());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:+201000000000", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, activity.findViewById(R.id.sos_numbers).getVisibility());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void goingOnlineWaitsForTheLocationPermissionAndService() throws Exception {
        start();
        receiveChannel();
        session.setConnected(true);
        View onlineSwitch = activity.findViewById(R.id.online_switch);
        // The LocationManager's shadow switches the location service on and off in the later
        // steps.
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);

        // No permission: the prompt shows and nothing goes out.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Tapping the switch first goes through the restrictions page; once that is declined, the
        // missing permission stops the request from going out.
        onlineSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        declineRestrictions();
        assertTrue(sent.isEmpty());
        assertTrue(activity.presenter.shownDialogs.contains("locationPermissionInfoDialog"));
        // The switch stays enabled so the driver can try again.
        assertTrue(onlineSwitch.isEnabled());

        // The driver reads it, the system asks for the permission and the driver grants it; with the
        // location service off the prompt asks to turn it on, and going online still waits.
        shadowOf(locations).setLocationEnabled(false);
        // The positive button of the latest alert dialog leads to the system permission request
        // checked below.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric records the permission request but does not answer it, so the result is
        // passed to the activity by hand with request code 1.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        // With the permission granted but the service off, the turn-on prompt appears. Tapping the
        // switch again still sends nothing, and the prompt stays.
        assertTrue(activity.presenter.shownDialogs.contains("turnOnLocationFeaturesDialog"));
        onlineSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.isEmpty());
        assertTrue(activity.presenter.shownDialogs.contains("turnOnLocationFeaturesDialog"));

        // Both in place: the prompt closes and the request goes out.
        shadowOf(locations).setLocationEnabled(true);
        // With both in place, one tap closes the prompt and sends exactly one DriverStatusUpdate.
        onlineSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.presenter.shownDialogs.contains("turnOnLocationFeaturesDialog"));
        assertEquals(1, sent.size());
        assertTrue(sent.get(0) instanceof DriverStatusUpdate);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void withNotificationsOffThePushPageShowsItsTextsAndConfirmingOpensTheSettings() {
        // Notifications are disabled before `start()`, so the confirmation page is already showing
        // when the activity comes up.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class))
                .setNotificationsEnabled(false);
        start();
        // The collected errors are the failure message, since a startup error is the likely cause
        // of a missing page.
        assertEquals(errors.toString(), View.VISIBLE, activity.findViewById(R.id.confirm_page).getVisibility());
        assertEquals("Confirmation", text(R.id.confirm_title));
        assertEquals("Are you sure?", text(R.id.confirm_message));
        assertEquals("Cancel", text(R.id.confirm_cancel));
        assertEquals("Confirm", text(R.id.confirm_ok));

        // Confirming starts the app notification settings intent and hides the page.
        activity.findViewById(R.id.confirm_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(View.GONE, activity.findViewById(R.id.confirm_page).getVisibility());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void goingOnlineWithAnOrderHeldShowsItsPageAndGoesOnOnceItCloses() throws Exception {
        start();
        // The permission is granted so that only the held order can stop going online.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        receiveChannel();
        session.setConnected(true);
        // The server lists one order of the driver.
        api.payment.Order order = new api.payment.Order();
        order.id = new Channel(5L, 6L);
        order.state = new api.payment.OrderState();
        receive(order);

        activity.findViewById(R.id.online_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        declineRestrictions();
        // With an order held, the tap shows the current order page and sends nothing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.current_order_page).getVisibility());
        assertTrue(sent.isEmpty());

        // Closing that page carries on going online, so exactly one DriverStatusUpdate goes out.
        activity.findViewById(R.id.current_order_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.current_order_page).getVisibility());
        assertEquals(1, sent.size());
        assertTrue(sent.get(0) instanceof DriverStatusUpdate);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    private String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
