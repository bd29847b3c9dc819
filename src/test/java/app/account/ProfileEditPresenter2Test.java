package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import api.ProfileUpdateRequest;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.di.provider.ServiceComponentImpl;
import app.events.ProfileEditEvent;
import app.events.ProfileEditEventType;
import app.protobuf.schema.ChannelsDataSource;
import app.screens2.ProfileScreenFactory;
import driver.session.DriverSession;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The profile edit screen as the app's profile screen factory builds it, saving through the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ProfileEditPresenter2Test {
    private final List<Object> sent = new CopyOnWriteArrayList<>();

    private static void edit(ProfileEditPresenter2 presenter, ProfileEditEventType type, Object payload) {
        presenter.handleAction(new ProfileEditEvent(type, payload));
    }

    /** The update is sent from a background thread. */
    private void awaitSent(int count) throws InterruptedException {
        for (int i = 0; i < 500 && sent.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void editedNameIsSentThroughTheSessionAndTheReplyEndsTheEdit() throws Exception {
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        ChannelsDataSource stored = new ChannelsDataSource();
        stored.fullName = "Ann Lee";
        stored.license = "L-100";
        session.dataSource = stored;

        ProfileEditPresenter2 presenter = (ProfileEditPresenter2) new ProfileScreenFactory(1,
                ((ServiceComponentImpl) session.graph.component).provideNonNull(), true).get();
        presenter.onStart();
        edit(presenter, ProfileEditEventType.FULL_NAME_CHANGED, "Ann Smith");
        edit(presenter, ProfileEditEventType.SAVE_CLICKED, null);
        // A second save while the first is in flight sends nothing more.
        edit(presenter, ProfileEditEventType.SAVE_CLICKED, null);
        awaitSent(1);

        assertEquals(1, sent.size());
        ChannelsDataSource saved = (ChannelsDataSource) ((ProfileUpdateRequest) sent.get(0)).profile;
        assertEquals("Ann Smith", saved.fullName);
        assertEquals("L-100", saved.license);
        assertEquals("Ann Lee", stored.fullName);
        assertTrue(presenter.driverFlag);

        // The session's reply ends the update: the progress goes down and the screen goes on.
        session.handleUpdate(new UpdateMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(presenter.driverFlag);
        assertTrue(presenter.rightToLeft);
    }
}
