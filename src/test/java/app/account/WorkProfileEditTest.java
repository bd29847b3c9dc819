package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import api.ProfileUpdateRequest;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.events.ProfileEditEvent;
import app.events.ProfileEditEventType;
import app.protobuf.schema.ChannelsDataSource;
import app.ui.events.ProfileEditAction;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The work profile's editor (licence, name, avatar) from the side menu's profile page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class WorkProfileEditTest {
    @Test
    public void aBlankLicenceIsRefusedAndAGoodEditIsSentOnceUntilTheReply() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        session.setConnected(true);
        List<Object> sent = new CopyOnWriteArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        List<Map.Entry<Object, Object>> shown = new ArrayList<>();
        ProfileEditPresenter2 editor = (ProfileEditPresenter2) ProfilePage.openItem(main, 1);
        editor.viewActions.subscribe(shown::add);

        editor.handleAction(new ProfileEditEvent(ProfileEditEventType.LICENSE_CHANGED, "  "));
        editor.handleAction(new ProfileEditEvent(ProfileEditEventType.SAVE_CLICKED, null));
        assertEquals(ProfileEditAction.SHOW_LICENSE_REQUIRED_ERROR, shown.get(shown.size() - 1).getKey());
        assertTrue(sent.isEmpty());

        editor.handleAction(new ProfileEditEvent(ProfileEditEventType.LICENSE_CHANGED, "L-200"));
        editor.handleAction(new ProfileEditEvent(ProfileEditEventType.FULL_NAME_CHANGED, "Dana Lee"));
        editor.handleAction(new ProfileEditEvent(ProfileEditEventType.SAVE_CLICKED, null));
        editor.handleAction(new ProfileEditEvent(ProfileEditEventType.SAVE_CLICKED, null));
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, sent.size());
        ChannelsDataSource saved = (ChannelsDataSource) ((ProfileUpdateRequest) sent.get(0)).profile;
        assertEquals("L-200", saved.license);
        assertEquals("Dana Lee", saved.fullName);
        assertTrue(editor.driverFlag);

        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new UpdateMessage().writeTo(new app.messaging.ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new serialization.MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.driverFlag);
        assertTrue(editor.rightToLeft);
    }
}
