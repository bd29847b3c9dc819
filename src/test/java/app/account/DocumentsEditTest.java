package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.DocumentsUpdateRequest;
import app.AppRoot;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import docitems.DocumentInfo;
import docitems.DocumentItem;
import docs.DocumentCommand;
import docview.DocumentActionType;
import docview.DocumentViewAction;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import modules.AppModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import store.DocumentStore;

/** The documents editor from the side menu's profile page: a save needs the mandatory documents, and an edit says whether it can save. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DocumentsEditTest {
    @Test
    public void anEmptyMandatoryDocumentIsNotSavedAndAFilledOneIs() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        DocumentStore documents = (DocumentStore) ((AppModule) session.component.appModule).dataSourceProvider.get();
        DocumentItem license = new DocumentItem(new DocumentInfo("license", true));
        documents.cache.documents.put("license", license);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        EditableScreen screen = (EditableScreen) ProfilePage.openItem(main, 3);
        List<Map.Entry<Object, Object>> shown = new ArrayList<>();
        screen.viewEvents.subscribe(shown::add);

        screen.onViewAction(new DocumentViewAction(DocumentActionType.VALUE_CHANGED, license));
        assertEquals(Boolean.FALSE, shown.get(shown.size() - 1).getValue());
        assertEquals(DocumentCommand.ENABLE_SAVE, shown.get(shown.size() - 1).getKey());
        screen.onViewAction(new DocumentViewAction(DocumentActionType.SAVE, null));
        assertTrue(sent.isEmpty());

        license.value = "license.jpg";
        screen.onViewAction(new DocumentViewAction(DocumentActionType.VALUE_CHANGED, license));
        assertEquals(Boolean.TRUE, shown.get(shown.size() - 1).getValue());
        screen.onViewAction(new DocumentViewAction(DocumentActionType.SAVE, null));
        assertEquals(1, sent.size());
        assertEquals(List.of(license), ((DocumentsUpdateRequest) sent.get(0)).documents);
    }
}
