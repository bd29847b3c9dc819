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
import android.widget.TextView;
import api.DocumentsUpdateRequest;
import api.payment.Channel;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import docitems.DocumentInfo;
import docitems.DocumentItem;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import modules.AppModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;
import store.DocumentStore;

/** The documents' approval from the credit page's payout option: an empty mandatory document is refused, a given one sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ApprovalReviewTest {
    @Test
    public void theApprovalPageShowsTheDocumentsAndRefusesAnEmptyMandatoryOne() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 7L), ChannelKind.PAYOUT)));
        DriverOnTheWayControllerTest.deliver(session, new ChannelsDataHolder());
        DriverOnTheWayControllerTest.deliver(session, company);
        DocumentStore documents = (DocumentStore) ((AppModule) session.component.appModule).dataSourceProvider.get();
        documents.cache.documents.put("license", new DocumentItem(new DocumentInfo("license", true)));
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();

        main.findViewById(R.id.header_secondary_text).performClick();
        DriverCreditInfoActivity credit = Robolectric.buildActivity(DriverCreditInfoActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        TextView payout = (TextView) ((LinearLayout) credit.findViewById(R.id.credit_items)).getChildAt(1);
        assertEquals("PAYOUT", payout.getText().toString());
        payout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        DocumentsActivity page = Robolectric.buildActivity(DocumentsActivity.class, started).setup().get();

        LinearLayout rows = page.findViewById(R.id.documents_list);
        assertEquals(1, rows.getChildCount());
        EditText license = (EditText) rows.getChildAt(0);
        assertEquals("license *", license.getHint().toString());
        page.findViewById(R.id.documents_action).performClick();
        license = (EditText) rows.getChildAt(0);
        license.setText("");
        assertFalse(page.findViewById(R.id.documents_action).isEnabled());
        page.findViewById(R.id.documents_action).performClick();
        assertTrue(sent.isEmpty());

        license.setText("license.jpg");
        assertTrue(page.findViewById(R.id.documents_action).isEnabled());
        page.findViewById(R.id.documents_action).performClick();
        assertEquals(1, sent.size());
        assertEquals("license.jpg", ((DocumentItem) ((DocumentsUpdateRequest) sent.get(0)).documents.get(0)).value);
    }
}
