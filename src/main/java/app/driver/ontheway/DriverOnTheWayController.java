package app.driver.ontheway;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.provider.AppComponent;

import arrival.ArrivalViews;

import cache.CacheHolder;

import callbacks.OrderCallbacks;

import calls.CallLauncher;

import checks.Preconditions;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import commands.StatusCommand;

import common.ViewMappers;

import app.di.provider.ServiceComponent;
import app.di.provider.ServiceComponentImpl;

import conversation.CallbackAdapter;
import conversation.ConversationRepository;

import di.DriverComponent;

import dialogs.ButtonKind;
import dialogs.ButtonModel;
import dialogs.ContentView;
import dialogs.DialogAction;
import dialogs.DialogKind;
import dialogs.ScreenView;

import elements.ButtonElement;
import elements.ButtonState;
import elements.IconButtonElement;
import elements.ImageElement;
import elements.ListElement;
import elements.TextElement;
import elements.ToggleState;
import elements.ValueElement;

import emergency.EmergencyCallController;

import enums.EnumUtils;

import app.format.DateFormatSet;
import app.format.FormatterContext;

import api.payment.Channel;
import api.payment.Location;
import api.payment.Money;
import api.payment.Route;

import app.util.GeoUtils;

import icons.IconProvider;

import images.ImageSource;

import interactors.OrderFunctions;
import interactors.RobotOrderInteractor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.mixed.MaybeFlatMapObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import j$.util.Map$_EL;
import j$.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

import launcher.ActivityNavigationLauncher;

import localization.ServiceState;

import location.ConversationComponent;
import app.driver.rx.LocationTrackingPresenter;

import lists.ScrollHelper;

import app.map.route.PassengerRouteController;

import mappers.EventMappers;

import messages.ConversationStore;
import messages.SubjectFactory;

import app.util.Balance;
import app.util.Clock;
import app.util.LocalizedName;
import model.Polylines;

import modules.DriverModule;

import navigation.ErrorConsumer;
import navigation.NavigationRouter;

import orderdata.OrderData;
import orderdata.TrackedOrder;

import orders.CancellationReason;
import orders.OrderContainer;
import orders.OrderDetails;
import orders.OrderNote;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;

import suggest.SuggestionMapper;

import positioning.LocationSource;

import app.screens2.DriverOrdersRepository;

import requests.LocationRequests;
import requests.StatusChangeCallable;

import app.map.overlay.MarkerState;

import routing.RouteSource;

import rx.SubscriptionRegistry;

import app.account.LocationScreen;
import screens.ScreenFunctions;

import services.Services;

import session.ArrivalCommandFactory;
import driver.session.DriverSession;

import app.settings.AppSettings;

import sorting.RangeComparators;

import state.StateSource;

import status.StatusHandler;

import statuses.OrderStatuses;

import store.OrderStore;

import strings.Settings2;

import strutil.StringUtils;

import support.Texts;

import text.Strings;

import texts.CommonStrings;

import timers.PendingTimerFactory;
import timers.Processable;

import titles.StatusTitles;

import ordertracking.OrderTracker;

import util.OrderUtils;

import widgets.ButtonWidget;
import widgets.TextWidget;

/**
 * Controller of the driver's "on the way" screen: the current order, an optional linked order,
 * their status transitions, dialogs and navigation.
 */
public final class DriverOnTheWayController extends LocationScreen implements OrderCallbacks, app.account.ChildController {

    /**
     * Static, so every instance shares it and each new controller overwrites it. The constructor
     * sets 60000 when the order summary has more than two points and 120000 otherwise.
     */
    public static long REFRESH_INTERVAL;
    /**
     * Built only when a linked order is adopted in onOrderStatusUpdated, so it stays null until
     * then; the CANCELLATION_WARNING_DIALOG branch checks for null before using it.
     */
    public com.bumptech.glide.h_2 linkedCancellationDialogHelper;
    /**
     * updateCallButtons shows the fee panel when either hasCallFee or hasWaitingFee is true, and
     * each flag also drives its own label.
     */
    public boolean hasCallFee;
    public boolean hasWaitingFee;
    /**
     * Recomputed on every refreshOrderViews from the main order's payment note; true means the
     * note is not empty.
     */
    public boolean hasPaymentNote;
    public PendingTimerFactory pendingTimerFactory;
    /**
     * Stopped whenever any button of callDialog is pressed, before the pressed button is checked.
     */
    public PendingTimer pendingTimer;
    /**
     * Passed as the known location into each StatusChangeCallable that startTransition and
     * startLinkedTransition build.
     */
    public Location lastPoint;
    /**
     * Written by setStatusVisible together with the progress element. The constructor uses its
     * value, false by default, for the initial progress visibility.
     */
    public boolean isPickupConfirmed;
    /**
     * Set to true only when the driver picks a call button in callDialog while a view is attached.
     */
    public boolean wasDriverCalled;
    public boolean isRouteShown;
    public boolean isActiveOrder;
    public Long pendingRefreshTime;
    /**
     * updateTimer shows this as a countdown on the main action button, but only while that button
     * is disabled and at least 1000 remains.
     */
    public Long remainingMillis;
    /**
     * Second order adopted when an update for a different order arrives with status STARTED. The
     * linkedOrderCanceledDialog and linkedOrderDisposedDialog buttons release it and set it back
     * to null.
     */
    public OrderTracker linkedOrder;
    /**
     * Target status of the latest linked-order request started by startLinkedTransition.
     */
    public OrderStatus pendingStatus;
    /**
     * Target status of the latest main-order request started by startTransition.
     */
    public OrderStatus lastRequestedStatus;
    /**
     * Command built from the reason picked in CONFIRM_CANCELLATION_DIALOG.
     * confirmCancellationWithDriverFeeDialog sets confirmed on this same object and sends it
     * again.
     */
    public StatusCommand cancelDialogState;
    /**
     * Linked-order counterpart of cancelDialogState, set in CONFIRM_LINKED_CANCELLATION_DIALOG and
     * resent by confirmLinkedCancellationWithDriverFeeDialog.
     */
    public StatusCommand linkedCancelDialogState;
    /**
     * Chat subscription on the linked order's channel. It is disposed before being replaced, when
     * the linked order is dropped, and in onDestroy.
     */
    public Disposable linkedOrderDisposable;
    /**
     * Tracks the linked-order request. startTransition also checks it, so a main request waits
     * while a linked one is running.
     */
    public Disposable commandDisposable;
    /**
     * Tracks the main-order request. startLinkedTransition also checks it, so at most one status
     * request of either kind runs at a time.
     */
    public Disposable actionDisposable;
    /**
     * Tracks the cancelOrder chain. cancelOrder starts a new chain only when this is null or
     * already disposed.
     */
    public Disposable cancellationDisposable;
    /**
     * The constructor reads robotOrderInteractor, conversationRepository and pointMapper after
     * super(cache) returns, so they must be set by then. They have no initializer, so a value
     * written during the superclass constructor is kept.
     */
    public RobotOrderInteractor robotOrderInteractor;
    public ConversationRepository conversationRepository;
    public SuggestionMapper pointMapper;
    public DriverOrdersRepository ordersRepository;
    /**
     * Created empty, so the one-shot pipelines see nothing until onOrderStatusUpdated pushes the
     * main order. After that, a new subscriber also receives the latest pushed order.
     */
    public final BehaviorSubject<OrderTracker> statusSubject = BehaviorSubject.create();
    /**
     * Holds the three one-shot pipelines built in the constructor. onDestroy disposes every entry
     * and clears it.
     */
    public final SubscriptionRegistry subscriptions = new SubscriptionRegistry(1);
    public final ArrayList items = new ArrayList<>();
    /**
     * Receives the outcome of each main-order request made by startTransition.
     */
    public final ConfirmationResultConsumer orderActionObserver = new ConfirmationResultConsumer(this, 0);
    /**
     * Set by setItemsEnabled. updateButtonStates reads it to show the cancel, call, details,
     * points and linked-order elements.
     */
    public boolean isTripInProgress = false;
    /**
     * Receives the outcome of each linked-order request made by startLinkedTransition.
     */
    public final ConfirmationResultConsumer statusObserver = new ConfirmationResultConsumer(this, 1);
    /**
     * onOrderStatusUpdated compares incoming orders with this one by identity (==), not by equals.
     */
    public final OrderTracker order;
    /**
     * Built with ActiveOrderSupplier variant 1; the linked helper uses variant 0.
     */
    public final com.bumptech.glide.h_2 cancellationDialogHelper;
    public final DriverSession dependencies;
    public final AppSettings appSettings;
    public final Clock clock;
    public final PassengerRouteController mapController;
    public final NavigationRouter navigationRouter;
    /**
     * onDialogButtonClicked matches the dialog buttons by identity. A dialog must therefore be
     * shown with these exact instances for its choices to be recognised.
     */
    public final ButtonModel primaryButton;
    public final ButtonModel secondaryButton;
    public final ButtonModel wazeButton;
    public final ButtonModel yandexButton;
    public final ButtonModel googleButton;
    public final ButtonModel otherNavButton;
    public final ButtonModel callButton;
    public final ButtonModel altCallButton;
    public final ButtonModel thirdButton;
    public final ButtonModel transferButton;
    /**
     * Location of the order's current route at construction time, or null when the order has no
     * current route.
     */
    public final Location pickupLocation;
    /**
     * Returned by getStateSource. setItemsEnabled flips its expanded flag and uses its controller
     * and order to reach the points list.
     */
    public final DriverStateSource viewModel;
    public final DriverViewModel view;
    public final RouteTracker routeTracker;
    /**
     * orderStatus and orderVersion hold the last seen status and version. A difference in either
     * one makes onOrderStatusUpdated replace the status handler.
     */
    public OrderStatus orderStatus;
    public int orderVersion;
    /**
     * Stays null when the initial status ordinal is not 20, 21 or 24, so each use in this class
     * checks it for null first.
     */
    public StatusHandler statusHandler;
    public final EmergencyCallController emergencyCallController;
    /** The emergency dialer; the host sets it once its activity can place calls. */
    public app.driver.emergency.EmergencyCall emergencyCall;
    /** Whether the navigation-provider chooser is showing. */
    public boolean navigationDialogShown;

