/*
 * Drives three screens chosen by an int mode: 0 handles ContactEvent actions, 1 handles an order
 * list, and 2 shows order details for an OrderTracker. The mode constructor stores the mode, picks
 * the pair function, and for modes other than 1 subscribes to the session state subject. The
 * OrderTracker constructor fixes mode 2 and works out in advance which cost rows to show.
 * injectDependencies fills model and dataSource per variant, and createSubscriber, handleAction
 * and onStart later cast those fields by mode, so each mode works only with the field types its
 * variant stored.
 */
package app.account;

import app.screenevents.ContactEvent;
import app.screenevents.ContactEventType;
import app.screenevents.OrderDetailsEvent;
import app.screenevents.OrderDetailsEventType;
import app.screenevents.OrderListEvent;
import app.screenevents.OrderListEventType;

import app.data.OrderRequest;
import app.protobuf.schema.OrderStatus;

import app.api.ApiHolder;
import app.cache.CacheHolder;
import app.functions.StatelessLambda;
import app.interactors.StatusInteractor;
import app.lambda.LambdaFactory;
import app.logging.Logger;
import app.requests.ContactRequest;
import app.rx.TimeoutOperator;
import app.driver.status.RideStatusHolder;
import app.driver.status.StatusSource;
import ui.UiContext;
import ui.UiEvent;
import ui.UiState;
import app.ui.events.OnboardingAction;
import app.ui.events.OrderDetailsAction;
import app.tripdetails.TripDetailsPresenter;
import app.tripdetails.RouteConsumer;
import app.ui.screen.ScreenPresenter;
import codepresenter.PairMapper;
import app.view.PairCombiner;
import app.screens2.DriverOrdersRepository;
import app.screens2.RepositoryCallback;
import app.driver.rx.ActionConsumer;
import app.di.provider.ServiceComponent;
import app.orders.di.OrdersComponent;
import app.util.Utils;
import driver.session.DriverSession;
import ordertracking.OrderTracker;
import api.payment.Channel;
import api.payment.Money;
import pricing.RideStatusSets;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorComplete;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import j$.util.Objects;

import java.util.concurrent.TimeUnit;

public final class OrderDetailsPresenter extends BaseScreen {
    /**
     * Fixed at construction and read by every switch here; createSubscriber and handleAction send
     * values other than 0 and 1 down the order-details branch, while onStart gives 2 its own
     * branch.
     */
    public final int mode;
    /**
     * Holds the DriverOrdersRepository for variants 0 and 1, or a class logger in the
     * order-details constructor; mode 1 action handling casts it back to the repository.
     */
    public Object dataSource;
    /**
     * Holds a RideStatusHolder for variant 0, a StatusSource for variant 1 or the OrderTracker for
     * mode 2; each mode-specific branch casts it to its own type.
     */
    public Object model;

    /**
     * Modes other than 1 subscribe at once to the session state subject, mapping each state
     * through StateMapper and handing it to an ActionConsumer, with the subscription added to
     * disposables; mode 1 only gets a different pair function.
     */
    public OrderDetailsPresenter(CacheHolder cacheHolder, int mode) {
        // The mode goes to super as the variant, which injectDependencies reads before this body runs.
        super(cacheHolder, mode);
        this.mode = mode;

        if (mode != 1) {
            this.pairFunction = new PairMapper(17);

            BehaviorSubject subject = ((DriverSession) session()).stateSubject;
            StateMapper function = new StateMapper(this, 0);

            Disposable[] disposables = {new ObservableMap<>(subject, function).subscribe(new ActionConsumer(this, 10))};
            this.disposables.addAll(disposables);
            return;
        }

        this.pairFunction = new PairCombiner(14);
    }

