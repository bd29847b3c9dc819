package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import api.ProfileUpdateRequest;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.events.VehicleEditEvent;
import app.events.VehicleEditEventType;
import app.protobuf.schema.ChannelsDataSource;
import app.ui.events.VehicleEditAction;
import app.ui.events.VehicleValidation;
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

/** The vehicle editor from the side menu's profile page: a bad year is refused, a good form is sent once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class VehicleEditTest {
    @Test
    public void aBadYearIsRefusedAndAGoodVehicleIsSentOnceUntilTheReply() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        session.setConnected(true);
        List<Object> sent = new CopyOnWriteArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        VehicleEditPresenter editor = (VehicleEditPresenter) ProfilePage.openItem(main, 2);
        List<Map.Entry<Object, Object>> shown = new ArrayList<>();
        editor.viewActions.subscribe(shown::add);

        editor.handleAction(new VehicleEditEvent(VehicleEditEventType.MODEL_CHANGED, "Toyota Prius"));
        editor.handleAction(new VehicleEditEvent(VehicleEditEventType.YEAR_CHANGED, "1900"));
        editor.handleAction(new VehicleEditEvent(VehicleEditEventType.SAVE_CLICKED, null));
        assertEquals(VehicleEditAction.SHOW_INPUT_ERROR, shown.get(shown.size() - 1).getKey());
        assertTrue(sent.isEmpty());

        editor.handleAction(new VehicleEditEvent(VehicleEditEventType.YEAR_CHANGED, "2020"));
        editor.handleAction(new VehicleEditEvent(VehicleEditEventType.PASSENGERS_CHANGED, "4"));
        editor.handleAction(new VehicleEditEvent(VehicleEditEventType.COLOR_CHANGED, "white"));
        editor.handleAction(new VehicleEditEvent(VehicleEditEventType.PLATE_CHANGED, "AB 123"));
        editor.handleAction(new VehicleEditEvent(VehicleEditEventType.SAVE_CLICKED, null));
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, sent.size());
        ChannelsDataSource saved = (ChannelsDataSource) ((ProfileUpdateRequest) sent.get(0)).profile;
        assertEquals(Integer.valueOf(2020), saved.vehicleData.year);
        assertEquals("AB 123", saved.vehicleData.plate);

        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new UpdateMessage().writeTo(new app.messaging.ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new serialization.MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.driverFlag);
        assertTrue(editor.rightToLeft);
    }
}
