/*
 * Runs the driver's incoming instant-offer screen. It fills a fixed set of widget handles from the
 * tracked offer and keeps them current as location fixes, route estimates and the offer deadline
 * change. onAttach fills the views, wires the clicks and subscribes to the driver's map location,
 * a route estimate for batched offers, a response stream and stateSubject. Location fixes and
 * onFinishSubscription push (location, dropoff) pairs into stateSubject, and the mapped results
 * return through OfferSubscriber. onFinishLoading posts a handler task timed to the offer
 * deadline. onDetach cancels that task and unregisters the listener the constructor added to the
 * tracker's history.
 */
package app.driver.booking;

import bubble.BubbleController;

import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OfferNote;
import app.protobuf.schema.PaymentFlags;
import app.protobuf.schema.ScheduleMode;

import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.widget.TimeLine;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

import content.BookingType;
import content.IconProvider;

import api.payment.ContactInfo;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;
import api.payment.LocationProvider;
import api.payment.MeasurementSystem;
import api.payment.Money;
import api.payment.PaymentMethod;
import api.payment.Route;

import pending.TimeLineUpdate;

import address.AddressFormatter;
import analytics.Analytics;
import app.di.provider.ServiceComponentImpl;
import app.driver.status.DispatchFunction;
import app.driver.status.StatusHelper;
import app.format.CurrencyFormatter;
import app.format.FormatterContext;
import app.map.overlay.AnimatedMarker;
import app.map.overlay.RouteLine;
import app.map.route.RouteMarkerController;
import app.offers.OfferFunctions;
import app.offers.OfferHandler;
import app.offers.OfferResponseSource;
import app.orders.di.OrdersComponent;
import app.provider.AppComponentImpl;
import app.screens2.DriverOrdersRepository;
import app.util.Balance;
import app.util.Clock;
import app.util.GeoUtils;
import app.cache.CacheHolder;
import checks.Checks;
import config.TimeUtils;
import driver.session.DriverSession;
import elements.TextElement;
import icons.ModeRecord;
import iconset.IconsImpl;
import itinerary.PresenterContract;
import labels.OfferLabel;
import labels.OfferLabels;
import marker.MarkerAnimation;
import ordertracking.OfferTracker;
import ordertracking.Trackable;
import pricing.PriceCalculator;
import schedule.Timeline;
import session.Failure;
import session.FailureContext;
import state.ServiceState;
import strings.ResourceStrings;
import suggest.SuggestionMapper;
import text.Patterns;
import timeline.TimeLineHolder;
import tracking.LocationSource;
import trip.CoroutineRunner;
import views.ViewFactory;
import widgets.Countdown;
import widgets.IconView;
import widgets.ReceiverFilter;
import widgets.ReceiverHolder;
import widgets.ToggleState;

public final class InstantOfferPresenter extends SubscriptionPresenter implements PresenterContract {
    /**
     * Assigned in injectDependencies from the orders component's calendar provider.
     */
    public SuggestionMapper suggestionMapper;
    /**
     * The fix at which the last (location, dropoff) pair was pushed. OfferSubscriber kind 3
     * replaces it only when it is null or the driver has moved more than 250 m.
     * onFinishSubscription pushes it again after clearing the map.
     */
    public Location lastLocation;
    /**
     * The pending handler task timed to the offer deadline. onFinishLoading and onDetach remove it
     * before replacing or dropping it, so at most one is posted at a time.
     */
    public PresenterRunnable countdownTask;
    /**
     * While true, onFinishLoading hides the countdown and both the details and the pickup buttons.
     * onError clears it.
     */
    public boolean isPaused;
    /**
     * Created in injectDependencies. onAttach flattens its responses into OfferSubscriber kind 4,
     * which adds the dropoff marker, so injection must happen before attach.
     */
    public OfferResponseSource responseHandler;
    /**
     * A BehaviorSubject keeps the latest pair. A pair pushed by onFinishSubscription inside
     * onAttach, before the pipeline subscribes, is still delivered once the subscription is made.
     */
    public final BehaviorSubject stateSubject = BehaviorSubject.create();
    /**
     * Sits in the tracker's history from construction until onDetach. OfferSubscriber kind 0 walks
     * that history to refresh every registered presenter.
     */
    public final OfferListener stateListener = new OfferListener(this);
    /**
     * Null until the first location fix. Kind 3 then sets it once from the distance between
     * dropoff and fix, and it drives favoriteView's visibility.
     */
    public Boolean isStarred = null;
    public final OfferTimelineAdapter timelineAdapter;
    public final Clock clock;
    public final IconProvider iconProvider;
    public final InstantOfferViews views;
    /**
     * Resolved from channel data. OfferSubscriber kind 3 compares it against a distance in metres.
     */
    public final long routeDuration;

