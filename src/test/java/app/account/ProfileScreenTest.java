/*
 * Drives the profile screen that the screen factory builds, and the profile page started from the
 * main screen, against the application's own session. Server messages go in through deliver, which
 * encodes each one, parses the bytes back and hands the result to the session. Each test must
 * therefore set the session field before its first deliver. The first test checks that the screen
 * follows new profiles only between attach and detach. The second answers the page's logout
 * question both ways and checks that nothing goes out.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import app.AppRoot;
import app.di.provider.ServiceComponentImpl;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.screens2.DriverOrdersRepository;
import app.screens2.ScreenFactory;
import app.ui.events.ProfileAction;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import driver.session.DriverSession;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import proto.ProtoMessage;
import serialization.MessageParser;

/** The profile screen as the app's screen factory opens it, while profile messages arrive; its page's logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ProfileScreenTest {
    /**
     * Every view event the screen emits, in order, as action and payload pairs; lastShown reads
     * it.
     */
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();
    private DriverSession session;

    /** Written to the wire, read back by the app's parser and handed to the session. */
    private void deliver(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        // The result of handleMessage is not checked and the main looper is not idled, so each
        // assertion after deliver sees only what the session did within this call.
        session.handleMessage(new MessageParser().parse(out.toByteArray()));
    }

    private static ChannelsResult profile(String companyName) {
        ChannelsResult profile = new ChannelsResult();
        profile.companyName = companyName;
        return profile;
    }

    /**
     * Gives the payload of the last recorded event whose action is the very same object, compared
     * with ==, or null when none matches; for entries (SHOW_COMPANY_NAME, a), (other, b),
     * (SHOW_COMPANY_NAME, c) it returns c.
     */
    private Object lastShown(Object action) {
        Object payload = null;
        for (Map.Entry<Object, Object> entry : shown) {
            if (entry.getKey() == action) {
                payload = entry.getValue();
            }
        }
        return payload;
    }

    @Test
    public void openProfileScreenTakesEachNewProfileUntilDetached() throws Exception {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        deliver(new ChannelsDataHolder());
        deliver(profile("City Taxi"));
        DriverOrdersRepository screens = ((ServiceComponentImpl) session.graph.component).provideNonNull();
        ProfileScreen screen = (ProfileScreen) new ScreenFactory(screens, 4).get();
        // Subscribed before onAttach, so events the screen emits from attach on are recorded.
        screen.viewEvents.subscribe(shown::add);
        // Before attaching, the screen already holds the profile that the session had when the
        // screen was built.
        assertEquals("City Taxi", screen.companyInfo.companyName);

        screen.onAttach();
        deliver(profile("Metro Cabs"));
        assertEquals("Metro Cabs", lastShown(ProfileAction.SHOW_COMPANY_NAME));
        assertEquals("Metro Cabs", screen.companyInfo.companyName);
        deliver(profile("Night Cabs"));
        assertEquals("Night Cabs", screen.companyInfo.companyName);

        // Once the view is gone the screen no longer follows the session's profile.
        screen.onDetach();
        deliver(profile("Day Cabs"));
        // The last profile delivered before detach still stands: the fourth profile changed
        // neither the recorded events nor the screen's field.
        assertEquals("Night Cabs", lastShown(ProfileAction.SHOW_COMPANY_NAME));
        assertEquals("Night Cabs", screen.companyInfo.companyName);
    }

    @Test
    public void theProfilePagesLogoutAsksAndEitherAnswerClosesTheQuestionWithNothingSent() {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        // Connected, with outgoing messages recorded, so any request the logout might send would
        // land in sent; answerLogout requires sent to be empty.
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverProfileActivity page = ProfilePage.open(Robolectric.buildActivity(DriverMainActivity.class).setup().get());
        page.findViewById(R.id.profile_logout).performClick();
        ProfilePage.answerLogout(page, sent, AlertDialog.BUTTON_NEGATIVE);

        // No line of the app says what a confirmed logout does: OK only closes the question too.
        page.findViewById(R.id.profile_logout).performClick();
        ProfilePage.answerLogout(page, sent, AlertDialog.BUTTON_POSITIVE);
    }
}
