package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.DocumentsUpdateRequest;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.di.provider.ServiceComponentImpl;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.screens2.ScreenFactory;
import app.ui.events.PayoutReviewAction;
import docitems.DocumentInfo;
import docitems.DocumentItem;
import docs.DocumentCommand;
import docview.DocumentActionType;
import docview.DocumentViewAction;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import modules.AppModule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import store.DocumentStore;
import ui.UiEvent;
import viewactions.ApprovalActionType;
import viewactions.ApprovalViewAction;

/** The documents approval screen as the app's screen factory opens it, sending documents through the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ApprovalScreenTest {
    private final List<Object> sent = new ArrayList<>();
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();
    private DriverSession session;
    private DocumentItem license;
    private ApprovalScreen screen;

    @Before
    public void open() {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        DocumentStore documents = (DocumentStore) ((AppModule) session.component.appModule).dataSourceProvider.get();
        license = new DocumentItem(new DocumentInfo("license", true));
        documents.cache.documents.put("license", license);
        screen = (ApprovalScreen) new ScreenFactory(((ServiceComponentImpl) session.graph.component).provideNonNull(), 16).get();
        screen.viewEvents.subscribe(shown::add);
        screen.onAttach();
    }

    private void act(DocumentActionType type, Object payload) {
        screen.onViewAction(new DocumentViewAction(type, payload));
    }

    private void mainAction() {
        act(DocumentActionType.APPROVAL_ACTION, new ApprovalViewAction(ApprovalActionType.MAIN_ACTION, null));
    }

    private Object lastShown(Object action) {
        Object payload = null;
        for (Map.Entry<Object, Object> entry : shown) {
            Object value = entry.getValue();
            if (entry.getKey() == action) {
                payload = value;
            } else if (value instanceof UiEvent && ((UiEvent) value).type == action) {
                payload = ((UiEvent) value).payload;
            }
        }
        return payload;
    }

    @Test
    public void changedDocumentIsSentThroughTheSessionAndTheReplyEndsTheEdit() {
        assertTrue(((Collection<?>) lastShown(DocumentCommand.SHOW_DOCUMENTS)).contains(license));
        mainAction();
        assertEquals(true, lastShown(PayoutReviewAction.SET_EDIT_MODE));
        license.value = "license.jpg";
        act(DocumentActionType.VALUE_CHANGED, license);
        assertEquals(true, lastShown(PayoutReviewAction.SHOW_USER_ACTION));
        mainAction();
        assertEquals(true, lastShown(PayoutReviewAction.SHOW_PROGRESS));
        assertEquals(1, sent.size());
        assertEquals(List.of(license), ((DocumentsUpdateRequest) sent.get(0)).documents);
        assertTrue(screen.editMode);

        // The session's reply: the document is uploaded, the progress goes down and edit mode is left.
        DriverOnTheWayControllerTest.deliver(session, new UpdateMessage());
        assertEquals(false, lastShown(PayoutReviewAction.SHOW_PROGRESS));
        assertEquals(false, lastShown(PayoutReviewAction.SET_EDIT_MODE));
        assertFalse(screen.editMode);
        assertFalse(license.modified);
    }

    @Test
    public void mandatoryDocumentWithoutValueIsNotSentAndBackDiscardsTheEdit() {
        mainAction();
        act(DocumentActionType.VALUE_CHANGED, license);
        assertEquals(false, lastShown(PayoutReviewAction.SHOW_USER_ACTION));
        mainAction();
        assertTrue(sent.isEmpty());

        license.value = "license.jpg";
        act(DocumentActionType.VALUE_CHANGED, license);
        act(DocumentActionType.BACK, null);
        assertFalse(screen.editMode);
        assertNull(license.value);
        assertFalse(license.modified);
        assertTrue(sent.isEmpty());
    }
}