    public InstantOfferPresenter(CacheHolder cacheHolder, OfferTracker offerTracker) {
        super(cacheHolder, offerTracker);
        ((OfferTracker) this.jobInfo).history.add(this.stateListener);
        DriverSession session = (DriverSession) getSession();
        this.timelineAdapter = new OfferTimelineAdapter((OfferTracker) this.jobInfo, this.suggestionMapper);
        this.dialogHelper.active = true;
        this.clock = session.clock;
        this.iconProvider = Icons.defaults;
        // InstantOfferViews binds the accept, status and header handles in its own field
        // initialisers. The remaining handles are assigned here, so every handle exists before
        // onAttach runs.
        InstantOfferViews offerViews = new InstantOfferViews(this);
        offerViews.addressView = offerViews.bindText(new ViewFactory(17));
        offerViews.cashView = offerViews.bindText(new ViewFactory(21));
        offerViews.paymentView = offerViews.bindText(new ViewFactory(22));
        offerViews.trafficView = offerViews.bindText(new ViewFactory(23));
        ViewFactory starFactory = new ViewFactory(24);
        offerViews.starView = new IconView(offerViews, starFactory);
        offerViews.etaView = offerViews.bindText(new ViewFactory(25));
        offerViews.routeView = offerViews.bindText(new ViewFactory(26));
        ViewFactory timeFactory = new ViewFactory(27);
        offerViews.timeView = new ReceiverHolder(offerViews, timeFactory);
        offerViews.favoriteView = offerViews.bindText(new ViewFactory(28));
        ViewFactory detailsFactory = new ViewFactory(29);
        offerViews.detailsView = new ReceiverHolder(offerViews, detailsFactory);
        ViewFactory pickupFactory = new ViewFactory(18);
        offerViews.pickupView = new ReceiverHolder(offerViews, pickupFactory);
        offerViews.distanceView = offerViews.bindText(new ViewFactory(19));
        ViewFactory timelineFactory = new ViewFactory(20);
        offerViews.timelineView = new Countdown(offerViews, timelineFactory, 1);
        this.views = offerViews;
        // The threshold for isStarred: a first fix farther than this from the dropoff makes the
        // favourite label visible.
        this.routeDuration = TimeUtils.resolveLimit((ChannelsDataHolder) session.channelsData, ((ChannelsResult) session.channelsResult).distanceSetting);
    }

    /**
     * Shows price plus cash fees, via PriceCalculator.addFees with CASH, only when the schedule
     * mode is null or ALWAYS and a price exists. Example: mode ALWAYS with a price shows the view;
     * any other non-null mode hides it and clears the text.
     */
    public final void updatePaymentText() {
        Trackable trackable = this.jobInfo;
        ScheduleMode scheduleMode = trackable.getRideState().scheduleMode;
        Money e = trackable.getPrice();
        boolean z;
        // Reads as (mode set and not ALWAYS) or no price. Either one hides the cash amount.
        if (scheduleMode != null && scheduleMode != ScheduleMode.ALWAYS || e == null) {
            z = false;
        } else {
            z = true;
        }
        InstantOfferViews instantOfferViews = this.views;
        TextElement cashText = instantOfferViews.cashView;
        OfferTracker offerTracker = (OfferTracker) trackable;
        PaymentFlags paymentFlags = ((OfferDetails) offerTracker.value).paymentFlags;
        String str = null;
        Boolean exactAmount;
        if (paymentFlags != null) {
            exactAmount = paymentFlags.exactAmount;
        } else {
            exactAmount = null;
        }
        if (z) {
            CurrencyFormatter currency = this.formatterContext.getCurrencyFormatter();
            BatchConfig d = offerTracker.getConfig();
            Money e3 = offerTracker.getPrice();
            // With a price but no batch config, the text stays null while the view is still made
            // visible.
            if (d != null && e3 != null) {
                Money d2 = PriceCalculator.addFees(d, e3, PaymentMethod.CASH);
                // Only an explicit true exactAmount flag gives the exact figure. A false or
                // missing flag, including missing payment flags, gives the rounded one.
                str = exactAmount != null && exactAmount.booleanValue() ? currency.format(d2) : currency.formatRounded(d2);
            }
        }
        cashText.setText(str);
        instantOfferViews.cashView.setVisible(z);
    }

