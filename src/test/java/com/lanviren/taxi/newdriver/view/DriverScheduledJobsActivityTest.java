/*
 * Robolectric tests for the preorders page. preordersPage signs in, opens the page from the main
 * screen and syncs the clock. The tests then pass server messages through receive, which encodes
 * each one to bytes and parses it back before the session handles it. The asserts read both the
 * presenter's item lists and the RecyclerViews, and compare the last entry of sent after accept or
 * reject clicks. errors collects RxJava errors through the global handler set in preordersPage;
 * the handler is reset after each test, and each test ends by asserting that no error was
 * collected.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.payment.AddressInfo;
import api.payment.Channel;
import api.payment.Route;
import api.payment.SyncTimeResponse;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.orderlist.OrderListPresenter;
import app.protobuf.schema.AcceptRequest;
import app.orderlist.OrderSectionItem;
import app.orderlist.OrderTimerItem;
import app.orderlist.ScreenHolder;
import app.util.Balance;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;
import com.lanviren.taxi.R;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import ordertracking.OfferTracker;
import ordertracking.TrackingType;
import proto.ProtoMessage;
import serialization.MessageParser;

/** The preorders page, opened from the main screen's preorders line, lists the driver's preorders and offers a new one for the calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverScheduledJobsActivityTest {
    /**
     * Each test gets a fresh instance of this class, so the list starts empty in every test.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @After
    public void resetRx() {
        // The error handler is process-wide, so it would otherwise outlive this test.
        RxJavaPlugins.reset();
    }

    private static Route stop(String name) {
        // Names the stop through address.name, while street names it through place.street.
        Route route = new Route();
        route.address = new AddressInfo();
        route.address.name = name;
        return route;
    }

    /** The server's message, as bytes through the app's parser to the session. */
    private static void receive(DriverSession session, ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the message with the app's own ProtoAdapter, so the parser and handleMessage see
        // the same bytes a connection would carry.
        message.writeTo(new ProtoAdapter(out), false, null);
        // Fails if the session does not accept the parsed message; idle then lets the page apply
        // it.
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAssignedPreorderIsListedAndAddedToTheCalendar() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        List<Object> sent = new ArrayList<>();
        DriverScheduledJobsActivity page = preordersPage(session, sent);

        OrderEnvelope envelope = new OrderEnvelope();
        OrderData order = envelope.order = new OrderData();
        order.id = new Channel(1, 5);
        order.status = OrderStatus.ASSIGNED;
        order.summary = new OrderSummary();
        order.summary.routes = new ArrayList<>(Arrays.asList(stop("Baker Street 221"), stop("Oxford Street 1")));
        // Half past a minute, two hours on.
        long pickup = (System.currentTimeMillis() / 60000L + 120L) * 60000L + 30000L;
        order.summary.timestamp = pickup;
        order.timeline = new OrderData.Timeline();
        order.timeline.steps = new ArrayList<>();
        receive(session, envelope);

        // Listed in the page's rows, under the orders filter.
        ScreenHolder shown = (ScreenHolder) ((OrderListPresenter) page.presenter.uiState).state;
        Balance day = (Balance) shown.pageFilter.items.getValue().get(0);
        // The group's second holds the rows as a raw List.
        OrderTimerItem row = (OrderTimerItem) ((List) day.second).get(0);
        assertEquals(new Channel(1, 5), row.order.getId());
        OrderSectionItem orders = (OrderSectionItem) shown.listenerSet.items.getValue().get(0);
        assertEquals(TrackingType.ORDER, orders.orderType);
        // The subtitle is the section's count, here one order.
        assertEquals("1", orders.subtitle);
        // The orders section is the one highlighted when the page opens.
        assertTrue(orders.highlighted);

        // An offer arrives; choosing the offers section lists it, and its row accepts it.
        OfferDetails offer = new OfferDetails();
        // The offer's id and its channel differ; requests and the ride key are checked against the
        // channel.
        offer.id = new Channel(0, 6);
        offer.channel = new Channel(1, 6);
        // The deadline is 30 s ahead, so the offer is still open when it is answered.
        offer.deadline = System.currentTimeMillis() + 30000L;
        offer.summary = new OrderSummary();
        offer.summary.routes = new ArrayList<>(Arrays.asList(stop("Regent Street 5"), stop("Oxford Street 1")));
        offer.summary.timestamp = System.currentTimeMillis() + 3600000L;
        receive(session, offer);
        ((RecyclerView) page.findViewById(R.id.scheduled_jobs_days)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read again, because the tap replaces the items value of the same holder.
        day = (Balance) shown.pageFilter.items.getValue().get(0);
        assertEquals(new Channel(1, 6), ((OfferTracker) ((OrderTimerItem) ((List) day.second).get(0)).order).getRideKey());
        assertTrue(((OrderSectionItem) shown.listenerSet.items.getValue().get(1)).highlighted);
        TextView accept = page.findViewById(R.id.job_accept);
        assertEquals("Accept", accept.getText().toString());
        accept.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The accept request carries the offer's channel, not its id.
        assertEquals(new Channel(1, 6), ((AcceptRequest) sent.get(sent.size() - 1)).channel);
        receive(session, new api.payment.UpdateMessage());

        // The new preorder is offered for the calendar: its entry opens in a calendar app.
        AlertDialog added = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> ((ContextWrapper) dialog.getContext()).getBaseContext() == page).findFirst().get();
        added.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The calendar intent is read from the application's shadow, not the page's.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.lanviren.taxi.fileprovider", view.getData().getAuthority());
        // A content URI from the app's file provider, pointing to an .ics file.
        assertTrue(view.getData().getPath().endsWith(".ics"));
        // The event starts at the preorder's pickup time.
        java.io.File event = new java.io.File(page.getCacheDir(), view.getData().getLastPathSegment());
        String ics = new String(java.nio.file.Files.readAllBytes(event.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        // Formatted in the JVM's default time zone at minute precision, as the DTSTART the test
        // expects.
        String start = new java.text.SimpleDateFormat("yyyyMMdd'T'HHmm", java.util.Locale.US).format(new java.util.Date(pickup));
        assertTrue(ics, ics.contains("DTSTART:" + start));

        // The server gives that offer to this driver; another offer arrives and its row declines it.
        app.protobuf.schema.OfferResponse won = new app.protobuf.schema.OfferResponse();
        won.order = offer;
        won.status = 1;
        receive(session, won);
        // The same OfferDetails is sent again with new ids, so the second offer differs only in
        // ids 7.
        offer.id = new Channel(0, 7);
        offer.channel = new Channel(1, 7);
        receive(session, offer);
        // A page-wide lookup returns the first job_reject in the view tree; the assert shows that
        // it belongs to offer 7.
        page.findViewById(R.id.job_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Channel(1, 7), ((app.protobuf.schema.RejectOfferRequest) sent.get(sent.size() - 1)).channel);

        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** Signs in, opens the preorders page from the main screen's preorders line and syncs the clock. */
    private DriverScheduledJobsActivity preordersPage(DriverSession session, List<Object> sent) throws Exception {
        // Set before sign-in, so errors from any later step are collected.
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        main.findViewById(R.id.new_preorders).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Fails unless the started intent resolves to an activity declared in the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        DriverScheduledJobsActivity page = Robolectric.buildActivity(DriverScheduledJobsActivity.class, started).setup().get();
        SyncTimeResponse time = new SyncTimeResponse();
        // The client and server times are equal.
        time.clientTime = System.currentTimeMillis();
        time.serverTime = time.clientTime;
        receive(session, time);
        return page;
    }

    /** A stop on a street, as a searched place names it. */
    private static Route street(String name) {
        Route route = new Route();
        route.place = new api.payment.GeoPlace();
        route.place.street = name;
        return route;
    }

    /** The driver's preorder, assigned, picked up at the given time. */
    private static OrderEnvelope preorder(long id, String pickup, long pickupTime) {
        OrderEnvelope envelope = new OrderEnvelope();
        OrderData order = envelope.order = new OrderData();
        order.id = new Channel(1, id);
        order.status = OrderStatus.ASSIGNED;
        order.summary = new OrderSummary();
        order.summary.routes = new ArrayList<>(Arrays.asList(street(pickup), stop("Oxford Street 1")));
        order.summary.timestamp = pickupTime;
        order.timeline = new OrderData.Timeline();
        order.timeline.steps = new ArrayList<>();
        return envelope;
    }

    private static OfferDetails offer(long id, String pickup, long pickupTime) {
        OfferDetails offer = new OfferDetails();
        offer.id = new Channel(0, id);
        offer.channel = new Channel(1, id);
        offer.deadline = System.currentTimeMillis() + 30000L;
        offer.summary = new OrderSummary();
        offer.summary.routes = new ArrayList<>(Arrays.asList(street(pickup), stop("Oxford Street 1")));
        offer.summary.timestamp = pickupTime;
        return offer;
    }

    /** The texts of the views under id in each shown row of the list, in order. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Counts only the children that are laid out, so rows beyond the list's height are missed;
        // this is why the test below asks for a 1600dp screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without that view are skipped rather than failing.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Two preorders and two offers arrive; the sections show their counts, and each list shows its
     * own pickups.
     */
    @Test
    @Config(qualifiers = "h1600dp") // room for every row
    public void theSectionsShowTheirCountsAndATapOnOneListsItsRowsWhereAnOfferIsAnswered() throws Exception {
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        List<Object> sent = new ArrayList<>();
        DriverScheduledJobsActivity page = preordersPage(session, sent);
        long hour = 3600000L;
        // The preorders are at +2 h and +3 h and the offers at +1 h and +2 h, and each list shows
        // them in that pickup order.
        receive(session, preorder(5, "Baker Street 221", System.currentTimeMillis() + 2 * hour));
        receive(session, preorder(6, "Camden Road 3", System.currentTimeMillis() + 3 * hour));
        receive(session, offer(7, "Regent Street 5", System.currentTimeMillis() + hour));
        receive(session, offer(8, "Abbey Road 8", System.currentTimeMillis() + 2 * hour));

        RecyclerView sections = page.findViewById(R.id.scheduled_jobs_days);
        RecyclerView rows = page.findViewById(R.id.scheduled_jobs_list);
        assertEquals(Arrays.asList("Orders", "Offers"), texts(sections, com.lanviren.taxi.design.R.id.mainText));
        // The secondary text of each section is its count.
        assertEquals(Arrays.asList("2", "2"), texts(sections, com.lanviren.taxi.design.R.id.secondaryText));
        // Orders is the section selected at first.
        assertTrue(sections.getChildAt(0).isSelected());
        assertEquals(Arrays.asList("Baker Street 221", "Camden Road 3"), texts(rows, R.id.job_pickup));

        sections.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sections.getChildAt(1).isSelected());
        assertEquals(Arrays.asList("Regent Street 5", "Abbey Road 8"), texts(rows, R.id.job_pickup));
        // Keeps only rows that have an accept button, so index 0 is offer 7 and index 1 is offer
        // 8.
        List<View> offerRows = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.job_accept) != null) {
                offerRows.add(rows.getChildAt(i));
            }
        }
        offerRows.get(0).findViewById(R.id.job_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each answer carries its own offer's channel.
        assertEquals(new Channel(1, 7), ((AcceptRequest) sent.get(sent.size() - 1)).channel);
        offerRows.get(1).findViewById(R.id.job_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Channel(1, 8), ((app.protobuf.schema.RejectOfferRequest) sent.get(sent.size() - 1)).channel);
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