    /**
     * The constructor wires a controller for one order. When the order is not cancelled, it also
     * attaches click handlers, makes the first view refresh and subscribes to session, chat, order
     * store, location and toast streams. Otherwise it reports an error and closes.
     */
    public DriverOnTheWayController(app.cache.CacheHolder cache, OrderTracker order) {
        super(cache);
        this.order = order;
        OrderSummary summary = order.summary();
        // A null summary counts as zero points in the interval rule below.
        Collection points;
        if (summary != null) {
            points = summary.points;
        } else {
            points = null;
        }
        // Example: a summary with 3 points gives 3 > 2, so the interval is 60000. A summary with 2
        // points, or a null summary, gives 120000.
        REFRESH_INTERVAL = (points != null ? points.size() : 0) > 2 ? 60000L : 120000L;
        Settings2 resources = serviceState.strings();
        cancellationDialogHelper = new com.bumptech.glide.h_2(this, new ActiveOrderSupplier(this, 1),
                formatterContext.texts(), resources.cancelDialogTitle(), resources.cancelDialogMessage());
        statusBarMode = 3;
        // The session must be a DriverSession; any other type makes this cast throw
        // ClassCastException.
        dependencies = (DriverSession) getSession();
        appSettings = services.appSettings();
        this.clock = dependencies.clock;
        RouteSource routeSource = dependencies.routeSource;
        Channel pickupChannel = dependencies.channel;
        // The map controller receives an ActionRunnable and a NavigationDialogController as
        // callbacks. Its mapHandle is then set to a separate NavigationDialogController instance.
        mapController = new PassengerRouteController(order, appSettings, routeSource, pickupChannel,
                services.configProvider(), new ActionRunnable(this, 14), new NavigationDialogController(this));
        mapController.mapHandle = new NavigationDialogController(this);
        // Seeds the passenger marker from the order content's payload. The content must be an
        // OrderContainer for this cast to succeed.
        mapController.updatePassengerLocation(((OrderContainer) order.data.content).payload.location);
        navigationRouter = new NavigationRouter(this, appSettings, this.clock, 1);

        CommonStrings texts = formatterContext.texts();
        // These ButtonModel instances are created once here and reused by every dialog. This keeps
        // the identity checks in onDialogButtonClicked working.
        this.primaryButton = new ButtonModel(texts.confirmTitle(), ButtonKind.PRIMARY);
        this.secondaryButton = new ButtonModel(texts.declineTitle(), ButtonKind.SECONDARY);
        this.wazeButton = new ButtonModel(resources.wazeTitle(), ButtonKind.PRIMARY);
        this.yandexButton = new ButtonModel(resources.yandexTitle(), ButtonKind.PRIMARY);
        this.googleButton = new ButtonModel(resources.googleTitle(), ButtonKind.PRIMARY);
        this.otherNavButton = new ButtonModel(resources.otherNavigatorTitle(), ButtonKind.PRIMARY);
        this.callButton = new ButtonModel(resources.callTitle(), ButtonKind.PRIMARY);
        this.altCallButton = new ButtonModel(resources.alternativeCallTitle(), ButtonKind.PRIMARY);
        this.thirdButton = new ButtonModel(resources.thirdButtonTitle(), ButtonKind.SECONDARY);
        this.transferButton = new ButtonModel(resources.transferTitle(), ButtonKind.PRIMARY);

        // Captures the pickup location only once; later route changes do not update
        // pickupLocation.
        Route currentRoute = this.order.getCurrentRoute();
        pickupLocation = currentRoute == null ? null : currentRoute.location;
        this.viewModel = new DriverStateSource(this, this.order, pointMapper);

        // Each element is created with a mapper picked by an integer. ViewMappers and
        // ViewStateMappers are separate families, so the same number in each picks different
        // mappers. Click handlers are attached further down, and only for an order that is not
        // cancelled.
        DriverViewModel model = new DriverViewModel(this);
        ButtonElement headerButton = model.headerButton;
        IconButtonElement backButton = model.backButton;
        model.feesPanel = new ToggleState(model, new ViewMappers(17));
        model.nextPointButton = new ButtonElement(model, new ViewMappers(28));
        model.extraLabel = model.createText(new ViewStateMappers(9));
        model.cancelButton = new ButtonElement(model, new ViewStateMappers(19));
        model.callPassengerButton = new ButtonElement(model, new ViewStateMappers(20));
        model.passengerTitle = model.createText(new ViewStateMappers(21));
        model.noticePanel = new ToggleState(model, new ViewStateMappers(22));
        model.paymentNoteImage = new ImageElement(model, new ViewStateMappers(23));
        model.paymentNote = model.createText(new ViewStateMappers(24));
        model.detailsPanel = new ToggleState(model, new ViewStateMappers(25));
        model.passengerName = model.createText(new ViewMappers(18));
        model.passengerPhoto = new ImageElement(model, new ViewMappers(19));
        model.messageButton = new ButtonElement(model, new ViewMappers(20));
        model.phoneButton = new ButtonElement(model, new ViewMappers(21));
        model.callFeeLabel = new ToggleState(model, new ViewMappers(22));
        model.paymentNoteLabel = model.createText(new ViewMappers(23));
        model.linkedOrderPanel = new ToggleState(model, new ViewMappers(24));
        model.linkedOrderTitle = model.createText(new ViewMappers(25));
        model.linkedStops = new ListElement(model, new ViewMappers(26));
        model.linkedPickupTime = model.createText(new ViewMappers(27));
        model.linkedCancelButton = new ButtonElement(model, new ViewMappers(29));
        model.linkedCallPassengerButton = new ButtonElement(model, new ViewStateMappers(0));
        model.linkedDetailsPanel = new ToggleState(model, new ViewStateMappers(1));
        model.linkedPassengerName = model.createText(new ViewStateMappers(2));
        model.linkedPassengerPhoto = new ImageElement(model, new ViewStateMappers(3));
        model.linkedMessageButton = new ButtonElement(model, new ViewStateMappers(4));
        model.linkedPhoneButton = new ButtonElement(model, new ViewStateMappers(5));
        model.waitingFeeLabel = new ToggleState(model, new ViewStateMappers(6));
        model.linkedPaymentNote = model.createText(new ViewStateMappers(7));
        // The points panel, arrival title, two toggles and subtitle are gathered into ArrivalViews
        // for the RouteTracker. onOrderLoaded starts that tracker only while this panel is
        // visible.
        ToggleState pointsPanel = model.pointsPanel = new ToggleState(model, new ViewStateMappers(8));
        ButtonElement navigateButton = model.navigateButton = new ButtonElement(model, new ViewStateMappers(10));
        ValueElement waitingTimer = model.waitingTimer = model.createValue(new ViewStateMappers(11));
        ButtonElement mainActionButton = model.mainActionButton = new ButtonElement(model, new ViewStateMappers(12));
        model.routeInfo = model.createValue(new ViewStateMappers(13));
        ButtonElement sosButton = model.sosButton = new ButtonElement(model, new ViewStateMappers(14));
        TextElement arrivalTitle = model.createText(new ViewStateMappers(15));
        ButtonState firstToggle = new ButtonState(model, new ViewStateMappers(16));
        ButtonState secondToggle = new ButtonState(model, new ViewStateMappers(17));
        TextElement arrivalSubtitle = model.createText(new ViewStateMappers(18));
        ArrivalViews arrivalViews = new ArrivalViews();
        arrivalViews.panel = pointsPanel;
        arrivalViews.title = arrivalTitle;
        arrivalViews.firstToggle = firstToggle;
        arrivalViews.secondToggle = secondToggle;
        arrivalViews.subtitle = arrivalSubtitle;
        // The SOS button starts hidden. Setting its label and handler later does not change its
        // visibility.
        sosButton.setVisible(false);
        view = model;
        // Local aliases let the click handlers below be attached to the map widget and main action
        // button.
        ValueElement mapWidget = waitingTimer;
        ButtonElement mainButton = mainActionButton;
        routeTracker = new RouteTracker(arrivalViews, dependencies, this, appSettings, this.order);

        // Keeps the starting status and version so onOrderStatusUpdated can tell when either one
        // changes.
        OrderStatus status = this.order.getStatus();
        int version = this.order.getVersion();
        orderStatus = status;
        orderVersion = version;
        // The status handler is picked by the ordinal of the order status.
        switch (status.ordinal()) {
            case 20:
                statusHandler = new EnRouteStatusHandler(this);
                break;
            case 21:
                statusHandler = new AssignedStatusHandler(this);
                break;
            case 24:
                statusHandler = new CompletedStatusHandler(this, version);
                break;
            // Any other ordinal leaves statusHandler null and only logs a warning.
            default:
                String message = "DriverOnTheWayController: unexpected order status = " + status;
                logger.warn(message);
                break;
        }

        // Each of the three pipelines filters statusSubject and takes only the first match. It
        // then flatMaps that order into an inner Observable, whose emissions go to an
        // OrderStateConsumer. take(1) ends the outer stream after one match, but the inner
        // Observable may still emit more than once.
        BehaviorSubject<OrderTracker> statusSubject = this.statusSubject;
        ObservableFilter filter = new ObservableFilter<>(statusSubject, new OrderFilterFunction(this, 0));
        Observable observable = new ObservableTake<>(filter, 1L).flatMap(new OrderFilterFunction(this, 0));
        SubscriptionRegistry subscriptions = this.subscriptions;
        subscriptions.subscribe(observable, new OrderStateConsumer(this, 0));
        // This pipeline and the next one filter with OrderFunctions predicates rather than
        // OrderFilterFunction; their results go to consumers 1 and 2.
        ObservableFilter filter1 = new ObservableFilter<>(statusSubject, new OrderFunctions(28));
        subscriptions.subscribe(new ObservableTake<>(filter1, 1L).flatMap(new OrderFilterFunction(this, 1)),
                new OrderStateConsumer(this, 1));
        ObservableFilter filter2 = new ObservableFilter<>(statusSubject, new OrderFunctions(29));
        subscriptions.subscribe(new ObservableTake<>(filter2, 1L).flatMap(new OrderFilterFunction(this, 2)),
                new OrderStateConsumer(this, 2));

        // Builds the emergency-call controller. Its close button is stored as cancelButton, so
        // onDialogButtonClicked can tell a dismissal from a number pick.
        CallbackAdapter callHandler = new CallbackAdapter(this, 17);
        EmergencyCallController emergencyCall = new EmergencyCallController();
        emergencyCall.callHandler = callHandler;
        emergencyCall.settings = appSettings;
        emergencyCall.cancelButton = new ButtonModel(formatterContext.texts().closeTitle(), ButtonKind.SECONDARY);
        emergencyCallController = emergencyCall;

        // Full setup continues only when the status is outside OrderStatuses.CANCELLED. Otherwise
        // execution falls through to the error report and close after this block.
        OrderTracker currentOrder = this.order;
        if (currentOrder != null) {
            if (!OrderStatuses.CANCELLED.contains(currentOrder.getStatus())) {
                backButton.setValue(((IconProvider) services.icons).get("ARROW_LEFT"));
                backButton.onClick = new ActionRunnable(this, 0);
                // Sets the status title before the first refresh; it is set again on every
                // refreshOrderViews.
                updateMapRoute();
                ServiceState state = serviceState;
                headerButton.setValue(state.strings().headerButtonTitle());
                String name = this.order.data.passengerName();
                // A missing passenger name becomes an empty string before it is formatted into the
                // title.
                view.passengerTitle.setValue(serviceState.strings().passengerTitle(name == null ? "" : name));
                headerButton.onClick = new ActionRunnable(this, 6);
                view.nextPointButton.onClick = new ActionRunnable(this, 7);
                mapWidget.onClick = new ConsumerAction(this, 0);
                navigateButton.onClick = new ActionRunnable(this, 8);
                view.cancelButton.setValue(state.strings().cancelTitle());
                view.cancelButton.onClick = new ActionRunnable(this, 9);
                view.callPassengerButton.setValue(state.strings().callPassengerTitle());
                view.callPassengerButton.onClick = new ActionRunnable(this, 10);
                mainButton.onClick = new ActionRunnable(this, 11);
                // Sets the main action button's text from the countdown or from the status
                // handler's title.
                updateTimer();
                // Uses the current isPickupConfirmed value, which is still false unless something
                // earlier set it.
                view.progress.setVisible(isPickupConfirmed);
                ButtonElement messageButton = view.messageButton;
                FormatterContext formatter = formatterContext;
                messageButton.setValue(formatter.texts().messageTitle());
                // The message button opens the chat (13, Chat_IconTap), the phone button calls (12,
                // Order_Call); the same for the linked order's (4 and 3).
                view.messageButton.onClick = new ActionRunnable(this, 13);
                view.phoneButton.setValue(formatter.texts().phoneTitle());
                view.phoneButton.onClick = new ActionRunnable(this, 12);
                view.linkedOrderTitle.setValue(state.strings().linkedOrderTitle());
                view.linkedStops.setListener(new NavigationDialogController(this));
                view.linkedCancelButton.setValue(state.strings().cancelTitle());
                view.linkedCancelButton.onClick = new ActionRunnable(this, 1);
                view.linkedCallPassengerButton.setValue(state.strings().callPassengerTitle());
                view.linkedCallPassengerButton.onClick = new ActionRunnable(this, 2);
                view.linkedMessageButton.setValue(formatter.texts().messageTitle());
                view.linkedMessageButton.onClick = new ActionRunnable(this, 4);
                view.linkedPhoneButton.setValue(formatter.texts().phoneTitle());
                view.linkedPhoneButton.onClick = new ActionRunnable(this, 3);
                ButtonElement sos = view.sosButton;
                sos.onClick = new ActionRunnable(this, 5);
                sos.setValue("SOS");
                // Makes the first fill of the order views. It does nothing unless isActive() is
                // true at this point.
                refreshOrderViews();

                // These subscriptions go into the inherited disposables container, not the
                // subscriptions registry or the Disposable fields.
                Disposable messageSubscription = dependencies.messageEvents.subscribe(new OrderStateConsumer(this, 10));
                ConversationRepository repository = this.conversationRepository;
                Channel orderChannel = this.order.getDetails().channel;
                // computeIfAbsent creates the channel's subject on first lookup. Later lookups for
                // the same channel share that subject, including the linked-order subscription
                // when the channels match.
                Disposable conversationSubscription = ((Subject) Map$_EL.computeIfAbsent(
                        ((ConversationStore) repository.component.conversationStore.get()).channelSubjects,
                        orderChannel, new SubjectFactory(2))).subscribe(new OrderStateConsumer(this, 11));
                // Single.just reads the order store's current state right now, so later store
                // changes reach the controller only through the updates() subscription below.
                Single single = Single.just(((OrderStore) this.robotOrderInteractor.orderSource.store).state.current());
                SingleFlatMapMaybe maybe = new SingleFlatMapMaybe<>(single, new ScreenFunctions(22));
                MaybeMap map = new MaybeMap<>(maybe, new ScreenFunctions(23));
                Disposable orderStatesSubscription = new MaybeFlatMapObservable<>(map, new EventMappers(16))
                        .subscribe(new OrderStateConsumer(this, 12));
                Disposable orderUpdatesSubscription = this.robotOrderInteractor.orderSource.updates()
                        .subscribe(new OrderStateConsumer(this, 13));
                Disposable eventsSubscription = this.robotOrderInteractor.events()
                        .subscribe(new OrderStateConsumer(this, 14));
                // Location results from the point mapper's presenter are mapped before they reach
                // consumer 6.
                BehaviorSubject locationUpdates = ((LocationTrackingPresenter) this.pointMapper.eventSource).resultSubject;
                Disposable currentLocationSubscription = new ObservableMap<>(locationUpdates, new OrderFunctions(21))
                        .subscribe(new OrderStateConsumer(this, 6));
                PublishSubject toastEvents = dependencies.toastEvents;
                // Toast events pass two OrderFilterFunction filters, variants 1 and 2, before
                // consumer 7 receives them.
                ObservableFilter toastFilter = new ObservableFilter<>(toastEvents, new OrderFilterFunction(this, 1));
                Disposable[] all = {messageSubscription, conversationSubscription, orderStatesSubscription,
                        orderUpdatesSubscription, eventsSubscription, currentLocationSubscription,
                        new ObservableFilter<>(toastFilter, new OrderFilterFunction(this, 2))
                                .subscribe(new OrderStateConsumer(this, 7)),
                        dependencies.activeOrderEvents.subscribe(new OrderStateConsumer(this, 8)),
                        dependencies.pointEvents.subscribe(new OrderStateConsumer(this, 9))};
                disposables.addAll(all);
                // Returning here skips the error report, which is meant only for the
                // null-or-cancelled path.
                return;
            }
        }
        // Reached only when the order is null or cancelled. The failure is reported and the
        // controller closes itself.
        logger.report(new IllegalStateException("DriverOnTheWayController called for null or cancelled order."));
        close();
    }