    /**
     * Uses the same visibility rule as updatePaymentText. When shown, the label is the extra-fee
     * text if the tracker reports an extra fee and the plain cash text otherwise. When hidden, the
     * text is cleared.
     */
    public final void updateCashButton() {
        Trackable trackable = this.jobInfo;
        ScheduleMode scheduleMode = trackable.getRideState().scheduleMode;
        Money e = trackable.getPrice();
        boolean hasExtraFee = false;
        boolean z;
        if (scheduleMode != null && scheduleMode != ScheduleMode.ALWAYS || e == null) {
            z = false;
        } else {
            z = true;
        }
        InstantOfferViews instantOfferViews = this.views;
        instantOfferViews.paymentView.setVisible(z);
        TextElement paymentText = instantOfferViews.paymentView;
        if (((OfferTracker) trackable).getExtraFee() != null) {
            hasExtraFee = true;
        }
        String str;
        if (z) {
            ResourceStrings strings = this.formatterContext.getTranslations();
            str = hasExtraFee ? strings.extraFeeText() : strings.cashText();
        } else {
            str = null;
        }
        paymentText.setText(str);
    }

    /**
     * Clearing the pause and recomputing the countdown and buttons keeps a failed action from
     * leaving the screen paused with its buttons hidden.
     */
    @Override
    public final void onError(String message, Failure failure, FailureContext failureContext) {
        super.onError(message, failure, failureContext);
        this.isPaused = false;
        onFinishLoading();
    }

    /**
     * Converts the ETA from milliseconds to whole minutes in float arithmetic. Example: 150000 ms
     * is 2.5 minutes, Math.round gives 3, and the text is "3 " plus the minutes unit, or "~3 "
     * plus the unit with a poor or missing fix. A missing ETA shows "?" without the tilde.
     */
    public final void updateEstimate() {
        Long C = ((OfferTracker) this.jobInfo).getEtaMillis();
        FormatterContext formatterContext = this.formatterContext;
        String unit = formatterContext.getTranslations().minutesUnit();
        String value;
        if (C == null) {
            value = "?";
        } else {
            value = "" + formatterContext.getNumberFormatter().formatInt(Math.round(C.longValue() / 60.0f / 1000.0f));
            Location location = this.currentLocation;
            // Mark the estimate as approximate while the location fix is imprecise
            if (location == null || !(location.accuracy <= 75.0f)) {
                value = Patterns.concat("~", value);
            }
        }
        this.views.timeView.setText(value + " " + unit);
    }

    /**
     * Both etaView and starView follow whether OfferLabels yields a label. Text is written only
     * when one exists, so a hidden view keeps its previous text.
     */
    public final void updateDropoffState() {
        OfferLabel s = OfferLabels.forOffer((OfferTracker) this.jobInfo, this.serviceState.texts());
        boolean z;
        if (s != null) {
            z = true;
        } else {
            z = false;
        }
        InstantOfferViews instantOfferViews = this.views;
        instantOfferViews.etaView.setVisible(z);
        instantOfferViews.starView.setVisible(z);
        if (z) {
            instantOfferViews.etaView.setText(s.text);
        }
    }

    /**
     * The accept button switches to the accepted text once the tracker reports confirmation.
     * onAttach and every active onFinishLoading call this.
     */
    public final void updateNavigationText() {
        TextElement acceptText = this.views.acceptView;
        boolean z = ((OfferTracker) this.jobInfo).isConfirmed();
        ServiceState serviceState = this.serviceState;
        acceptText.setText(z ? serviceState.texts().acceptedText() : serviceState.texts().acceptText());
    }

