/*
 * Drives the driver's vehicle page end to end under Robolectric. Each test signs a driver with a
 * known vehicle into the application's session and opens the page through the intent the profile
 * page builds. It then edits fields, clicks save, and reads what the session's outgoing stream
 * carried. Saves are awaited by polling the shared sent list rather than checked straight after
 * the click. The reply is fed back by serialising an UpdateMessage and giving the parsed result to
 * the session.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.os.Looper;
import android.widget.EditText;
import api.ProfileUpdateRequest;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.protobuf.schema.ChannelsDataSource;
import app.protobuf.schema.VehicleData;
import com.lanviren.taxi.R;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The vehicle page from the side menu's profile page: it shows the driver's vehicle, refuses a bad year, sends a good form once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class VehicleEditTest {
    /**
     * Every message the session puts on its outgoing stream. It is a copy-on-write list so the
     * test thread can poll it while the subscriber may append from another thread.
     */
    private final List<Object> sent = new CopyOnWriteArrayList<>();
    /**
     * Set by vehiclePage, so a test can later hand a reply to the same session the page sent
     * through.
     */
    private DriverSession session;

    @Test
    public void thePageShowsTheVehicleRefusesABadYearAndSendsAGoodVehicleOnceUntilTheReply() throws Exception {
        DriverVehicleInfoActivity page = openVehiclePage();

        // These expected texts are the vehicle built in vehiclePage; year 2015 and 4 passengers
        // show as plain decimal strings.
        assertEquals("Sedan 200", text(page, R.id.vehicle_model));
        assertEquals("2015", text(page, R.id.vehicle_year));
        assertEquals("4", text(page, R.id.vehicle_passengers));
        assertEquals("white", text(page, R.id.vehicle_colour));
        assertEquals("AB 123", text(page, R.id.vehicle_plate));

        EditText year = page.findViewById(R.id.vehicle_year);
        // 1900 must be refused. The click leaves the year_error text on the field, and sent is
        // still empty straight after it, because the check happens before anything is sent.
        year.setText("1900");
        page.findViewById(R.id.vehicle_save).performClick();
        assertEquals(page.getString(R.string.year_error), String.valueOf(year.getError()));
        assertTrue(sent.isEmpty());

        year.setText("2020");
        ((EditText) page.findViewById(R.id.vehicle_plate)).setText("CD 456");
        page.findViewById(R.id.vehicle_save).performClick();
        // Waits at most 500 × 10 ms, about five seconds, and stops at the first message on the
        // stream.
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, sent.size());
        // The request's profile carries the whole vehicle: the edited year and plate, plus the
        // untouched model taken from the signed-in profile.
        VehicleData saved = ((ChannelsDataSource) ((ProfileUpdateRequest) sent.get(0)).profile).vehicleData;
        assertEquals(Integer.valueOf(2020), saved.year);
        assertEquals("CD 456", saved.plate);
        assertEquals("Sedan 200", saved.model);

        // An empty UpdateMessage is written out and parsed back, so the reply reaches the session
        // through handleMessage as an incoming message would. A true result means the session
        // accepted it.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new UpdateMessage().writeTo(new app.messaging.ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new serialization.MessageParser().parse(out.toByteArray())));
        // Runs any work the reply posted to the main looper before the presenter's flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.presenter.driverFlag);
        assertTrue(page.presenter.rightToLeft);
    }

    @Test
    public void aPhotoChosenFromTheGalleryIsShownAndSent() throws Exception {
        DriverVehicleInfoActivity page = openVehiclePage();

        // The photo's options: take a photo, choose from the gallery.
        page.findViewById(R.id.vehicle_photo).performClick();
        // The latest dialog is the photo's option list; index 1 picks the second option, the
        // gallery.
        AlertDialog options = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, options.getListView().getAdapter().getCount());
        shadowOf(options).clickOnItem(1);
        // Choosing the gallery first asks for READ_MEDIA_IMAGES. No dialog answers in the test, so
        // the grant is handed straight to onRequestPermissionsResult, and only then is the picker
        // started.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        page.onRequestPermissionsResult(2, new String[] {Manifest.permission.READ_MEDIA_IMAGES}, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // The system's picker of images.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // An 8 by 6 bitmap compressed to PNG gives real image bytes the page can decode for its
        // preview.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver returns these bytes for the picked URI, and the gallery result is
        // then delivered against the picker's own intent.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo.toByteArray()));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A BitmapDrawable in the view shows the bytes were read and decoded.
        assertTrue(((ImageView) page.findViewById(R.id.vehicle_photo)).getDrawable() instanceof BitmapDrawable);

        page.findViewById(R.id.vehicle_save).performClick();
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        VehicleData saved = ((ChannelsDataSource) ((ProfileUpdateRequest) sent.get(0)).profile).vehicleData;
        // The sent imageData equals the picked bytes encoded as Base64 without line breaks, so the
        // page sends the file as read rather than a re-encoded bitmap.
        assertEquals(Base64.encodeToString(photo.toByteArray(), Base64.NO_WRAP), saved.imageData);
    }

    @Test
    public void theVehiclesPhotoIsStillSentAfterThePageIsTurned() throws Exception {
        // Turning the device builds the page anew over the same editor.
        DriverVehicleInfoActivity page = vehiclePage("cGhvdG8=").setup().recreate().get();
        ((EditText) page.findViewById(R.id.vehicle_plate)).setText("CD 456");
        // The photo string given to vehiclePage was never picked on this page. It can reach the
        // request only through state kept across the rebuild done by recreate().
        page.findViewById(R.id.vehicle_save).performClick();
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, sent.size());
        // Exactly one request is sent, and its imageData is the profile's photo string unchanged.
        assertEquals("cGhvdG8=", ((ChannelsDataSource) ((ProfileUpdateRequest) sent.get(0)).profile).vehicleData.imageData);
    }

    private DriverVehicleInfoActivity openVehiclePage() {
        return vehiclePage(null).setup().get();
    }

    /** Signs in a driver whose profile has a vehicle (with photo, if given) and opens the vehicle page from the side menu's profile page. */
    private ActivityController<DriverVehicleInfoActivity> vehiclePage(String photo) {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        VehicleData vehicle = new VehicleData();
        vehicle.model = "Sedan 200";
        vehicle.color = "white";
        vehicle.year = 2015;
        vehicle.plate = "AB 123";
        vehicle.passengers = 4;
        // A null photo leaves the vehicle without one; the rotation test passes a string instead.
        vehicle.imageData = photo;
        // The driver is signed in with this vehicle before any activity is built, so the page has
        // it when it is created.
        server.DispatchServer.signIn(session, "Dana Driver", vehicle);
        session.setConnected(true);
        // Subscribing before the activities are built means every request the page sends lands in
        // sent.
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        Intent started = ProfilePage.openPage(main, 2);
        // Resolving the intent openPage returned for 2 checks that the activity it names is
        // declared for the package.
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        // Only the controller is returned, so each caller chooses the lifecycle: setup() alone, or
        // setup() then recreate().
        return Robolectric.buildActivity(DriverVehicleInfoActivity.class, started);
    }

    /**
     * All five vehicle fields are EditTexts, so their current text is read the same way.
     */
    private static String text(DriverVehicleInfoActivity page, int id) {
        return ((EditText) page.findViewById(id)).getText().toString();
    }
}