    /**
     * Builds the order-details screen: each branch below puts one cost entry and one details
     * entry, short or extended. For example, with no driver fee, a customer fee of 0 clears
     * SHOW_ORDER_COST and shows extended details.
     */
    public OrderDetailsPresenter(CacheHolder cacheHolder, OrderTracker data) {
        super(cacheHolder, 2);

        this.mode = 2;
        // injectDependencies leaves both fields alone for variant 2, so they are set here.
        this.dataSource = Logger.forClass(OrderDetailsPresenter.class);
        this.model = data;

        this.pairFunction = new PairCombiner(23);

        Money driverTax = data.driverFee();

        OrderDetailsAction gvKey = OrderDetailsAction.SHOW_SHORT_DETAILS;

        if (driverTax == null) {
            Money customerTax = data.customerFee();
            OrderDetailsAction gvKey1 = OrderDetailsAction.SHOW_EXTENDED_DETAILS;
            OrderDetailsAction gvKey2 = OrderDetailsAction.SHOW_ORDER_COST;

            if (customerTax == null || customerTax.amount.longValue() == 0L) { // customer tax unknown or 0
                putValue(gvKey2, null);
                putValue(gvKey1, data);
            } else {
                OrderStatus rideStatus = data.rideStatus();

                // An unpaid finished ride shows the customer fee as the unpaid amount, statuses
                // outside FEE_STATUSES show the order cost from the tracker, and fee statuses show
                // the fee row only when the order settings make it visible.
                if (rideStatus == OrderStatus.FINISHED_UNPAID) {
                    OrderDetailsAction gvKey3 = OrderDetailsAction.SHOW_UNPAID_COST;
                    putValue(gvKey3, customerTax);
                    putValue(gvKey, data);
                } else if (!RideStatusSets.FEE_STATUSES.contains(rideStatus)) {
                    putValue(gvKey2, data);
                    putValue(gvKey, data);
                } else {
                    if (!data.details().settings.customerFeeVisible) {
                        putValue(gvKey2, null);
                        putValue(gvKey1, data);
                    } else {
                        OrderDetailsAction gvKey4 = OrderDetailsAction.SHOW_CUSTOMER_FEE;
                        putValue(gvKey4, customerTax);
                        putValue(gvKey, data);
                    }
                }
            }
        } else {
            // The driver fee is shown with its sign flipped and the same currency, e.g. an amount
            // of 150 becomes -150.
            Money driverTaxNegated = new Money(Long.valueOf(-driverTax.amount.longValue()), driverTax.currency);

            OrderDetailsAction gvKey5 = OrderDetailsAction.SHOW_DRIVER_FEE;
            putValue(gvKey5, driverTaxNegated);
            putValue(gvKey, data);
        }

        // Put after every branch, so the order data entry is set whichever fee row was chosen.
        putValue(OrderDetailsAction.SHOW_ORDER_DATA, data);
    }

    /**
     * Modes 0 and 1 get a ScreenPresenter with different int arguments; every other mode gets a
     * TripDetailsPresenter tied to the session's state callback.
     */
    @Override
    public final UiState createSubscriber(UiContext context) {
        switch (this.mode) {
            case 0:
                return new ScreenPresenter(context, 2);

            case 1:
                return new ScreenPresenter(context, 9);

            default:
                return new TripDetailsPresenter(context, ((DriverSession) session()).stateCallback);
        }
    }

    @Override
    public final void handleAction(UiEvent event) {
        CompositeDisposable disposables = this.disposables;

        switch (this.mode) {
            default:
                // Order-details branch: ordinal 0 goes back, and ordinal 1 carries a Boolean that
                // switches the tracker between extended (true) and short (false) details; other
                // ordinals do nothing.
                UiEvent navEvent = (OrderDetailsEvent) event;

                switch (((OrderDetailsEventType) navEvent.type).ordinal()) {
                    case 0:
                        navigateBack();
                        break;

                    case 1:
                        boolean selected = ((Boolean) navEvent.payload).booleanValue();

                        OrderDetailsAction gvKey = selected ? OrderDetailsAction.SHOW_EXTENDED_DETAILS : OrderDetailsAction.SHOW_SHORT_DETAILS;
                        putValue(gvKey, (OrderTracker) model);
                        break;
                }

                break;

            case 1:
                switch (((OrderListEventType) ((OrderListEvent) event).type).ordinal()) {
                    case 0:
                        navigateBack();
                        break;

                    case 1:
                        // Ordinal 1 asks the repository to run a request for this presenter; the
                        // returned disposable is kept in disposables with the presenter's other
                        // subscriptions.
                        DriverOrdersRepository repository = (DriverOrdersRepository) dataSource;

                        Disposable disposable = repository.execute(this, LambdaFactory.create(repository, repository, 20), new RepositoryCallback(repository, 12)).subscribe();
                        disposables.add(disposable);
                        break;
                }

                break;

            case 0:
                switch (((ContactEventType) ((ContactEvent) event).type).ordinal()) {
                    case 0:
                        navigateBack();

                        break;
                    case 1:
                        // The progress flag is set before the request starts, under the key the
                        // screen's mapper and ProgressAction use. doFinally runs on success, error,
                        // empty completion or disposal.
                        putValue(OnboardingAction.SHOW_PROGRESS, Boolean.TRUE);

                        // The ContactRequest is sent through the API client of the holder's
                        // StatusInteractor, and the reply passes through two map steps.
                        RideStatusHolder rideStatusSubscriber = (RideStatusHolder) model;
                        StatusInteractor statusInteractor = (StatusInteractor) rideStatusSubscriber.interactor;

                        ContactRequest request = new ContactRequest();
                        Single single = ((ApiHolder) statusInteractor.services.api).client.send(request);

                        StatelessLambda q_ = new StatelessLambda(2);
                        SingleMap map = new SingleMap<>(single, q_);

                        OptionalMapper l = new OptionalMapper(16);
                        SingleMap map1 = new SingleMap<>(map, l);

                        ActionConsumer actionConsumer = new ActionConsumer(rideStatusSubscriber, 18);
                        // Errors go to the holder's ActionConsumer first, then onErrorComplete
                        // with alwaysTrue turns any error into an empty completion, so the final
                        // subscriber never receives an error.
                        SingleDoOnError dor = new SingleDoOnError<>(map1, actionConsumer);

                        Predicate predicate = Functions.alwaysTrue();

                        Objects.requireNonNull(predicate, "predicate is null");
                        SingleOnErrorComplete oc = new SingleOnErrorComplete<>(dor, predicate);

                        ProgressAction status = new ProgressAction(this, 0);
                        MaybeDoFinally df = new MaybeDoFinally<>(oc, status);

                        StateMapper source = new StateMapper(this, 1);

                        // StateMapper(this, 1) runs only when a value arrives, so a failed request
                        // skips it and ends straight at the completion action ProgressAction(this,
                        // 1).
                        MaybeFlatMapCompletable fmc = new MaybeFlatMapCompletable<>(df, source);

                        ProgressAction presenterAction = new ProgressAction(this, 1);
                        Disposable status2 = fmc.subscribe(presenterAction);
                        disposables.add(status2);

                        break;

                    case 2:
                        // Ordinal 2 only fires the contact-manager notification, with no request.
                        trigger(OnboardingAction.SHOW_CONTACT_MANAGER_NOTIFICATION);
                        break;
                }

                break;
        }
    }