    /**
     * Removing the deadline task stops it from running against a detached screen. Removing the
     * listener stops kind 0 results from refreshing this presenter.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        PresenterRunnable presenterRunnable = this.countdownTask;
        if (presenterRunnable != null) {
            this.handler.removeCallbacks(presenterRunnable);
            this.countdownTask = null;
        }
        ((OfferTracker) this.jobInfo).history.remove(this.stateListener);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        DriverSession driverSession = (DriverSession) getSession();
        InstantOfferViews instantOfferViews = this.views;
        // The status line starts hidden on each attach.
        instantOfferViews.statusView.setVisible(false);
        updateNavigationText();
        // Action kind 2 is also given to the details button below, so both run the same action.
        PresenterRunnable acceptAction = new PresenterRunnable(this, 2);
        instantOfferViews.acceptView.onClick = acceptAction;
        Trackable trackable = this.jobInfo;
        BatchConfig d = ((OfferTracker) trackable).getConfig();
        TextElement routeText = instantOfferViews.routeView;
        ResourceStrings strings = this.formatterContext.getTranslations();
        // The config's fields are read without a null check here, so the offer needs a batch
        // config by the time the screen attaches.
        routeText.setText(CoroutineRunner.describe(d.vehicleType, d.serviceType, d.tariff, strings));
        String o = ((OfferTracker) trackable).getPickupAddress();
        instantOfferViews.addressView.setVisible(AddressFormatter.isNotEmpty(o));
        instantOfferViews.addressView.setText(o);
        updatePaymentText();
        updateCashButton();
        updateDropoffState();
        OfferDetails offerDetails = (OfferDetails) ((OfferTracker) trackable).value;
        String noteText = null;
        OfferNote offerNote;
        if (offerDetails != null) {
            offerNote = offerDetails.note;
        } else {
            offerNote = null;
        }
        if (offerNote != null) {
            noteText = AddressFormatter.format(offerNote.text);
        }
        // The note line is set and shown only when the offer details carry a note. Otherwise both
        // text and visibility are cleared.
        instantOfferViews.trafficView.setText(noteText);
        instantOfferViews.trafficView.setVisible(noteText != null);
        updateEstimate();
        // Tapping the ETA runs action kind 1.
        PresenterRunnable presenterRunnable = new PresenterRunnable(this, 1);
        instantOfferViews.timeView.onClick = presenterRunnable;
        ModeRecord g = ((IconsImpl) this.iconProvider).get("IC_STAR_STROKE");
        instantOfferViews.starView.setIcon(g);
        ServiceState serviceState = this.serviceState;
        String favoriteText = serviceState.texts().favoriteText();
        ReceiverFilter receiverFilter4 = instantOfferViews.favoriteView;
        receiverFilter4.setText(favoriteText);
        Boolean bool = this.isStarred;
        // Favourite stays hidden until a location fix has set isStarred to true.
        receiverFilter4.setVisible(bool != null && bool);
        String detailsText = serviceState.texts().detailsText();
        ReceiverHolder receiverHolder2 = instantOfferViews.detailsView;
        receiverHolder2.setText(detailsText);
        receiverHolder2.onClick = new PresenterRunnable(this, 2);
        String pickupText = serviceState.texts().pickupText();
        ReceiverHolder receiverHolder3 = instantOfferViews.pickupView;
        receiverHolder3.setText(pickupText);
        receiverHolder3.onClick = new PresenterRunnable(this, 3);
        // Repeats the text fills above, then clears the map, refreshes the pickup marker and
        // countdown, and may push the first pair before the pipeline below subscribes.
        onFinishSubscription();
        Analytics.logScreen("Driver_IncomingOffer");
        onOfferShown();
        OfferTracker offerTracker = (OfferTracker) trackable;
        BatchConfig d2 = offerTracker.getConfig();
        CompositeDisposable disposables = this.disposables;
        // Only batched offers request a route estimate. The route is drawn by kind 1 and failures
        // are logged by kind 2.
        if (d2 != null && d2.batched) {
            disposables.addAll(driverSession.estimateRoute(offerTracker).subscribe(new OfferSubscriber(this, 1), new OfferSubscriber(this, 2)));
        }
        // Pairs from stateSubject pass OfferFunctions(25), consecutive duplicates judged by
        // OfferFunctions(4) are dropped, and PresenterMapper turns each survivor into a result for
        // kind 0, which draws the arrival route.
        OfferFunctions filterFunction = new OfferFunctions(25);
        BehaviorSubject behaviorSubject = this.stateSubject;
        ObservableFilter filter = new ObservableFilter<>(behaviorSubject, filterFunction);
        OfferFunctions comparer = new OfferFunctions(4);
        disposables.addAll(new ObservableDistinctUntilChanged<>(filter, Functions.identity(), comparer).flatMap(new PresenterMapper(this, 0))
                .subscribe(new OfferSubscriber(this, 0)));
        // The driver's own fixes, as the main screen's map takes them.
        Disposable locationDisposable = driverSession.mapLocation.subscribe(new OfferSubscriber(this, 3));
        Maybe responses = this.responseHandler.responses();
        DispatchFunction dispatchFunction = new DispatchFunction(12);
        // All subscriptions join the shared disposables. The dropoff route from the response
        // stream reaches kind 4, which places the dropoff marker.
        disposables.addAll(locationDisposable, new MaybeFlatten<>(responses, dispatchFunction).subscribe(new OfferSubscriber(this, 4)));
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final void injectDependencies(OrdersComponent ordersComponent) {
        // Both repositories come from separate provide() calls on the same component, and each is
        // checked for null before it is stored.
        ServiceComponentImpl serviceComponentImpl = (ServiceComponentImpl) ordersComponent.preferenceStore;
        DriverOrdersRepository provide = serviceComponentImpl.provide();
        Checks.checkNotNull(provide);
        this.ordersRepository = provide;
        this.repository = (OfferHandler) ordersComponent.jobsProvider.get();
        DriverOrdersRepository provide2 = serviceComponentImpl.provide();
        Checks.checkNotNull(provide2);
        this.orderLoader = provide2;
        // The session provider's settings clock is stored as the navigator.
        Clock settings = ((AppComponentImpl) ordersComponent.sessionProvider).getSettings();
        Checks.checkNotNull(settings);
        this.navigator = settings;
        this.responseHandler = ordersComponent.createJobs();
        this.suggestionMapper = (SuggestionMapper) ordersComponent.calendarProvider.get();
    }

    @Override
    public final boolean isBatch() {
        // Reads the config without a null check, unlike OfferTimelineAdapter.getCount.
        return ((OfferTracker) this.jobInfo).getConfig().batched;
    }

    /**
     * True shows the loading header and disables the details, pickup and accept buttons. False
     * hides the header and enables them again.
     */
    @Override
    public final void applyFlag(boolean z) {
        InstantOfferViews instantOfferViews = this.views;
        instantOfferViews.headerView.setVisible(z);
        ToggleState detailsToggle = instantOfferViews.detailsView;
        boolean z2 = !z;
        detailsToggle.setEnabled(z2);
        instantOfferViews.pickupView.setEnabled(z2);
        instantOfferViews.acceptView.setEnabled(z2);
    }

