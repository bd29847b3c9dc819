/*
 * Checks the work profile page opened from the profile page, all in one test, so each step's state
 * carries into the next. A whitespace-only licence is refused without sending, and a gallery photo
 * becomes the avatar. A valid save then reaches the session's outgoing stream exactly once even
 * when clicked twice. The presenter's driverFlag stays set until an UpdateMessage reply is
 * handled.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import api.ProfileUpdateRequest;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.permissions.ActivityPermissions;
import app.protobuf.schema.ChannelsDataSource;
import com.lanviren.taxi.R;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;

/** The work profile's editor (licence, name, avatar) on its page, from the side menu's profile page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class WorkProfileEditTest {
    @Test
    public void aBlankLicenceIsRefusedAndAGoodEditIsSentOnceUntilTheReply() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        // Signed in without a vehicle; the name field must show the name given here.
        server.DispatchServer.signIn(session, "Dana Driver");
        session.setConnected(true);
        List<Object> sent = new CopyOnWriteArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The intent for 1 is checked as resolvable before the page is built from it.
        Intent started = ProfilePage.openPage(main, 1);
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        DriverWorkProfileActivity page = Robolectric.buildActivity(DriverWorkProfileActivity.class, started).setup().get();
        EditText name = page.findViewById(R.id.work_profile_name);
        EditText license = page.findViewById(R.id.work_profile_license);
        assertEquals("Dana Driver", name.getText().toString());

        // Two spaces count as blank, so the licence is trimmed before it is checked, and nothing
        // is sent.
        license.setText("  ");
        page.findViewById(R.id.work_profile_save).performClick();
        assertNotNull(license.getError());
        assertTrue(sent.isEmpty());

        // A photo chosen from the gallery, asked for through the page, is shown and goes with the save.
        page.findViewById(R.id.work_profile_avatar).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The test grants the permission itself, using the page's own request-code constant.
        page.onRequestPermissionsResult(ActivityPermissions.REQUEST_CODE, new String[] {Manifest.permission.READ_MEDIA_IMAGES},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo.toByteArray()));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(((ImageView) page.findViewById(R.id.work_profile_avatar)).getDrawable() instanceof BitmapDrawable);

        license.setText("L-200");
        name.setText("Dana Lee");
        page.findViewById(R.id.work_profile_save).performClick();
        // The second click comes while the first request awaits its reply, and it must not add a
        // second request.
        page.findViewById(R.id.work_profile_save).performClick();
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, sent.size());
        ChannelsDataSource saved = (ChannelsDataSource) ((ProfileUpdateRequest) sent.get(0)).profile;
        assertEquals("L-200", saved.license);
        assertEquals("Dana Lee", saved.fullName);
        // The avatar is sent as the picked bytes in Base64 without line breaks.
        assertEquals(Base64.encodeToString(photo.toByteArray(), Base64.NO_WRAP), saved.avatarData);
        // driverFlag is still true after the send, before any reply.
        assertTrue(page.presenter.driverFlag);

        // The reply is serialised, parsed back and handed to the session. After the main looper
        // runs what it posted, driverFlag is cleared.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new UpdateMessage().writeTo(new app.messaging.ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new serialization.MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.presenter.driverFlag);
        assertTrue(page.presenter.rightToLeft);
    }
}