    /**
     * Reads variant rather than mode. Variant 0 gets a RideStatusHolder around the injected
     * StatusInteractor plus the repository, variant 1 gets the repository plus the component's
     * status source, and any other variant gets nothing; checkProvided runs on each repository
     * before it is stored.
     */
    @Override
    public final void injectDependencies(OrdersComponent component) {
        switch (this.variant) {
            case 0:
                this.model = new RideStatusHolder((StatusInteractor) component.statusInteractorProvider.get());

                DriverOrdersRepository repository = ((ServiceComponent) component.serviceComponent).repository();
                Utils.checkProvided(repository);
                this.dataSource = repository;
                break;

            case 1:
                DriverOrdersRepository repository1 = ((ServiceComponent) component.serviceComponent).repository();
                Utils.checkProvided(repository1);
                this.dataSource = repository1;

                this.model = component.statusSource();
                break;

            default:
                break;
        }
    }

    /**
     * Every mode calls super.onStart first; mode 1 then follows status updates, and mode 2 loads
     * data for the order.
     */
    @Override
    public final void onStart() {
        CompositeDisposable disposables = this.disposables;

        switch (this.mode) {
            default:
                super.onStart();
                break;

            case 1:
                super.onStart();

                Disposable disposable = ((StatusSource) model).updates().subscribe(new ActionConsumer(this, 24));
                disposables.add(disposable);
                break;

            case 2:
                super.onStart();

                // The request key carries only the channel taken from the tracker's details.
                OrderTracker tracker = (OrderTracker) model;
                Channel channel = tracker.details().channel;
                OrderRequest routeKey = new OrderRequest();
                routeKey.channel = channel;

                Single routeSingle = ((DriverSession) session()).fetchOrder(routeKey);

                RouteConsumer consumer = new RouteConsumer(this, 0);
                // Fetch errors go to RouteConsumer(this, 0) before the time limit wraps the
                // Single; the limit is 3000 ms, timed on the computation scheduler.
                Single dor = new SingleDoOnError<>(routeSingle, consumer);

                long timeInterval = 3_000L;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = Schedulers.computation();
                TimeoutOperator counter = new TimeoutOperator(timeInterval, timeUnit, scheduler, dor, null);

                // onAssembly applies any registered RxJava assembly hook to the hand-built
                // operator, as the library's own factory methods do.
                Single st = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(counter);

                StatelessLambda a = new StatelessLambda(22);

                SingleMap map = new SingleMap<>(st, a);

                RouteConsumer consumer1 = new RouteConsumer(this, 1);
                // The mapped result goes to RouteConsumer(this, 1), and the disposable joins
                // disposables.
                Disposable disposable1 = map.subscribe(consumer1);
                disposables.add(disposable1);
                break;
        }
    }
}