    @Override
    public final void onRetry(OfferTracker offerTracker) {
        super.onRetry(offerTracker);
        // Only when the retried tracker has its pickup locked and a switch is in progress does
        // this update the offer's status and start the purchase.
        if (offerTracker.pickupLocked && this.switchingInProgress) {
            StatusHelper.update(((OfferTracker) this.jobInfo).getId(), false, 2);
            startPurchase();
        }
    }

    /**
     * Rebuilds the screen's content after the route controller is cleared. It refills text views,
     * updates the pickup marker, runs onFinishLoading, re-sends the pair for the last fix and
     * shows the surge value.
     */
    @Override
    public final void onFinishSubscription() {
        this.dialogHelper.clear();
        // The view holder may no longer hold a screen. In that case only the map reset is skipped.
        InstantOfferScreen instantOfferScreen = (InstantOfferScreen) this.viewHolder.get();
        if (instantOfferScreen != null) {
            ((DriverInstantOfferActivity) instantOfferScreen).routeMap.reset();
        }
        Trackable trackable = this.jobInfo;
        BatchConfig d = ((OfferTracker) trackable).getConfig();
        InstantOfferViews instantOfferViews = this.views;
        TextElement routeText = instantOfferViews.routeView;
        FormatterContext formatterContext = this.formatterContext;
        ResourceStrings strings = formatterContext.getTranslations();
        routeText.setText(CoroutineRunner.describe(d.vehicleType, d.serviceType, d.tariff, strings));
        String o = ((OfferTracker) trackable).getPickupAddress();
        instantOfferViews.addressView.setVisible(AddressFormatter.isNotEmpty(o));
        instantOfferViews.addressView.setText(o);
        updatePaymentText();
        updateCashButton();
        updateDropoffState();
        OfferDetails offerDetails = (OfferDetails) ((OfferTracker) trackable).value;
        String name = null;
        GeoPlace geoPlace = null;
        OfferNote offerNote;
        if (offerDetails != null) {
            offerNote = offerDetails.note;
        } else {
            offerNote = null;
        }
        String noteText;
        if (offerNote != null) {
            noteText = AddressFormatter.format(offerNote.text);
        } else {
            noteText = null;
        }
        instantOfferViews.trafficView.setText(noteText);
        ToggleState trafficToggle = instantOfferViews.trafficView;
        trafficToggle.setVisible(noteText != null);
        updatePickupState();
        onFinishLoading();
        Location location = this.lastLocation;
        // Without a fix nothing is pushed. With a fix but no dropoff route, the pair carries a
        // null place.
        if (location != null) {
            Route r = ((OfferTracker) trackable).getDropoff();
            if (r != null) {
                Location routeLocation = r.location;
                ContactInfo contact = r.contact;
                if (contact != null) {
                    name = contact.name;
                }
                GeoPoint geoPoint = GeoUtils.toLatLng(routeLocation);
                geoPlace = new GeoPlace();
                geoPlace.point = geoPoint;
                // The place name comes from the dropoff contact and stays null when there is none.
                geoPlace.name = name;
            }
            Balance balance = new Balance(location, geoPlace);
            this.stateSubject.onNext(balance);
        }
        double t = ((OfferTracker) trackable).getSurge();
        // The surge multiplier is shown only above 1.0, so 1.0 is hidden and 1.3 is shown. Its
        // text is written either way.
        instantOfferViews.distanceView.setVisible(t > 1.0d);
        instantOfferViews.distanceView.setText(formatterContext.getNumberFormatter().formatDecimal(t));
    }

