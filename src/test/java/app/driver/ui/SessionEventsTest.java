/*
 * Drives a signed-in driver session through two incoming server messages and checks that the chat
 * index behind the session's event relay is filled by the first and emptied by the second. Each
 * message is written to bytes, parsed back and handed to the session, and the main looper is then
 * drained so that posted work runs before the asserts. Rx errors are collected so that one raised
 * off the test's own path still fails it.
 */
package app.driver.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import api.payment.Channel;
import api.payment.ExternalId;
import api.payment.SessionReadyMessage;
import app.AppRoot;
import app.chat.state.ChatMessageIndex;
import app.driver.rx.EventRelay;
import app.messaging.ProtoAdapter;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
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
import proto.ProtoMessage;
import serialization.MessageParser;

/** A new session of the signed-in driver runs the session's events: the chat index is read again. */
@RunWith(RobolectricTestRunner.class)
public class SessionEventsTest {
    /**
     * Set inside the test before receive is called, because receive delivers to whatever session
     * this holds.
     */
    private DriverSession session;

    @After
    public void resetRx() {
        // Removes the error handler installed by the test so that it cannot collect errors from
        // later tests.
        RxJavaPlugins.reset();
    }

    private void receive(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        // The session sees the parsed bytes, not the original object; a false return means the
        // message was not handled, and the test fails.
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        // Runs tasks posted to the main thread so that the index reflects the message before the
        // next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewSessionClearsTheChatIndex() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        Robolectric.buildActivity(DriverMainActivity.class).setup();
        // The index is fetched only after sign-in and activity setup; the casts throw if the graph
        // or connector holds another type.
        ChatMessageIndex index = (ChatMessageIndex) ((EventRelay) session.graph.value.get()).connector.get();

        schema.Message message = new schema.Message();
        message.id = new ExternalId("srv-1");
        message.channel = new Channel(1, 5);
        message.text = "at the door";
        message.time = 1234L;
        receive(message);
        // The index must be non-empty here, or the emptiness check after the session message would
        // prove nothing.
        assertFalse(index.messagesByChat.isEmpty());

        receive(new SessionReadyMessage());
        assertTrue(index.messagesByChat.isEmpty());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