    /**
     * Routes one order update. Identity with the main order, identity with the linked order, or a
     * different order in STARTED status decides which branch runs; updates for other orders are
     * ignored.
     */
    public static void onOrderStatusUpdated(DriverOnTheWayController controller, OrderTracker updatedOrder) {
        OrderTracker order = controller.order;
        OrderStatus cancelledNoTaxi = OrderStatus.CANCELLED_NO_TAXI;
        OrderStatus cancelledDecidedNotToGo = OrderStatus.CANCELLED_DECIDED_NOT_TO_GO;
        OrderStatus cancelledByDispatcher = OrderStatus.CANCELLED_BY_DISPATCHER;
        if (updatedOrder == order) {
            OrderStatus status = updatedOrder.getStatus();
            int version = updatedOrder.getVersion();
            // Example: the status stays the same but the version goes from 3 to 4. The old handler
            // is stopped and a new one picked for the current ordinal.
            if (!status.equals(controller.orderStatus) || version != controller.orderVersion) {
                controller.orderStatus = status;
                controller.orderVersion = version;
                if (controller.statusHandler != null) {
                    controller.statusHandler.stop();
                }
                switch (status.ordinal()) {
                    case 20:
                        controller.statusHandler = new EnRouteStatusHandler(controller);
                        break;
                    case 21:
                        controller.statusHandler = new AssignedStatusHandler(controller);
                        break;
                    case 24:
                        controller.statusHandler = new CompletedStatusHandler(controller, null);
                        break;
                    // For any other ordinal, the previous handler, just stopped, stays assigned.
                    // The non-cancelled check below starts it again.
                    default:
                        break;
                }
            }

            // The cancellation dialog is shown again, and its fee confirmation closed, whenever the
            // order status differs from the status held by the cancellation helper.
            if (!status.equals((OrderStatus) ((CacheHolder) controller.cancellationDialogHelper.j).second)) {
                controller.showDialog("CONFIRM_CANCELLATION_DIALOG");
                controller.dismissDialog("confirmCancellationWithDriverFeeDialog");
            }

            // The route tracker and all order views are refreshed for every main-order update,
            // cancelled or not.
            controller.routeTracker.refresh();
            controller.refreshOrderViews();
            OrderStatus orderState = updatedOrder.getStatus();
            // For the three cancelled statuses, the order is not pushed to statusSubject and the
            // handler is not started.
            if (orderState != cancelledByDispatcher && orderState != cancelledDecidedNotToGo
                    && orderState != cancelledNoTaxi) {
                controller.statusSubject.onNext(updatedOrder);
                if (controller.statusHandler != null) {
                    controller.statusHandler.start();
                }
            }
        } else {
            // Local aliases for the linked-order and adoption branches.
            OrderTracker linkedOrder = controller.linkedOrder;
            ServiceState activity = controller.serviceState;
            FormatterContext format = controller.formatterContext;
            PassengerRouteController mapController = controller.mapController;
            if (updatedOrder == linkedOrder) {
                if (!updatedOrder.getStatus().equals(
                        (OrderStatus) ((CacheHolder) controller.linkedCancellationDialogHelper.j).second)) {
                    controller.showDialog("CONFIRM_LINKED_CANCELLATION_DIALOG");
                    controller.dismissDialog("confirmLinkedCancellationWithDriverFeeDialog");
                }

                // The next-pickup marker follows every linked-order update.
                mapController.updateNextPickupMarker(updatedOrder);
                controller.refreshOrderViews();
                OrderStatus linkedOrderState = updatedOrder.getStatus();
                if (linkedOrderState == cancelledByDispatcher || linkedOrderState == cancelledDecidedNotToGo
                        || linkedOrderState == cancelledNoTaxi) {
                    // Cancellation of the linked order triggers an alert on the view holder and a
                    // dialog with the reason.
                    controller.viewHolder.alert();
                    OrderStatus orderStatus = updatedOrder.getStatus();
                    Money cancellationFee = updatedOrder.getCancellationFee();
                    Money penalty = updatedOrder.getPenalty();

                    String message;
                    // A positive cancellation fee takes priority over a penalty. Example: a fee
                    // amount of 0 with a penalty amount of 500 selects the penalty message; a fee
                    // amount of 200 selects the fee message whatever the penalty is.
                    if (cancellationFee != null && cancellationFee.amount > 0L) {
                        String formattedCancellationFee = format.getCurrencyFormatter().format(cancellationFee);
                        message = activity.strings().cancelledWithFeeMessage(formattedCancellationFee);
                    } else if (penalty != null && penalty.amount > 0L) {
                        String formattedPenalty = format.getCurrencyFormatter().format(penalty);
                        message = activity.strings().cancelledWithPenaltyMessage(formattedPenalty);
                    } else {
                        // Without fee or penalty, the status ordinal picks the text. An ordinal
                        // other than 0, 4 or 5 falls back to the status name and reports an
                        // exception.
                        switch (orderStatus.ordinal()) {
                            case 0:
                                message = activity.strings().cancelledByDispatcherMessage();
                                break;
                            case 4:
                                message = activity.strings().cancelledNoTaxiMessage();
                                break;
                            case 5:
                                message = activity.strings().cancelledDecidedNotToGoMessage();
                                break;
                            default:
                                message = orderStatus.toString();
                                IllegalStateException unknownStatusException = new IllegalStateException(Texts.concat(
                                        "Order cancellation dialog shown with not localized status state: ", message));
                                controller.logger.report(unknownStatusException);
                                break;
                        }
                    }

                    // Its buttons are handled by the linkedOrderCanceledDialog case in
                    // onDialogButtonClicked, which releases the linked order.
                    controller.showOrderDialog("linkedOrderCanceledDialog",
                            activity.strings().linkedOrderCancelledTitle(), message);
                }
            } else if (updatedOrder.getStatus() == OrderStatus.STARTED) {
                // Adopts the order as the linked order and gives it a fresh cancellation helper
                // built with ActiveOrderSupplier variant 0.
                controller.linkedOrder = updatedOrder;
                Settings2 resources = activity.strings();
                controller.linkedCancellationDialogHelper = new com.bumptech.glide.h_2(controller,
                        new ActiveOrderSupplier(controller, 0), format.texts(), resources.cancelDialogTitle(),
                        resources.cancelDialogMessage());
                ConversationRepository repository = controller.conversationRepository;
                Channel linkedChannel = controller.linkedOrder.getDetails().channel;
                // Disposes the previous linked-order chat subscription first, so only one is
                // active at a time.
                OrderUtils.dispose(controller.linkedOrderDisposable);
                controller.linkedOrderDisposable = ((Subject) Map$_EL.computeIfAbsent(
                        ((ConversationStore) repository.component.conversationStore.get()).channelSubjects,
                        linkedChannel, new SubjectFactory(2))).subscribe(new OrderStateConsumer(controller, 3));
                mapController.updateNextPickupMarker(updatedOrder);
                controller.refreshOrderViews();
            }
        }
    }