    @Override
    public final Timeline getTimeline() {
        return this.timelineAdapter;
    }

    /**
     * Always cancels the old deadline task first, then does nothing more unless the presenter is
     * active. When active, it sets the countdown, the button visibility and enablement, and posts
     * a new task for the deadline.
     */
    @Override
    public final void onFinishLoading() {
        PresenterRunnable presenterRunnable = this.countdownTask;
        Long remaining = null;
        if (presenterRunnable != null) {
            this.handler.removeCallbacks(presenterRunnable);
            this.countdownTask = null;
        }
        if (isActive()) {
            OfferTracker offerTracker = (OfferTracker) this.jobInfo;
            Long start = offerTracker.getOfferStart();
            Long deadline = offerTracker.getOfferDeadline();
            boolean confirmed = offerTracker.isConfirmed();
            boolean showCountdown = !confirmed && deadline != null;
            Clock clock = this.clock;
            long now = clock.now();
            InstantOfferViews instantOfferViews = this.views;
            // The countdown runs only for an unconfirmed offer whose deadline is still ahead and
            // while not paused.
            if (showCountdown && deadline != null && now < deadline && !this.isPaused) {
                long total;
                if (start != null) {
                    // Example: start 1000, deadline 31000, now 11000 gives total 30000 and left
                    // 20000. Without a start, total is 0 and left is clamped to 0.
                    total = deadline - start;
                } else {
                    total = 0L;
                }
                long left = deadline - now;
                // Clamping keeps the remaining time from exceeding the full span when the clock is
                // behind the offer start.
                if (left > total) {
                    left = total;
                }
                Countdown countdown = instantOfferViews.timelineView;
                countdown.setVisible(true);
                // Before the countdown's view is attached the values are kept as a pending update.
                // Once it is attached they are applied directly and any stale pending update is
                // dropped.
                if (countdown.attached) {
                    ((TimeLine) ((TimeLineHolder) countdown.holder).view).setProgress(total, left);
                    countdown.pendingUpdate = null;
                } else {
                    countdown.pendingUpdate = new TimeLineUpdate(countdown, total, left);
                }
                BookingType bookingType = BookingType.INSTANT_BOOKING;
                // The instant-booking bubble is shown on each pass that runs the countdown, unless
                // it is suppressed.
                if (!this.bubbleSuppressed) {
                    ((BubbleController) this.bubbleController).show(bookingType);
                }
            } else {
                instantOfferViews.timelineView.hide();
                setTimerRunning(false);
            }
            updateNavigationText();
            boolean confirmedNow = offerTracker.isConfirmed();
            // The tracker decides activity at the current time. Details show while active and
            // pickup while inactive, and both hide when paused.
            boolean active = offerTracker.isActiveAt(clock.now());
            instantOfferViews.detailsView.setVisible(active && !this.isPaused);
            boolean pickupVisible = !active && !this.isPaused;
            ToggleState pickupToggle = instantOfferViews.pickupView;
            pickupToggle.setVisible(pickupVisible);
            // This can hide the countdown made visible above, for example for an inactive offer
            // whose deadline is still ahead.
            boolean timelineVisible = !confirmedNow && active && !this.isPaused;
            instantOfferViews.timelineView.setVisible(timelineVisible);
            // A confirmed offer disables both the details and the pickup buttons.
            boolean enabled = !confirmedNow;
            instantOfferViews.detailsView.setEnabled(enabled);
            pickupToggle.setEnabled(enabled);
            if (deadline != null) {
                // The remaining time is read from the clock again after the view updates.
                remaining = deadline - clock.now();
            }
            // Refresh again once the offer deadline is reached
            if (remaining != null && remaining >= 0L) {
                // A deadline already passed gives a negative remaining time and posts nothing.
                // Exactly zero posts with no delay.
                PresenterRunnable task = this.countdownTask = new PresenterRunnable(this, 4);
                long delay = remaining;
                this.handler.postDelayed(task, delay);
            }
        }
    }

