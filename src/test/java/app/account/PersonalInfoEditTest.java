/*
 * Drives the personal-info editor on the profile page, which ProfilePage.openOnPage opens at index
 * 0. openEditor signs in, delivers a profile with a name and a number, connects, and records every
 * message sent. reply encodes a message, hands it to handleMessage and idles the main looper, and
 * waitFor polls the sent list until it reaches a count. The tests cover an email change that must
 * be verified with a code before a ProfileUpdateRequest and then a ContactsUpdateRequest go out.
 * They also cover the phone-code picker, name checks and a camera avatar, the licence from
 * sign-in, the logout question and the resend countdown.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import api.ContactsUpdateRequest;
import api.ProfileUpdateRequest;
import api.payment.CheckAccountIdentityRequest;
import api.payment.CheckAccountIdentityResponse;
import api.payment.IdentityCheckResult;
import api.payment.IdentityType;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.image.ImageData;
import app.profileui.ProfileUiKey;
import app.profileui.UserInfo;
import app.protobuf.schema.ChannelsDataSource;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import driver.session.DriverSession;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The personal-info editor on the side menu's profile page: a changed email is verified, then saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class PersonalInfoEditTest {
    /**
     * Set by openEditor or by the licence test, and used by reply.
     */
    private DriverSession session;
    /** What the app sends the server. */
    private final List<Object> sent = new CopyOnWriteArrayList<>();

    /** The signed-in driver with the stored number +201001234567, connected; gives the profile page showing the editor. */
    private DriverProfileActivity openEditor() {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        profile.name = "Dana Driver";
        profile.phone = "+201001234567";
        // The profile gives the editor the name and number that the asserts and the saved profile
        // check.
        DriverOnTheWayControllerTest.deliver(session, profile);
        session.setConnected(true);
        // Subscribed last, so only messages sent once the editor opens are recorded, and
        // sent.get(0) is the editor's first request.
        session.outgoing.subscribe(sent::add);
        return ProfilePage.openOnPage(Robolectric.buildActivity(DriverMainActivity.class).setup().get(), 0);
    }

    @Test
    public void aChangedEmailIsVerifiedWithTheServerBeforeTheProfileIsSaved() throws Exception {
        DriverProfileActivity page = openEditor();
        // The page's editor is cast so that its saved flag and values can be read.
        ProfileEditPresenter editor = (ProfileEditPresenter) page.editor;
        assertEquals("Dana Driver", text(page, R.id.personal_info_name));
        assertEquals("+201001234567", text(page, R.id.personal_info_phone));
        // A callable emergency number asks the profile page for the call permission.
        type(page, R.id.personal_info_emergency_phone, "+20 100 765 4321");
        // The last permission the page requested must be CALL_PHONE, and the field is then cleared
        // again.
        assertEquals(android.Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        type(page, R.id.personal_info_emergency_phone, "");

        type(page, R.id.personal_info_email, "dana@example.com");
        // One contact changes at a time: the number's field is locked while the email differs.
        assertFalse(page.findViewById(R.id.personal_info_phone).isEnabled());
        page.findViewById(R.id.personal_info_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving with a changed email first asks the server for a code: the request carries the
        // email and no otp.
        CheckAccountIdentityRequest codeAsked = (CheckAccountIdentityRequest) sent.get(0);
        assertEquals(IdentityType.EMAIL, codeAsked.identityType);
        assertEquals("dana@example.com", codeAsked.identity);
        assertNull(codeAsked.otp);

        // The verification on the page: the code typed and confirmed is checked with the server.
        assertEquals(View.VISIBLE, page.findViewById(R.id.verification_page).getVisibility());
        type(page, R.id.verification_code, "4812");
        assertTrue(page.findViewById(R.id.verification_confirm).isEnabled());
        // This confirmation sends the second message, and the CODE_DOES_NOT_MATCH reply then puts
        // an error on the code field.
        page.findViewById(R.id.verification_confirm).performClick();
        CheckAccountIdentityResponse checked = new CheckAccountIdentityResponse();
        checked.result = IdentityCheckResult.CODE_DOES_NOT_MATCH;
        reply(session, checked);
        assertNotNull(((EditText) page.findViewById(R.id.verification_code)).getError());

        type(page, R.id.verification_code, "4821");
        page.findViewById(R.id.verification_confirm).performClick();
        // The corrected code goes out as the third message, after the code request and the
        // mismatched check.
        assertEquals("4821", ((CheckAccountIdentityRequest) sent.get(2)).otp);
        assertEquals(3, sent.size());

        checked.result = IdentityCheckResult.SUCCEEDED;
        reply(session, checked);
        // After SUCCEEDED the profile save goes out as the fourth message, still holding the
        // stored number and name, and both of the editor's pages are hidden.
        ProfileUpdateRequest saved = (ProfileUpdateRequest) waitFor(sent, 4);
        assertEquals("+201001234567", ((ChannelsDataSource) saved.profile).phoneNumber);
        assertEquals("Dana Driver", ((ChannelsDataSource) saved.profile).fullName);
        assertTrue(editor.saved);
        assertEquals(View.GONE, page.findViewById(R.id.personal_info_page).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.verification_page).getVisibility());

        reply(session, new UpdateMessage());
        // Only after the save is acknowledged does the changed email go out, as the fifth message,
        // in a ContactsUpdateRequest.
        assertEquals("dana@example.com", ((ContactsUpdateRequest) waitFor(sent, 5)).email);
    }

    @Test
    public void thePhoneCodePickerListsTheCountriesAndAPickChangesTheNumbersCode() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Dana Driver");
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverProfileActivity page = ProfilePage.openOnPage(main, 0);
        ProfileEditPresenter editor = (ProfileEditPresenter) page.editor;

        page.findViewById(R.id.personal_info_phone_code).performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListAdapter codes = picker.getListView().getAdapter();
        // Finds the index of the entry shown as Egypt +20; it stays -1 if no entry matches.
        int egypt = -1;
        for (int i = 0; i < codes.getCount(); i++) {
            if ("Egypt +20".equals(codes.getItem(i).toString())) {
                egypt = i;
            }
        }
        // The picker must list more than 200 entries.
        assertTrue(codes.getCount() > 200);
        shadowOf(picker).clickOnItem(egypt);
        // After the pick the code field shows EG, and the typed local number loses its spaces and
        // takes the +20 prefix: 100 123 4567 becomes +201001234567 in the pending identity.
        assertEquals("EG", text(page, R.id.personal_info_phone_code));
        type(page, R.id.personal_info_phone, "100 123 4567");
        assertEquals("+201001234567", editor.pendingIdentity.value);
    }

    @Test
    public void aBlankNameIsRefusedAndAnAvatarTakenWithTheCameraIsShownAndSaved() throws Exception {
        DriverProfileActivity page = openEditor();
        ProfileEditPresenter editor = (ProfileEditPresenter) page.editor;
        // A blank name is refused on its field, and nothing is sent.
        type(page, R.id.personal_info_name, " ");
        page.findViewById(R.id.personal_info_save).performClick();
        // A name of a single space counts as blank, so the save puts an error on the field and
        // sends nothing.
        assertNotNull(((EditText) page.findViewById(R.id.personal_info_name)).getError());
        assertTrue(sent.isEmpty());
        type(page, R.id.personal_info_name, "Dana Driver");

        page.findViewById(R.id.personal_info_avatar).performClick();
        // The avatar dialog's first item leads to the camera, which first asks for the CAMERA
        // permission.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is fed back with request code 2, after which the page starts the system camera
        // for a result.
        page.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        // The system's camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The result carries an 8 by 6 bitmap in its data extra; the editor keeps it as the
        // avatar, and the avatar view shows that same bitmap object.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        ImageData avatar = ((UserInfo) editor.values.get(ProfileUiKey.SHOW_USER_INFO)).avatar;
        assertNotNull(avatar.bitmap());
        assertSame(avatar.bitmap(), ((BitmapDrawable) ((ImageView) page.findViewById(R.id.personal_info_avatar)).getDrawable()).getBitmap());

        page.findViewById(R.id.personal_info_save).performClick();
        ProfileUpdateRequest saved = (ProfileUpdateRequest) waitFor(sent, 1);
        // The saved profile carries the avatar's bytes as Base64 without line breaks.
        assertEquals(Base64.encodeToString(avatar.bytes, Base64.NO_WRAP), ((ChannelsDataSource) saved.profile).avatarData);
    }

    @Test
    public void theLicenceOfTheDriversProfileIsShownAndAChangedOneSaved() throws Exception {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        // The driver's own profile of the sign-in has a licence, which the session takes with the
        // profile: no later profile message is needed to show it.
        server.DispatchServer.signIn(session, "Dana Driver", "B-1234");
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverProfileActivity page = ProfilePage.openOnPage(main, 0);
        // The licence shows without any profile message being delivered.
        assertEquals("B-1234", text(page, R.id.personal_info_license));
        page.findViewById(R.id.personal_info_close).performClick();

        // Once the server's profile has brought the driver's number, which a save needs, a changed
        // licence is saved.
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        profile.name = "Dana Driver";
        profile.phone = "+201001234567";
        // After the profile arrives, reopening the editor from the page's first item still shows
        // the sign-in licence.
        reply(session, profile);
        ((LinearLayout) page.findViewById(R.id.screen_items)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B-1234", text(page, R.id.personal_info_license));
        type(page, R.id.personal_info_license, "C-5678");
        page.findViewById(R.id.personal_info_save).performClick();
        ProfileUpdateRequest saved = (ProfileUpdateRequest) waitFor(sent, 1);
        // The save sends the typed licence, not the one from sign-in.
        assertEquals("C-5678", ((ChannelsDataSource) saved.profile).license);
    }

    @Test
    public void theEditorsLogoutAsksAsTheProfilePageDoes() {
        DriverProfileActivity page = openEditor();
        page.findViewById(R.id.personal_info_logout).performClick();
        // The helper answers the logout question with the negative button, as on the profile page.
        ProfilePage.answerLogout(page, sent, android.app.AlertDialog.BUTTON_NEGATIVE);
    }

    @Test
    public void theVerificationCountsDownAndThenOffersToSendTheCodeAgain() throws Exception {
        DriverProfileActivity page = openEditor();
        type(page, R.id.personal_info_email, "dana@example.com");
        page.findViewById(R.id.personal_info_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        // The code request starts the countdown at 60 seconds, and resend stays disabled while it
        // runs.
        assertEquals(page.getString(R.string.verification_resend_in, 60), text(page, R.id.verification_counter));
        assertFalse(page.findViewById(R.id.verification_resend).isEnabled());

        // Half a minute on, the next tick shows what is left; after a minute the code can be sent again.
        tick(Duration.ofSeconds(30));
        assertEquals(page.getString(R.string.verification_resend_in, 30), text(page, R.id.verification_counter));
        tick(Duration.ofSeconds(30));
        // At zero the counter is empty and resend works: a new code request with no otp goes out
        // as the second message, and the countdown starts again from 60.
        assertEquals("", text(page, R.id.verification_counter));
        page.findViewById(R.id.verification_resend).performClick();
        CheckAccountIdentityRequest again = (CheckAccountIdentityRequest) waitFor(sent, 2);
        assertEquals("dana@example.com", again.identity);
        assertNull(again.otp);
        assertEquals(page.getString(R.string.verification_resend_in, 60), text(page, R.id.verification_counter));
        page.findViewById(R.id.verification_close).performClick();
    }

    /** Lets time pass on the device, then waits for the countdown's next tick. */
    private static void tick(Duration passed) throws InterruptedException {
        // idleFor moves the looper's clock forward, and the real 1.5-second sleep gives the
        // countdown time to post its next tick, which the last idle then runs.
        shadowOf(Looper.getMainLooper()).idleFor(passed);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void reply(DriverSession session, proto.ProtoMessage message) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        message.writeTo(new app.messaging.ProtoAdapter(out), false, null);
        // handleMessage must return true, and idling afterwards lets the page show the reply's
        // effect before the caller checks it.
        assertTrue(session.handleMessage(new serialization.MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, then requires exactly count
     * messages and returns the last one; for example, a count of 4 returns sent.get(3).
     */
    private static Object waitFor(List<Object> sent, int count) throws InterruptedException {
        for (int i = 0; i < 500 && sent.size() < count; i++) {
            Thread.sleep(10);
        }
        assertEquals(count, sent.size());
        return sent.get(count - 1);
    }
}
