/*
 * Checks the documents page that ProfilePage.openPage opens as item 3 of the profile page. The
 * server's DriverDocuments, holding one mandatory license, is encoded and passed to handleMessage,
 * which fills the DocumentStore cache, and the test keeps that cached item. While the field is
 * empty the save is disabled and sends nothing. With text in it, the save sends a
 * DocumentsUpdateRequest of that item with the text written into it, and an UpdateMessage reply
 * then marks the item uploaded and no longer modified.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import api.DocumentsUpdateRequest;
import api.payment.UpdateMessage;
import app.AppRoot;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import app.protobuf.schema.DriverDocuments;
import docitems.DocumentItem;
import driver.session.DriverSession;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import modules.AppModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import store.DocumentStore;

/** The documents page from the side menu's profile page: a save needs the mandatory documents, and an edit says whether it can save. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DocumentsEditTest {
    @Test
    public void anEmptyMandatoryDocumentIsNotSavedAndAFilledOneIsUploaded() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        session.setConnected(true);
        // A copy-on-write list, because the session may add sent messages while the test reads
        // them.
        List<Object> sent = new CopyOnWriteArrayList<>();
        session.outgoing.subscribe(sent::add);
        // The server's documents of the driver: a mandatory licence, not given yet.
        DriverDocuments.Document given = new DriverDocuments.Document();
        given.name = "license";
        given.mandatory = true;
        DriverDocuments sentDocuments = new DriverDocuments();
        sentDocuments.documents = new java.util.ArrayList<>(List.of(given));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Encoded and parsed, then handled as a server message; handleMessage returns true when
        // the session takes it.
        sentDocuments.writeTo(new app.messaging.ProtoAdapter(bytes), false, null);
        assertTrue(session.handleMessage(new serialization.MessageParser().parse(bytes.toByteArray())));
        // The item is taken from the store's cache, and the later asserts check its state.
        DocumentItem license = ((DocumentStore) ((AppModule) session.component.appModule).dataSourceProvider.get()).cache.documents.get("license");
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // Opens the profile page's item at index 3 and returns the documents page's intent, which
        // must resolve.
        Intent started = ProfilePage.openPage(main, 3);
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        DocumentsActivity page = Robolectric.buildActivity(DocumentsActivity.class, started).setup().get();

        LinearLayout rows = page.findViewById(R.id.documents_list);
        assertEquals("license *", ((EditText) rows.getChildAt(0)).getHint().toString());
        // The save starts out disabled while the mandatory field is empty.
        assertFalse(page.findViewById(R.id.documents_action).isEnabled());
        page.findViewById(R.id.documents_action).performClick();
        assertTrue(sent.isEmpty());

        ((EditText) rows.getChildAt(0)).setText("license.jpg");
        assertTrue(page.findViewById(R.id.documents_action).isEnabled());
        page.findViewById(R.id.documents_action).performClick();
        // One update is sent, its only item equals the cached one, and that item now holds the
        // typed text.
        assertEquals(1, sent.size());
        assertEquals(List.of(license), ((DocumentsUpdateRequest) sent.get(0)).documents);
        assertEquals("license.jpg", license.value);

        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new UpdateMessage().writeTo(new app.messaging.ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new serialization.MessageParser().parse(out.toByteArray())));
        // Runs the reply's handling on the main looper before the item's flags are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(license.uploaded);
        assertFalse(license.modified);
    }
}