    /**
     * Refreshes the ETA text, then the arrival-route marker's label and position. The label is the
     * distance only above 100, so 100 gives none and 101 gives a text formatted in the user's
     * measurement system. The marker shows only with a non-empty label and either a drawn route or
     * a known provider location.
     */
    public final void updatePickupState() {
        updateEstimate();
        Long distance = ((OfferTracker) this.jobInfo).getDistance();
        Location markerLocation = null;
        String text;
        // The label is stored on the route controller even when it is null.
        if (distance != null && distance > 100L) {
            MeasurementSystem measurementSystem = this.preferences.measurementSystem;
            text = this.formatterContext.createDistanceFormatter(measurementSystem).formatDistance(distance.longValue(), true);
        } else {
            text = null;
        }
        RouteMarkerController routeController = this.dialogHelper;
        routeController.label = text;
        RouteLine arriveRoute = routeController.arriveRoute;
        boolean hasRoute = !arriveRoute.points.isEmpty();
        List locations = ((LocationSource) routeController.locationProvider).getLocations();
        Location first;
        if (Checks.isNotEmpty(locations)) {
            first = (Location) locations.get(0);
        } else {
            first = null;
        }
        boolean hasText = AddressFormatter.isNotEmpty(routeController.label);
        AnimatedMarker etaMarker = routeController.textMarker;
        if (hasText && (hasRoute || first != null)) {
            ArrayList points = arriveRoute.points;
            // With a route, the marker moves to the route's last point as a fused-provider
            // location stamped with the current time and accuracy 0. A null last point leaves the
            // marker location null.
            if (hasRoute) {
                GeoPoint lastPoint = (GeoPoint) points.get(points.size() - 1);
                LocationProvider locationProvider = LocationProvider.FUSED;
                long currentTimeMillis = System.currentTimeMillis();
                if (lastPoint != null) {
                    markerLocation = new Location(lastPoint.latitude, lastPoint.longitude, Long.valueOf(currentTimeMillis));
                    markerLocation.provider = locationProvider;
                    markerLocation.accuracy = 0.0f;
                }
                first = markerLocation;
            }
            etaMarker.setLocation(first);
            String label = routeController.label;
            // The label and its animation are updated only when the text actually changes, so an
            // unchanged label causes no redraw.
            if (!Objects.equals(etaMarker.label, label)) {
                etaMarker.label = label;
                MarkerAnimation animation = (MarkerAnimation) etaMarker.animation;
                if (animation != null && !Objects.equals(animation.text, label)) {
                    animation.text = label;
                    animation.label.text = label;
                    animation.invalidate();
                }
            }
            etaMarker.setVisible(true);
        } else {
            etaMarker.setVisible(false);
        }
    }
}