    /**
     * Formats the fee with the currency formatter and shows an alert under the caller's tag, with
     * the confirm and decline buttons.
     */
    public static void showFeeWarningDialog(DriverOnTheWayController controller, Money fee, String tag) {
        FormatterContext format = controller.formatterContext;
        String formattedFee = format.getCurrencyFormatter().format(fee);
        controller.showAlertDialog(tag, DialogKind.ALERT, null, format.texts().feeWarningMessage(formattedFee),
                Arrays.asList(new ButtonModel[]{controller.primaryButton, controller.secondaryButton}),
                controller.secondaryButton);
    }

    /**
     * Handles every dialog button for this screen. The emergency dialog is handled first, then one
     * switch on the dialog name; each case checks which shared ButtonModel was pressed.
     */
    @Override
    public final void onDialogButtonClicked(String dialogName, ButtonModel button, DialogAction action) {
        // The superclass handles the click before any of the cases below.
        super.onDialogButtonClicked(dialogName, button, action);
        EmergencyCallController emergencyCall = emergencyCallController;
        Location routeLocation = null;
        if (dialogName.equals("emergencyCallDialog")) {
            // Any button of the emergency dialog cancels a pending call first.
            EmergencyCallController pendingCall = (EmergencyCallController) emergencyCall.pendingCall;
            if (pendingCall != null) {
                pendingCall.cancel();
                emergencyCall.pendingCall = null;
            }

            // Every button other than the close button carries a number as its text, which is
            // passed on to place the call.
            if (button != (ButtonModel) emergencyCall.cancelButton) {
                String number = button.text;
                ((CallbackAdapter) emergencyCall.callHandler).call(number);
            }
        }

        switch (dialogName) {
            case "farFromPickupDialog":
                // Only the transfer button acts, requesting TRANSFERRING through the main
                // transition path.
                if (button == transferButton) {
                    startTransition(new StatusCommand(OrderStatus.TRANSFERRING));
                }
                break;
            case "linkedPassengerChargedForCancellationFeeDialog":
                linkedOrder.release();
                break;
            case "CANCELLATION_WARNING_DIALOG": {
                // Checks the main helper's button first and returns once it has been handled.
                // Otherwise it tries the linked helper, but only when a linked order and its
                // helper exist.
                if (button == (ButtonModel) cancellationDialogHelper.b) {
                    cancellationDialogHelper.p(order.getStatus(), "CONFIRM_CANCELLATION_DIALOG");
                    return;
                }
                OrderTracker linked = linkedOrder;
                if (linked != null) {
                    com.bumptech.glide.h_2 linkedHelper = linkedCancellationDialogHelper;
                    if (linkedHelper != null && button == (ButtonModel) linkedHelper.b) {
                        linkedHelper.p(linked.getStatus(), "CONFIRM_LINKED_CANCELLATION_DIALOG");
                    }
                }
                break;
            }
            case "linkedOrderCanceledDialog":
            // Both dialog names drop the linked order: release it, dispose its chat subscription,
            // clear its map marker and refresh. The null check makes a second click do nothing.
            case "linkedOrderDisposedDialog": {
                TrackedOrder linked = linkedOrder;
                if (linked != null) {
                    linked.release();
                    linkedOrder = null;
                    OrderUtils.dispose(linkedOrderDisposable);
                    linkedOrderDisposable = null;
                    mapController.updateNextPickupMarker(null);
                    refreshOrderViews();
                }
                break;
            }
            case "linkedCallDialog":
                // Calls the linked passenger only for one of the two call buttons, and only while
                // a view is attached.
                if (linkedOrder != null && (button == callButton || button == altCallButton)) {
                    OrderState orderView = (OrderState) viewHolder.getView();
                    if (orderView != null) {
                        String passengerPhone = linkedOrder.getPhone();
                        CallLauncher.call((DriverOnTheWayActivity) orderView, passengerPhone);
                    }
                }
                break;
            case "confirmLinkedCancellationWithDriverFeeDialog":
                // Only the primary button confirms. The stored command is marked confirmed and
                // sent again through the linked path.
                if (button == primaryButton) {
                    StatusCommand command = linkedCancelDialogState;
                    command.confirmed = true;
                    startLinkedTransition(command);
                }
                break;
            case "shortTripDialog":
                // okButton comes from the superclass. Any other button re-enables the main action
                // button.
                if (button == okButton) {
                    startTransition(new StatusCommand(OrderStatus.REVIEW_SUMMARY, null));
                } else {
                    view.mainActionButton.setEnabled(true);
                }
                break;
            case "CONFIRM_LINKED_CANCELLATION_DIALOG": {
                // The pressed button is the key for a CancellationReason, and OrderUtils.statusFor
                // maps that reason to a target status. A null status does nothing.
                CancellationReason reason = (CancellationReason) ((Map) ((CacheHolder) linkedCancellationDialogHelper.j).third)
                        .get(button);
                OrderStatus status = OrderUtils.statusFor(reason);
                if (status != null) {
                    // The stored command and the one sent are separate objects. Setting confirmed
                    // later on the stored one leaves the first request unchanged.
                    linkedCancelDialogState = new StatusCommand(status, reason);
                    startLinkedTransition(new StatusCommand(status, reason));
                }
                break;
            }
            case "selectNavigationProviderDialog": {
                OrderTracker order = this.order;
                // Uses the current step only when it lies in [0, getPointCount()). With 3 points,
                // step 3 or -1 gives no route and the dialog does nothing.
                int routeIndex = order.currentStep;
                Route route;
                if (routeIndex >= 0 && routeIndex < order.getPointCount()) {
                    route = order.getRoute(order.currentStep);
                } else {
                    route = null;
                }
                if (route != null) {
                    routeLocation = route.location;
                }
                if (routeLocation != null) {
                    int navigationProvider;
                    // Maps the pressed button to a code, with 0 for an unknown button. That code
                    // goes through EnumUtils.ordinal before the switch below.
                    if (button == wazeButton) {
                        navigationProvider = 1;
                    } else if (button == yandexButton) {
                        navigationProvider = 3;
                    } else if (button == googleButton) {
                        navigationProvider = 2;
                    } else if (button == otherNavButton) {
                        navigationProvider = 4;
                    } else {
                        navigationProvider = 0;
                    }
                    if (navigationProvider != 0) {
                        // The dialog action must be an ActivityNavigationLauncher; its activity
                        // starts the navigator.
                        ActivityNavigationLauncher launcher = (ActivityNavigationLauncher) (NavigationLauncher) action;
                        int providerOrdinal = EnumUtils.ordinal(navigationProvider);
                        Activity activity = launcher.activity;
                        switch (providerOrdinal) {
                            case 0:
                                try {
                                    // Plain string concatenation: latitude 10.5 and longitude
                                    // 20.25 give a URI ending in q=10.5,20.25&mode=d.
                                    Uri uri = Uri.parse("google.navigation:q=" + routeLocation.latitude + ","
                                            + routeLocation.longitude + "&mode=d");
                                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                                    intent.setPackage("com.google.android.apps.maps");
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    activity.startActivity(new Intent("android.intent.action.VIEW",
                                            Uri.parse("market://details?id=com.google.android.apps.maps")));
                                }
                                return;
                            case 1:
                                try {
                                    String wazeUri = "waze://?ll=" + routeLocation.latitude + ","
                                            + routeLocation.longitude + "&navigate=yes";
                                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(wazeUri)));
                                } catch (ActivityNotFoundException e) {
                                    activity.startActivity(new Intent("android.intent.action.VIEW",
                                            Uri.parse("market://details?id=com.waze")));
                                }
                                return;
                            case 3:
                                try {
                                    // This case passes the target as double extras on a custom
                                    // action instead of as a URI.
                                    Intent intent = new Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP");
                                    intent.putExtra("lat_to", routeLocation.latitude);
                                    intent.putExtra("lon_to", routeLocation.longitude);
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    activity.startActivity(new Intent("android.intent.action.VIEW",
                                            Uri.parse("market://details?id=ru.yandex.yandexnavi")));
                                }
                                return;
                            // Any other ordinal only logs the provider name and returns.
                            default:
                                String message = "Received not implemented NavigationProvider; Provider = "
                                        .concat(Strings.providerName(navigationProvider));
                                launcher.logger.warn(message);
                                return;
                        }
                    }
                }
                break;
            }
            case "confirmCancellationWithDriverFeeDialog":
                // Only the primary button confirms. The stored main command is marked confirmed
                // and sent through startTransition.
                if (button == primaryButton) {
                    StatusCommand command = cancelDialogState;
                    command.confirmed = true;
                    startTransition(command);
                }
                break;
            case "CONFIRM_CANCELLATION_DIALOG": {
                CancellationReason reason = (CancellationReason) ((Map) ((CacheHolder) cancellationDialogHelper.j).third)
                        .get(button);
                OrderStatus status = OrderUtils.statusFor(reason);
                if (status != null) {
                    cancelDialogState = new StatusCommand(status, reason);
                    startTransition(new StatusCommand(status, reason));
                }
                break;
            }
            case "callDialog": {
                // The pending timer is stopped for every button of this dialog, including
                // dismissal.
                Processable timer = pendingTimer;
                if (timer != null) {
                    timer.stop();
                }
                if (button != callButton && button != altCallButton) {
                    return;
                }
                OrderState orderView = (OrderState) viewHolder.getView();
                if (orderView != null) {
                    // The call is recorded only when a view exists to launch it from.
                    wasDriverCalled = true;
                    String passengerPhone = order.getPhone();
                    CallLauncher.call((DriverOnTheWayActivity) orderView, passengerPhone);
                }
                break;
            }
            case "shortTransferDialog":
                // okButton starts the cancelOrder chain; any other button re-enables the main
                // action button.
                if (button == okButton) {
                    cancelOrder();
                } else {
                    view.mainActionButton.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The handler is stopped before the map and tracker are torn down. Then the registry and the
     * four Disposable fields are disposed, and the superclass runs last.
     */
    @Override
    public final void onDestroy() {
        if (statusHandler != null) {
            statusHandler.stop();
        }
        mapController.destroy();
        RouteTracker tracker = this.routeTracker;
        tracker.timer.cancel();
        // Removes the tracker's pending check callback so it cannot run after teardown.
        tracker.handler.removeCallbacks(tracker.checkRunnable);
        tracker.progressTimer.release();
        SubscriptionRegistry subscriptions = this.subscriptions;
        for (Disposable disposable : (Collection<Disposable>) subscriptions.disposables.values()) {
            disposable.dispose();
        }
        // Clearing after disposal leaves the registry empty, so later use of it holds no dead
        // entries.
        subscriptions.disposables.clear();
        OrderUtils.dispose(actionDisposable);
        OrderUtils.dispose(commandDisposable);
        OrderUtils.dispose(linkedOrderDisposable);
        OrderUtils.dispose(cancellationDisposable);
        super.onDestroy();
    }

    /**
     * Both the screen-view and content-view attach callbacks go through onOrderLoaded.
     */
    @Override
    public final void onViewAttached(ScreenView screenView) {
        onOrderLoaded((OrderState) screenView);
    }

    /**
     * Detaching unhooks the map listener and pauses the tracker only if it was running. isUpdated
     * is then reset, and the status-update failure dialog is dismissed.
     */
    @Override
    public final void onViewDetached(ScreenView screenView) {
        OrderState orderView = (OrderState) screenView;
        mapController.attachListener(null);
        RouteTracker tracker = this.routeTracker;
        if (tracker.isUpdated) {
            tracker.progressTimer.pause();
            tracker.timer.cancel();
            tracker.isUpdated = false;
        }
        dismissDialog("orderStatusUpdateFailedDialog");
    }

    @Override
    public final void onContentViewAttached(ContentView contentView) {
        onOrderLoaded((OrderState) contentView);
    }

    /**
     * Same teardown as onViewDetached, for the content-view path.
     */
    @Override
    public final void onContentViewDetached(ContentView contentView) {
        OrderState orderView = (OrderState) contentView;
        mapController.attachListener(null);
        RouteTracker tracker = this.routeTracker;
        if (tracker.isUpdated) {
            tracker.progressTimer.pause();
            tracker.timer.cancel();
            tracker.isUpdated = false;
        }
        dismissDialog("orderStatusUpdateFailedDialog");
    }

    /**
     * Pulls the orders repository, robot interactor, conversation repository and point mapper from
     * the component. Preconditions.checkNotNull rejects a null repository or clock.
     */
    @Override
    public final void injectDependencies(ServiceComponent component) {
        DriverModule driverModule = (DriverModule) ((ServiceComponentImpl) component).driverModule;
        // The repository is fetched twice and stored both in the inherited driverOrdersRepository
        // and in this class's ordersRepository.
        DriverOrdersRepository repository = driverModule.ordersRepository();
        Preconditions.checkNotNull(repository);
        driverOrdersRepository = repository;
        this.robotOrderInteractor = component.robotOrderInteractor();
        DriverComponent driverComponent = (DriverComponent) ((ServiceComponentImpl) component).driverComponent;
        ConversationComponent conversationComponent = (ConversationComponent) driverComponent.conversationComponent.get();
        Clock appClock = ((AppComponent) driverComponent.appComponent).clock();
        Preconditions.checkNotNull(appClock);
        // Builds a repository from the driver component's conversation component and the app
        // clock; the constructor reads its conversation store.
        conversationRepository = new ConversationRepository(conversationComponent, appClock);
        pointMapper = (SuggestionMapper) ((ServiceComponentImpl) component).pointMapperProvider.get();
        DriverOrdersRepository driverRepository = driverModule.ordersRepository();
        Preconditions.checkNotNull(driverRepository);
        ordersRepository = driverRepository;
    }

    /** Opens the navigation-provider chooser, or closes it when show is false. */
    public final void showNavigationDialog(boolean show) {
        navigationDialogShown = show;
        if (show) {
            activityProvider.showDialog("selectNavigationProviderDialog", new NavigationDialogController(this));
        } else {
            dismissDialog("selectNavigationProviderDialog");
        }
    }

    /** Runs when the map was refused the location permission: asks the driver to turn it on. */
    public final void onDefaultAction() {
        showLocationDialog();
    }

    /**
     * Hides the loading indicator, attaches the map listener and copies the map controller's state
     * into the waiting-timer element. The tracker starts only if the points panel is visible, then
     * the views are refreshed.
     */
    public final void onOrderLoaded(OrderState orderView) {
        loadingIndicator.setVisible(false);
        PassengerRouteController controller = mapController;
        controller.attachListener(orderView);
        view.waitingTimer.setValue(controller.state);
        RouteTracker tracker = this.routeTracker;
        if ((Boolean) ((ToggleState) tracker.views.panel).visibility.value) {
            tracker.start();
        }
        refreshOrderViews();
    }

    /**
     * Starts the cancellation chain unless one is already running. It shows progress and disables
     * the main action button, gets the current location from the last known one, and builds the
     * arrival command for the order's channel and step.
     */
    public final void cancelOrder() {
        Disposable disposable = this.cancellationDisposable;
        if (disposable == null || disposable.isDisposed()) {
            setStatusVisible(true);
            view.mainActionButton.setEnabled(false);
            OrderTracker order = this.order;
            // The step index is captured now, so a later selectPoint does not change the request
            // already being built.
            int routeIndex = order.currentStep;
            Channel pickupChannel = order.getDetails().channel;
            DriverSession session = this.dependencies;
            Location lastLocation = session.lastLocation;
            Services services = this.services;
            Maybe maybe = LocationRequests.currentLocation(lastLocation, services.locationSource,
                    services.mainScheduler());
            // The location is mapped, and any error is replaced by a fallback value. A location
            // failure still reaches the command factory instead of ending the chain.
            MaybeMap map = new MaybeMap<>(maybe, new OrderFunctions(22));
            MaybeOnErrorReturn fallback = new MaybeOnErrorReturn<>(map, new OrderFunctions(23));
            MaybeFlatMapCompletable completable = new MaybeFlatMapCompletable<>(fallback,
                    new ArrivalCommandFactory(session, pickupChannel, routeIndex));
            Scheduler scheduler = this.services.mainScheduler();
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Results are handled on the main scheduler. CompletionAction 0 runs on completion,
            // error or disposal, and errors are logged through ErrorConsumer.
            CompletableObserveOn observed = new CompletableObserveOn(completable, scheduler);
            Completable finished = new CompletableDoFinally(observed, new CompletionAction(this, 0));
            this.cancellationDisposable = finished.subscribe(new CompletionAction(this, 1),
                    new ErrorConsumer(logger, 19));
        }
    }

    /**
     * Stores the flag and sets the view model's expanded state to its opposite. When that state
     * changes and a view is attached, the points before and after the selected one are shown or
     * hidden; button states are refreshed either way.
     */
    public final void setItemsEnabled(boolean enabled) {
        isTripInProgress = enabled;
        boolean expanded = !enabled;
        DriverStateSource viewModel = this.viewModel;
        if (viewModel.expanded != expanded) {
            viewModel.expanded = expanded;
            OrderState activity = (OrderState) viewModel.controller.viewHolder.getView();
            if (activity != null) {
                OrderTracker order = (OrderTracker) viewModel.order;
                int selectedIndex = order.currentStep;
                // Example: 6 points with current step 2 give ranges (0, 2) and (3, 3). Step 0
                // gives only (1, 5), and the last of 6 points gives only (0, 5).
                int selectedItemIndex = selectedIndex + 1;
                int nonSelectedItemCount = order.getPointCount() - selectedItemIndex;
                ArrayList<Balance> changes = new ArrayList<>(2);
                if (selectedIndex > 0) {
                    changes.add(new Balance(Integer.valueOf(0), Integer.valueOf(selectedIndex)));
                }
                if (nonSelectedItemCount > 0) {
                    changes.add(new Balance(Integer.valueOf(selectedItemIndex), Integer.valueOf(nonSelectedItemCount)));
                }
                if (!changes.isEmpty()) {
                    DriverOnTheWayActivity activity2 = (DriverOnTheWayActivity) activity;
                    if (expanded) {
                        // Expanding shows the ranges sorted by comparator 15; collapsing hides
                        // them sorted by comparator 16. The selected point is never in a range.
                        Collections.sort(changes, new RangeComparators(15));
                        for (Balance changeRange : changes) {
                            ScrollHelper scrollHelper = activity2.pointsList;
                            int offset = (Integer) changeRange.first;
                            int count = (Integer) changeRange.second;
                            scrollHelper.observer.showRange(offset, count);
                        }
                    } else {
                        Collections.sort(changes, new RangeComparators(16));
                        for (Balance changeRange : changes) {
                            ScrollHelper scrollHelper = activity2.pointsList;
                            int offset = (Integer) changeRange.first;
                            int count = (Integer) changeRange.second;
                            scrollHelper.observer.hideRange(offset, count);
                        }
                    }
                }
            }
        }
        updateButtonStates();
    }

    /**
     * Same guard and chain as startTransition, but for the linked order. linkedOrder must be
     * non-null, because its channel and status are read here.
     */
    public final void startLinkedTransition(StatusCommand command) {
        Disposable action = this.actionDisposable;
        if (action == null || action.isDisposed()) {
            Disposable disposable = commandDisposable;
            if (disposable == null || disposable.isDisposed()) {
                pendingStatus = (OrderStatus) command.status;
                Channel pickupChannel = linkedOrder.getDetails().channel;
                OrderStatus orderState = linkedOrder.getStatus();
                Location location = lastPoint;
                Services services = this.services;
                LocationSource locationSource = services.locationSource;
                Scheduler scheduler = services.mainScheduler();
                DriverSession session = this.dependencies;
                StatusChangeCallable callable = new StatusChangeCallable(command, locationSource, location,
                        pickupChannel, session, orderState, scheduler);
                // SingleDefer runs the callable only on subscription. This makes it read the
                // status and location values captured just above at that moment.
                SingleDefer defer = new SingleDefer<>(callable);
                SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(defer, new OrderStateConsumer(this, 5));
                commandDisposable = new SingleDoFinally<>(subscribed, new CompletionAction(this, 3))
                        .subscribe(statusObserver);
            }
        }
    }

    /**
     * Moves the selected route step. A negative index resets it to 0 without refreshing anything;
     * an index out of range or equal to the current step is ignored.
     */
    public final void selectPoint(int selectedPointIndex) {
        OrderTracker order = this.order;
        if (order != null) {
            if (selectedPointIndex < 0) {
                order.currentStep = 0;
            } else if (selectedPointIndex < order.getPointCount() && selectedPointIndex != order.currentStep) {
                // Example: with 4 points and step 1, selectPoint(3) moves to step 3 and refreshes.
                // selectPoint(4) and selectPoint(1) do nothing.
                order.currentStep = selectedPointIndex;
                OrderState activity = (OrderState) viewHolder.getView();
                if (activity != null) {
                    ((DriverOnTheWayActivity) activity).pointsList.refresh();
                }
                updateView(true, "onNextPointChanged");
                // The map is updated only while active: stop markers are rebuilt, the marker state
                // is disabled and the camera fits the active route's points.
                if (isActive()) {
                    PassengerRouteController controller = mapController;
                    controller.rebuildStopMarkers();
                    controller.setState(MarkerState.DISABLED);
                    LinkedList coordinates = new LinkedList<>();
                    controller.addActiveRoutePoints(coordinates);
                    controller.showBounds(GeoUtils.boundsOf(coordinates), true, true);
                }
            }
        }
    }

    /**
     * Starts a main-order status request only when neither request disposable is active. The
     * target is recorded, and a deferred StatusChangeCallable is subscribed with
     * orderActionObserver.
     */
    public final void startTransition(StatusCommand state) {
        Disposable action = this.actionDisposable;
        if (action == null || action.isDisposed()) {
            Disposable disposable = commandDisposable;
            if (disposable == null || disposable.isDisposed()) {
                lastRequestedStatus = (OrderStatus) state.status;
                OrderTracker order = this.order;
                Channel pickupChannel = order.getDetails().channel;
                OrderStatus orderState = order.getStatus();
                Location location = lastPoint;
                Services services = this.services;
                LocationSource locationSource = services.locationSource;
                Scheduler scheduler = services.mainScheduler();
                DriverSession session = this.dependencies;
                StatusChangeCallable callable = new StatusChangeCallable(state, locationSource, location,
                        pickupChannel, session, orderState, scheduler);
                SingleDefer defer = new SingleDefer<>(callable);
                SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(defer, new OrderStateConsumer(this, 4));
                // CompletionAction 2 runs once the request ends, whether by success, error or
                // disposal.
                this.actionDisposable = new SingleDoFinally<>(subscribed, new CompletionAction(this, 2))
                        .subscribe(orderActionObserver);
            }
        }
    }

    /**
     * While visible, progress is shown and the back and both cancel buttons are disabled. The
     * handler's updateState runs first, after the flag is written.
     */
    public final void setStatusVisible(boolean visible) {
        isPickupConfirmed = visible;
        StatusHandler handler = statusHandler;
        if (handler != null) {
            handler.updateState();
        }
        DriverViewModel view = this.view;
        view.progress.setVisible(visible);
        view.backButton.setEnabled(!visible);
        view.cancelButton.setEnabled(!visible);
        view.linkedCancelButton.setEnabled(!visible);
    }

    /**
     * Fee panel visibility follows the two fee flags; the panel shows when either flag is set.
     */
    public final void updateCallButtons() {
        DriverViewModel view = this.view;
        view.feesPanel.setVisible(hasCallFee || hasWaitingFee);
        view.callFeeLabel.setVisible(hasCallFee);
        view.waitingFeeLabel.setVisible(hasWaitingFee);
    }

    /**
     * Does nothing unless the controller is active. Otherwise it refreshes the status title,
     * points list, main passenger details and payment note, the linked order's details if there is
     * one, the map markers and bounds, the handler state and the button states.
     */
    public final void refreshOrderViews() {
        if (isActive()) {
            updateMapRoute();
            OrderState activity = (OrderState) viewHolder.getView();
            if (activity != null) {
                ((DriverOnTheWayActivity) activity).pointsList.refresh();
            }

            OrderTracker order = this.order;
            OrderData passenger = order.data;
            String note = passenger.passengerName();
            String paymentNoteString = order.getPaymentNote();
            boolean hasNote = hasPaymentNote = StringUtils.isNotEmpty(paymentNoteString);
            DriverViewModel view = this.view;
            view.paymentNoteLabel.setVisible(hasNote);
            if (hasPaymentNote) {
                // When a payment note exists, the note image element is filled from the passenger
                // photo URL and disabled.
                ImageSource image = ImageSource.fromUrl(passenger.passengerPhoto());
                ImageElement noteImage = view.paymentNoteImage;
                noteImage.setValue(image);
                noteImage.setEnabled(false);
            }

            view.paymentNote.setValue(paymentNoteString);
            view.paymentNoteLabel.setValue(paymentNoteString);
            String passengerNotes = order.data.passengerName();
            view.passengerTitle.setValue(serviceState.strings().passengerTitle(passengerNotes == null ? "" : passengerNotes));
            TextElement nameLabel = view.passengerName;
            nameLabel.setValue(note);
            nameLabel.setVisible(StringUtils.isNotEmpty(note));
            ImageSource photo = ImageSource.fromUrl(passenger.passengerPhoto());
            ImageElement photoElement = view.passengerPhoto;
            photoElement.setValue(photo);
            photoElement.setEnabled(false);

            OrderTracker linkedOrder = this.linkedOrder;
            if (linkedOrder != null) {
                Long pickupTime = linkedOrder.getPickupTime();
                DateFormatSet formatter = formatterContext.getDateFormats();
                // A missing pickup time is formatted as 0, but the label is hidden in that case.
                long time = pickupTime != null ? pickupTime.longValue() : 0L;
                String formattedTime = formatter.dateFormat.format(Long.valueOf(time));
                TextElement pickupTimeLabel = view.linkedPickupTime;
                pickupTimeLabel.setValue(formattedTime);
                pickupTimeLabel.setVisible(pickupTime != null);

                OrderTracker linked = this.linkedOrder;
                ArrayList<StopItem> stopItemList = new ArrayList<>();
                int routesCount = linked.getPointCount();
                // The first point is labelled as pickup, the last as final drop-off (taken from
                // the details info) and the rest as middle drop-offs. Example: 3 points give
                // PICKUP, MIDDLE, FINAL. With 1 point, the first branch wins, giving only PICKUP.
                for (int routeIndex = 0; routeIndex < routesCount; routeIndex++) {
                    LocalizedName locationInfo;
                    String key;
                    if (routeIndex == 0) {
                        locationInfo = pointMapper.buildResult(linked.getRoute(routeIndex));
                        key = "PICKUP_LOCATION";
                    } else if (routeIndex == routesCount - 1) {
                        locationInfo = pointMapper.buildResult(GeoUtils.locationOf(linked.getDetails().info, null));
                        key = "FINAL_DROPOFF_LOCATION";
                    } else {
                        locationInfo = pointMapper.buildResult(linked.getRoute(routeIndex));
                        key = "MIDDLE_DROPOFF_LOCATION";
                    }
                    stopItemList.add(new StopItem(key, locationInfo.title, locationInfo.subtitle));
                }

                view.linkedStops.setItems(stopItemList);
                OrderData linkedPassenger = this.linkedOrder.data;
                String linkedOrderPassengerNotes = linkedPassenger.passengerName();
                String linkedOrderPaymentNote = this.linkedOrder.getPaymentNote();
                boolean hasLinkedOrderPaymentNote = StringUtils.isNotEmpty(linkedOrderPaymentNote);
                TextElement linkedPaymentNote = view.linkedPaymentNote;
                linkedPaymentNote.setVisible(hasLinkedOrderPaymentNote);
                linkedPaymentNote.setValue(linkedOrderPaymentNote);
                TextElement linkedPassengerName = view.linkedPassengerName;
                linkedPassengerName.setValue(linkedOrderPassengerNotes);
                linkedPassengerName.setVisible(StringUtils.isNotEmpty(linkedOrderPassengerNotes));
                ImageSource linkedPhoto = ImageSource.fromUrl(linkedPassenger.passengerPhoto());
                ImageElement linkedPhotoElement = view.linkedPassengerPhoto;
                linkedPhotoElement.setValue(linkedPhoto);
                linkedPhotoElement.setEnabled(false);
            }

            PassengerRouteController controller = this.mapController;
            OrderStatus orderStatus = order.getStatus();
            OrderTracker oldOrder = controller.tracker;
            if (oldOrder == order && oldOrder.getStatus() != orderStatus) {
                int ordinal = orderStatus.ordinal();
                if (ordinal == 21 || ordinal == 24) {
                    controller.setState(controller.defaultState());
                }
            }

            // After a refresh the map controller always tracks the main order, and its stop
            // markers and bounds are rebuilt.
            controller.tracker = order;
            controller.rebuildStopMarkers();
            controller.updateBounds(true, true);
            if (statusHandler != null) {
                statusHandler.updateState();
            }
            updateButtonStates();
        }
    }

    /**
     * The main action button shows a formatted countdown only while it is disabled and
     * remainingMillis is at least 1000. Example: 999 falls back to the handler's action title, or
     * to null when there is no handler.
     */
    public final void updateTimer() {
        ButtonElement timer = this.view.mainActionButton;
        Long remaining;
        String text;
        if (!(Boolean) timer.enabled.value && (remaining = remainingMillis) != null && remaining >= 1000L) {
            text = formatterContext.durationFormatter().format(remainingMillis);
        } else {
            StatusHandler handler = statusHandler;
            text = handler != null ? handler.getActionTitle() : null;
        }
        timer.setValue(text);
    }

    @Override
    public final StateSource getStateSource() {
        return viewModel;
    }

    /**
     * Sets the status title text from the main order's status and the service strings; it does not
     * touch the map.
     */
    public final void updateMapRoute() {
        view.statusTitle.setValue(StatusTitles.titleFor(order.getStatus(), serviceState.strings()));
    }

    /**
     * The status handler updates buttons first. This method then overrides the visibility of the
     * next-point, cancel, call and detail elements, and of every linked-order element.
     */
    public final void updateButtonStates() {
        if (statusHandler != null) {
            statusHandler.updateButtons();
        }
        DriverViewModel view = this.view;
        ToggleState nextPointButton = view.nextPointButton;
        boolean isLinkedOrderInterceptedOrder = isTripInProgress;
        OrderTracker order = this.order;
        boolean showLinkedCallButton = false;
        // The next-point button is hidden only when the trip flag is false, the status is
        // TRANSFERRING and the order has exactly one point. Two points keep it visible.
        nextPointButton.setVisible(isLinkedOrderInterceptedOrder || orderStatus != OrderStatus.TRANSFERRING
                || order.getPointCount() != 1);
        view.cancelButton.setVisible(isTripInProgress);

        ToggleState callPassengerButton = view.callPassengerButton;
        String linkedPhone = null;
        boolean showCallButton;
        // The call button needs both the trip flag and a non-empty phone from the order details'
        // note.
        if (isTripInProgress) {
            OrderDetails details = order.getDetails();
            OrderNote contact;
            String phone;
            if (details != null && (contact = details.info.note) != null) {
                phone = contact.value;
            } else {
                phone = null;
            }
            showCallButton = StringUtils.isNotEmpty(phone);
        } else {
            showCallButton = false;
        }
        callPassengerButton.setVisible(showCallButton);
        view.detailsPanel.setVisible(isTripInProgress);
        view.pointsPanel.setVisible(isTripInProgress);

        // Linked-order panels need both a linked order and the trip flag. Its call button also
        // needs a non-empty phone in the linked order's details.
        boolean isTransferWaiting = linkedOrder != null && isTripInProgress;
        view.linkedDetailsPanel.setVisible(isTransferWaiting);
        view.linkedCancelButton.setVisible(isTransferWaiting);
        ToggleState linkedCallPassengerButton = view.linkedCallPassengerButton;
        if (isTransferWaiting) {
            OrderDetails details = linkedOrder.getDetails();
            if (details != null) {
                OrderNote contact = details.info.note;
                if (contact != null) {
                    linkedPhone = contact.value;
                }
            }
            if (StringUtils.isNotEmpty(linkedPhone)) {
                showLinkedCallButton = true;
            }
        }
        linkedCallPassengerButton.setVisible(showLinkedCallButton);
        view.linkedOrderPanel.setVisible(isTransferWaiting);
    }
}
