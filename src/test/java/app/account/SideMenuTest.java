/*
 * Tests the side menu and the pages its rows start, against the application's own session.
 * openMenu signs in, starts the main screen and opens the menu; it must run first, since openPage
 * and deliver use the main screen and application it stores. openPage taps a row by index, reads
 * the latest started intent and builds that page. deliver encodes a server message, parses it
 * back, has the session handle it and idles the main looper. The rows used are 0 profile, 1
 * ladder, 2 credit, 3 recent jobs, 4 settings and 5 feedback, and RxJava errors collect in errors,
 * which each test requires empty.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppRoot;
import app.protobuf.schema.OrderStatus;
import app.ui.events.OrderDetailsAction;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The side menu, opened from the main screen's menu control, and the pages its items open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class SideMenuTest {
    /**
     * Filled by the RxJava error handler that openMenu installs; assertions also pass its text as
     * their message, so a failure shows what was raised.
     */
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Set by openMenu; deliver and the reads of intents from the application's shadow both use it.
     */
    private AppRoot app;
    private DriverMainActivity main;

    @After
    public void resetRx() {
        // Removes the handler that openMenu set, so later tests start without it.
        RxJavaPlugins.reset();
    }

    /** Signs in, starts the main screen and opens the side menu from its control. */
    private LinearLayout openMenu() {
        RxJavaPlugins.setErrorHandler(errors::add);
        app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Dana Driver");
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The menu stays hidden until its control is tapped.
        assertEquals(View.GONE, main.findViewById(R.id.side_menu).getVisibility());
        main.findViewById(R.id.main_menu).performClick();
        // Idled so the click's posted work shows the menu and fills its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.side_menu_items);
    }

    /** Taps the menu's row at index and builds the page it starts, once its intent resolves. */
    private <A extends Activity> A openPage(int index, Class<A> page) {
        ((LinearLayout) main.findViewById(R.id.side_menu_items)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pages started from a menu row come through the main screen's shadow; pages started from
        // those pages are read from the application's shadow in the tests below.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Fails unless the manifest resolves the intent, so a page missing from the manifest is
        // caught before it is built.
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        return Robolectric.buildActivity(page, started).setup().get();
    }

    private void deliver(proto.ProtoMessage message) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            // The IOException that encoding or parsing may raise becomes an AssertionError, so the
            // tests need no throws clause.
            message.writeTo(new app.messaging.ProtoAdapter(out), false, null);
            // The session must accept the message; the looper is then idled so the screens showing
            // its data update.
            assertTrue(app.channels.handleMessage(new serialization.MessageParser().parse(out.toByteArray())));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(Activity page) {
        // Gives the texts of the page's screen_items rows in order; each row must be a TextView or
        // the cast throws.
        LinearLayout list = page.findViewById(R.id.screen_items);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void menuControlOpensTheSideMenuWithTheDriversNameAndItems() {
        LinearLayout items = openMenu();

        assertEquals(View.VISIBLE, main.findViewById(R.id.side_menu).getVisibility());
        assertEquals("Dana Driver", ((TextView) main.findViewById(R.id.side_menu_header)).getText().toString());
        // Six rows, one for each index from 0 to 5 that openPage uses below.
        assertEquals(errors.toString(), 6, items.getChildCount());
        assertEquals("Profile", ((TextView) items.getChildAt(0)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void profileItemOpensTheProfilePageWithItsItems() {
        openMenu();
        com.lanviren.taxi.newdriver.view.DriverProfileActivity page =
                openPage(0, com.lanviren.taxi.newdriver.view.DriverProfileActivity.class);

        // Opening a row's page hides the menu again.
        assertEquals(View.GONE, main.findViewById(R.id.side_menu).getVisibility());
        // The page shows the name given at sign-in before any profile arrives.
        assertEquals("Dana Driver", page.nameText.getValue().getText().toString());
        assertEquals(java.util.Arrays.asList("Personal info", "Work profile", "Vehicle", "Documents", "Delete account"), rows(page));

        // The server's profile brings the company, which the page shows.
        deliver(new app.protobuf.schema.ChannelsDataHolder());
        // Channel data goes in before the profile, as in the other tests that send a profile.
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        profile.companyName = "Acme Taxi";
        deliver(profile);
        // The company name reaches the status line of a page that was already built, so the page
        // updates while it is open.
        assertEquals("Acme Taxi", page.statusText.getValue().getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void settingsItemOpensTheSettingsList() {
        openMenu();
        com.lanviren.taxi.android.presentation.view.ListPageActivity page =
                openPage(4, com.lanviren.taxi.android.presentation.view.ListPageActivity.class);

        // Without the subscription flag, background restriction or support contacts, the settings
        // list has only these two rows; each of those three adds a row in other tests.
        assertEquals(java.util.Arrays.asList("Channels", "Floating button"), rows(page));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void ladderAndCreditItemsOpenTheirPages() {
        openMenu();
        com.lanviren.taxi.newdriver.view.DriverLadderActivity ladder =
                openPage(1, com.lanviren.taxi.newdriver.view.DriverLadderActivity.class);
        // The ladder page's presenter has mode 1 and is attached once setup has run.
        assertEquals(1, ladder.presenter.mode);
        assertTrue(ladder.presenter.attached);

        com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity credit =
                openPage(2, com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity.class);
        // The credit page's presenter is started by setup alone, before any server data arrives.
        assertTrue(credit.presenter.started);

        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void feedbackItemOpensItsPageWithTheChoiceScreen() {
        openMenu();
        com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity page =
                openPage(5, com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity.class);

        // The feedback page uses a choice presenter that is bound to the page itself and already
        // started.
        assertTrue(page.presenter instanceof app.presenter.ChoicePresenter);
        assertEquals(page, page.presenter.view);
        assertTrue(page.presenter.started);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void profileItemsOpenTheirEditors() {
        openMenu();
        com.lanviren.taxi.newdriver.view.DriverProfileActivity page =
                openPage(0, com.lanviren.taxi.newdriver.view.DriverProfileActivity.class);
        List<Object> shown = new ArrayList<>();
        // Screens the order cache would show in place; none of the three editors goes there, so
        // this list must stay empty.
        app.sessionContext.cacheHolder.orders.shownScreens.subscribe(shown::add);
        LinearLayout items = page.findViewById(R.id.screen_items);

        items.getChildAt(1).performClick();
        items.getChildAt(2).performClick();
        items.getChildAt(3).performClick();
        // One idle after all three taps runs the posted work of each.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown.isEmpty());
        // The work profile's editor, the vehicle editor and the documents have pages of their own.
        assertEquals(com.lanviren.taxi.android.presentation.view.DocumentsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The intents come back newest first: documents from row 3, then vehicle from row 2, then
        // work profile from row 1, the reverse of the taps.
        assertEquals(com.lanviren.taxi.driver.view.DriverVehicleInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(com.lanviren.taxi.driver.view.DriverWorkProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /**
     * A ladder level whose id is (1, number) and whose rate plan id is (1, 100 + number); level(2,
     * 50, 10, 4.85) gets the ids (1, 2) and (1, 102).
     */
    private static app.protobuf.schema.DriverLadderLevel level(int number, int rides, int days, double rating) {
        app.protobuf.schema.DriverLadderLevel level = new app.protobuf.schema.DriverLadderLevel();
        level.driverLadderLevelId = new api.payment.Channel(1, number);
        level.level = number;
        level.completedRidesThreshold = rides;
        level.daysActiveThreshold = days;
        level.driverRatingThreshold = rating;
        level.ratePlanId = new api.payment.Channel(1, 100 + number);
        return level;
    }

    @Test
    public void ladderListsTheLevelsTheServerSends() {
        openMenu();
        com.lanviren.taxi.newdriver.view.DriverLadderActivity ladder =
                openPage(1, com.lanviren.taxi.newdriver.view.DriverLadderActivity.class);
        // The page lists nothing until the server's levels arrive.
        assertTrue(rows(ladder).isEmpty());

        app.protobuf.schema.OrderResult reply = new app.protobuf.schema.OrderResult();
        reply.items = new ArrayList<>(java.util.Arrays.asList(level(1, 0, 0, 0), level(2, 50, 10, 4.85)));
        // Delivered after the page is set up, so the rows must appear in the page that is already
        // open.
        deliver(reply);

        // Each row gives the level, rides, days and rating; the rating prints as a double, so 0
        // shows as 0.0 and 4.85 as 4.85.
        assertEquals(errors.toString(), java.util.Arrays.asList("Level 1: 0 rides, 0 days active, rating 0.0",
                "Level 2: 50 rides, 10 days active, rating 4.85"), rows(ladder));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aLadderFromTheServerMarksTheLadderItemAndCountsTheHint() {
        LinearLayout items = openMenu();
        // Before any ladder arrives, the row carries just its title.
        assertEquals("Ladder", ((TextView) items.getChildAt(1)).getText().toString());

        app.protobuf.schema.OrderResult reply = new app.protobuf.schema.OrderResult();
        reply.items = new ArrayList<>(java.util.Arrays.asList(level(1, 0, 0, 0)));
        deliver(reply);

        // One level from the server is enough to mark the row as new and to count the hint once.
        assertEquals(errors.toString(), "Ladder · New", ((TextView) items.getChildAt(1)).getText().toString());
        // Reads the count through the menu presenter's hint store, whose counter store must be a
        // CounterStore for this cast to succeed.
        assertEquals(1, ((prefs.CounterStore) main.sideMenu.presenter.hintStore.counterStore)
                .getCount("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT"));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void anOfferArrivingWhileTheMenuAndLadderAreOpenRaisesNoError() {
        openMenu();
        openPage(1, com.lanviren.taxi.newdriver.view.DriverLadderActivity.class);
        app.protobuf.schema.OfferDetails offer = new app.protobuf.schema.OfferDetails();
        // An offer whose id and channel share their second part but differ in the first; the only
        // checks are that the session handles it and that no RxJava error is raised while the menu
        // and ladder page are open.
        offer.id = new api.payment.Channel(0, 5);
        offer.channel = new api.payment.Channel(1, 5);
        deliver(offer);

        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** A past order of the server's recent orders reply, with its price. */
    private static app.protobuf.schema.OrderEnvelope pastOrder(long id, long cents) {
        app.protobuf.schema.OrderEnvelope envelope = new app.protobuf.schema.OrderEnvelope();
        app.protobuf.schema.OrderData order = envelope.order = new app.protobuf.schema.OrderData();
        order.id = new api.payment.Channel(1, id);
        order.status = OrderStatus.FINISHED_PAID;
        order.summary = new app.protobuf.schema.OrderSummary();
        // The timestamp grows with the id, so orders 7 and 8 are one millisecond apart.
        order.summary.timestamp = 1_700_000_000_000L + id;
        order.payment = new app.protobuf.schema.PaymentFlags();
        // The price is in cents of euros: 1250 stands for 12.50.
        order.payment.amount = new api.payment.Money(cents, api.payment.Currency.EUR);
        // The details are keyed by the same id as the order.
        order.details = new orders.OrderDetails(order.id, null, new orders.OrderDetails.Settings(true));
        return envelope;
    }

    @Test
    public void recentJobsListTheServersPastTrips() {
        openMenu();
        // Connected and subscribed before the page opens, so the request the page sends on opening
        // is recorded.
        app.channels.setConnected(true);
        List<Object> sent = new ArrayList<>();
        app.channels.outgoing.subscribe(sent::add);
        com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity jobs =
                openPage(3, com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity.class);
        // Opening the page asks for recent orders, with generation -1, as its last message.
        assertEquals(errors.toString(), -1L, (long) ((app.protobuf.schema.RecentOrdersRequest) sent.get(sent.size() - 1)).generation);

        app.protobuf.schema.RecentOrdersResult reply = new app.protobuf.schema.RecentOrdersResult();
        reply.orders.add(pastOrder(7, 1250));
        reply.orders.add(pastOrder(8, 900));
        deliver(reply);

        // Prices show in the order of the reply: 1250 cents as 12.50 EUR, while 900 cents, a whole
        // amount, drops its decimals to 9 EUR.
        assertEquals(errors.toString(), java.util.Arrays.asList("12.50 EUR", "9 EUR"), rows(jobs));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void tapOnAPastTripOpensItsDetailsWithItsCost() {
        openMenu();
        app.channels.setConnected(true);
        List<Object> sent = new ArrayList<>();
        app.channels.outgoing.subscribe(sent::add);
        com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity jobs =
                openPage(3, com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity.class);
        app.protobuf.schema.RecentOrdersResult reply = new app.protobuf.schema.RecentOrdersResult();
        reply.orders.add(pastOrder(7, 1250));
        deliver(reply);

        ((LinearLayout) jobs.findViewById(R.id.screen_items)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tapped trip starts its page through the application, so the intent is read from the
        // application's shadow, not the main screen's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(errors.toString(), com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        org.robolectric.android.controller.ActivityController<com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity> details =
                Robolectric.buildActivity(com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity.class, started).setup();

        assertEquals("Customer fee", ((TextView) details.get().findViewById(R.id.trip_fare_label)).getText().toString());
        // The fare is the order's price, 1250 cents shown as 12.50 EUR under the customer fee
        // label.
        assertEquals("12.50 EUR", ((TextView) details.get().findViewById(R.id.trip_fare_value)).getText().toString());

        // The page fetches the order; the server's summary of it brings the route.
        assertEquals(new api.payment.Channel(1, 7), ((app.data.OrderRequest) sent.get(sent.size() - 1)).channel);
        // Two default locations are enough, since the check counts route points and not their
        // coordinates.
        app.protobuf.schema.OrderSummary summary = new app.protobuf.schema.OrderSummary();
        summary.points = new ArrayList<>(java.util.Arrays.asList(new api.payment.Location(), new api.payment.Location()));
        deliver(summary);
        // The presenter's shown map holds the route event's payload, a list with one entry per
        // summary point.
        assertEquals(errors.toString(), 2, ((List<?>) ((ui.UiEvent) details.get().presenter.shown.get(OrderDetailsAction.SHOW_ROUTE)).payload).size());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /**
     * A wallet transaction in minor units, with generation fixed at 3; transaction("t1", ...,
     * 1000, 1500, ...) shows as 10 EUR with a 15 EUR balance in the tests below.
     */
    private static app.protobuf.schema.Transaction transaction(String id, long time, long amount, long balance, String description) {
        app.protobuf.schema.Transaction transaction = new app.protobuf.schema.Transaction();
        transaction.id = id;
        transaction.generation = 3L;
        transaction.time = time;
        transaction.amount = amount;
        transaction.balance = balance;
        transaction.currency = api.payment.Currency.EUR;
        transaction.description = description;
        return transaction;
    }

    @Test
    public void creditPagesTransactionsOptionListsTheWalletsTransactions() {
        openMenu();
        deliver(new app.protobuf.schema.ChannelsDataHolder());
        // Channel data and a default profile go in before the wallet, as in the other tests that
        // feed the session.
        deliver(new app.protobuf.schema.ChannelsResult());
        app.protobuf.schema.ItemsResult wallet = new app.protobuf.schema.ItemsResult();
        wallet.items = new ArrayList<>(java.util.Arrays.asList(
                transaction("t1", 1_700_000_000_000L, 1000, 1500, "Top-up"), transaction("t2", 1_700_000_060_000L, -300, 1200, "Trip fee")));
        // The wallet arrives before the credit page opens, so the page must show what the session
        // already holds.
        deliver(wallet);
        com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity credit =
                openPage(2, com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity.class);
        LinearLayout options = credit.findViewById(R.id.credit_items);
        // Row 1 of the credit options carries the raw text TRANSACTION_HISTORY.
        assertEquals("TRANSACTION_HISTORY", ((TextView) options.getChildAt(1)).getText().toString());

        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The history page is started through the application, so its intent comes from the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity history = Robolectric.buildActivity(
                com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity.class, started).setup().get();

        List<String> rows = rows(history);
        assertEquals(errors.toString(), 2, rows.size());
        // Newest first: t2, 60 000 ms later than t1, leads; each row ends with the description and
        // the balance after it, 1200 shown as 12 EUR and 1500 as 15 EUR.
        assertTrue(rows.toString(), rows.get(0).endsWith("Trip fee 12 EUR"));
        assertTrue(rows.toString(), rows.get(1).endsWith("Top-up 15 EUR"));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    private static api.payment.Location point(double latitude, double longitude) {
        api.payment.Location point = new api.payment.Location();
        point.latitude = latitude;
        point.longitude = longitude;
        return point;
    }

    @Test
    public void aPastTripsDetailsDrawItsRouteOnThePagesMap() {
        openMenu();
        app.channels.setConnected(true);
        com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity jobs =
                openPage(3, com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity.class);
        app.protobuf.schema.RecentOrdersResult reply = new app.protobuf.schema.RecentOrdersResult();
        reply.orders.add(pastOrder(7, 1250));
        deliver(reply);
        ((LinearLayout) jobs.findViewById(R.id.screen_items)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity details = Robolectric.buildActivity(
                com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // The server's summary of the order brings its route: a pickup, a stop and a drop-off, marked
        // on the page's map, whose camera fits them.
        app.protobuf.schema.OrderSummary summary = new app.protobuf.schema.OrderSummary();
        // Pickup, stop and drop-off, in order of rising latitude and longitude.
        summary.points = new ArrayList<>(java.util.Arrays.asList(point(30.0, 31.2), point(30.05, 31.25), point(30.1, 31.3)));
        deliver(summary);
        List<Double> marked = new ArrayList<>();
        // Marker latitudes in the order the map holds them, which must match the order of the
        // route.
        for (com.google.android.gms.maps.model.Marker marker : details.mapLayers.googleMap.markers) {
            marked.add(marker.getPosition().latitude);
        }
        assertEquals(errors.toString(), java.util.Arrays.asList(30.0, 30.05, 30.1), marked);
        com.google.android.gms.maps.model.LatLngBounds camera = details.mapLayers.googleMap.camera;
        // The fitted camera spans the points: the southwest latitude is the lowest, 30.0, and the
        // northeast longitude the highest, 31.3, each within 1e-9.
        assertEquals(30.0, camera.southwest.latitude, 1e-9);
        assertEquals(31.3, camera.northeast.longitude, 1e-9);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aTapOnATransactionOpensItsDetails() {
        openMenu();
        deliver(new app.protobuf.schema.ChannelsDataHolder());
        deliver(new app.protobuf.schema.ChannelsResult());
        app.protobuf.schema.ItemsResult wallet = new app.protobuf.schema.ItemsResult();
        // One top-up of 1000 that leaves a balance of 1500.
        wallet.items = new ArrayList<>(java.util.Arrays.asList(transaction("t1", 1_700_000_000_000L, 1000, 1500, "Top-up")));
        deliver(wallet);
        com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity credit =
                openPage(2, com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity.class);
        ((LinearLayout) credit.findViewById(R.id.credit_items)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity history = Robolectric.buildActivity(
                com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        ((LinearLayout) history.findViewById(R.id.screen_items)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The details page is also started through the application, as the history page was.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(errors.toString(), main.getPackageManager().resolveActivity(started, 0));
        com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity details = Robolectric.buildActivity(
                com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity.class, started).setup().get();
        // The top-up shows with the status Payment; 1000 minor units read 10 EUR, and the 1500
        // balance reads Balance: 15 EUR.
        assertEquals("Payment", details.statusLabel.getValue().getText().toString());
        assertEquals("10 EUR", details.amountLabel.getValue().getText().toString());
        assertEquals("Balance: 15 EUR", details.infoBlock.getValue().getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aSupportContactsMessageOffersGetInTouchWhichShowsBothContacts() {
        openMenu();
        model.SupportContacts contacts = new model.SupportContacts();
        contacts.phone = "+20 100 000 0000";
        contacts.email = "help@example.com";
        // Support contacts delivered before the settings list opens add a third row to it.
        deliver(contacts);
        com.lanviren.taxi.android.presentation.view.ListPageActivity settings =
                openPage(4, com.lanviren.taxi.android.presentation.view.ListPageActivity.class);
        // Get in touch follows channels and floating button, so it is row 2.
        assertEquals(java.util.Arrays.asList("Channels", "Floating button", "Get in touch"), rows(settings));

        ((LinearLayout) settings.findViewById(R.id.screen_items)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        Activity page = Robolectric.buildActivity(com.lanviren.taxi.android.presentation.view.GetInTouchActivity.class, started).setup().get();
        // The page shows both contacts exactly as the message carried them.
        assertEquals("+20 100 000 0000", ((TextView) page.findViewById(R.id.get_in_touch_phone)).getText().toString());
        assertEquals("help@example.com", ((TextView) page.findViewById(R.id.get_in_touch_email)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
