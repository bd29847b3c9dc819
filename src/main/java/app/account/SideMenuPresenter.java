/*
 * Builds and runs the driver's side menu. createUiState pulls the orders repository, status
 * source, hint store and profile store from the session's component. onStart reads statusSource
 * and profileStore, which only createUiState assigns, so that call must come first. onStart joins
 * six streams with combineLatest: status presence, profile changes, schedule, newest order, trip
 * info and a refresh trigger. DispatchingCallback(14) combines them, and ActionConsumer 0
 * dispatches the result as menu items. onStart also feeds session order events into menuCache.
 * handleEvent acts on a chosen menu entry or bumps the ladder hint counter.
 */
package app.account;

import app.dispatch.DispatchingCallback;
import app.offers.OfferFunctions;
import app.orders.di.OrdersComponent;
import app.orders3.CombinedStatusStore;
import app.pipeline.MenuUpdateCallback;
import app.profile.badge.BadgeMapper;
import app.provider.AppComponentImpl;
import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import app.screens2.ResultCallback;
import application.AppServices;
import app.cache.CacheHolder;
import codepresenter.PairMapper;
import driver.session.DriverSession;
import channels.ChannelsLoad;
import logging.LoggingConsumer;
import menu.SideMenuEvent;
import menu.SideMenuEventType;
import module.OrdersModule;
import onboarding.OnboardingHints;
import onboarding.PreferenceStore;
import prefs.CounterStore;
import prefs.ProfileState;
import presenter.ScreenPresenter;
import profile.ProfileStore;
import referral.ReferralService;
import referral.ReferralType;
import routing.Patterns;
import sidemenu.SideMenuUiState;
import status.StatusSource;
import storage.ProfileStorage;
import ui.UiContext;
import ui.UiEvent;
import ui.UiState;
import util.Checks;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;
import io.reactivex.rxjava3.subjects.Subject;

import j$.util.Objects;
import java.util.Optional;

public final class SideMenuPresenter extends ScreenPresenter {
    public SideMenuController target;
    public String driverId;

    public StatusSource statusSource;
    public ProfileStore profileStore;
    public OnboardingHints hintStore;
    /**
     * Must be true, along with a true event value, before handleEvent bumps the ladder hint
     * counter.
     */
    public boolean hintEligible;

    /**
     * Built over the session's ordersById values with a MenuUpdateCallback. The consumers set up
     * in onStart feed it state updates, removals, channel loads and clears.
     */
    public final androidx.emoji2.text.r_2 menuCache;
    public DriverOrdersRepository menuInteractor;
    /**
     * The sixth combineLatest source. Each emission re-runs the menu combiner with the other
     * sources' latest values.
     */
    public final PublishSubject refreshSubject;

    public SideMenuPresenter(CacheHolder cache) {
        super(cache);
        DriverSession session = (DriverSession) getComponent();

        this.refreshSubject = PublishSubject.create();
        this.menuCache = new androidx.emoji2.text.r_2(session.ordersById.values(),
                new MenuUpdateCallback(this, 29));
        this.stateMapper = new PairMapper(16);
    }

    @Override
    public final UiState createUiState(UiContext viewState) {
        OrdersComponent component = ((DriverSession) getComponent()).component;
        DriverOrdersRepository repository = ((OrdersModule) component.ordersModule).provideOrdersRepository();
        Checks.checkNotNull(repository);
        this.menuInteractor = repository;
        this.statusSource = component.provideStatusSource();
        AppComponentImpl appComponent = (AppComponentImpl) component.appComponent;
        CounterStore storage = appComponent.provideKeyValueStorage();
        Checks.checkNotNull(storage);
        // The hint store wraps the key-value counter store, and handleEvent reads and bumps the
        // ladder hint count through its counterStore.
        this.hintStore = new OnboardingHints(storage, 1);
        ProfileStorage profileStorage = (ProfileStorage) appComponent.profileStorageProvider.get();
        this.profileStore = new ProfileStore(profileStorage);
        UiContext uiContext = appComponent.getMetricsRecorder();
        Checks.checkNotNull(uiContext);
        return new SideMenuUiState(uiContext);
    }

    @Override
    public final void handleEvent(UiEvent uiEvent) {
        UiEvent action = (SideMenuEvent) uiEvent;
        // Ordinal 0 carries the chosen SideMenuItem and ordinal 1 carries a Boolean for the ladder
        // hint; other ordinals are ignored.
        int ordinal = ((SideMenuEventType) action.kind).ordinal();
        Object value = action.value;
        switch (ordinal) {
            case 1: {
                // A false value or a false hintEligible leaves the counter alone; the unboxing
                // cast means a null value would throw here.
                if (!(Boolean) value || !this.hintEligible) {
                    return;
                }
                OnboardingHints hints = this.hintStore;
                CounterStore store = (CounterStore) hints.counterStore;
                int shownCount = store.getCount("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                // Bumps the stored hint counter, capped at 10, and notifies its subscriber.
                if (shownCount < 10) {
                    // Counts are stored as strings. A stored 9 is written back as "10", after
                    // which the check above blocks further writes.
                    String nextCount = String.valueOf(shownCount + 1);
                    PreferenceStore preferences = store.preferences;
                    preferences.prefs.putString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", nextCount);
                    // Only a subject already registered under the key is notified; without one,
                    // the new value is stored and nothing emits.
                    Observer observer = (Subject) preferences.subjects.get("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                    if (observer != null) {
                        observer.onNext(Optional.ofNullable(nextCount));
                    }
                }
                return;
            }
            case 0: {
                CompositeDisposable disposables = subscriptions;
                // Branches follow SideMenuItem order. The first six entries call
                // menuInteractor.open with target, their own Patterns number and a callback;
                // ordinal 6 sends a RECOMMENDED referral for driverId. The bare subscribe() calls
                // set no error handler, so any error goes to RxJavaPlugins' global error handler.
                switch (((SideMenuItem) value).ordinal()) {
                    case 0: {
                        DriverOrdersRepository interactor = this.menuInteractor;
                        disposables.addAll(interactor.open(target, Patterns.of(interactor, interactor, 4),
                                new ActivityLauncher(interactor, 23)).subscribe());
                        return;
                    }
                    case 1: {
                        DriverOrdersRepository interactor = this.menuInteractor;
                        disposables.addAll(interactor.open(target, Patterns.of(interactor, interactor, 3),
                                new ActivityLauncher(interactor, 22)).subscribe());
                        return;
                    }
                    case 2: {
                        DriverOrdersRepository interactor = this.menuInteractor;
                        disposables.addAll(interactor.open(target, Patterns.of(interactor, interactor, 11),
                                new ResultCallback(interactor, 2)).subscribe());
                        return;
                    }
                    case 3: {
                        DriverOrdersRepository interactor = this.menuInteractor;
                        disposables.addAll(interactor.open(target, Patterns.of(interactor, interactor, 10),
                                new ResultCallback(interactor, 1)).subscribe());
                        return;
                    }
                    case 4: {
                        DriverOrdersRepository interactor = this.menuInteractor;
                        disposables.addAll(interactor.open(target, Patterns.of(interactor, interactor, 5),
                                new ActivityLauncher(interactor, 24)).subscribe());
                        return;
                    }
                    case 5: {
                        DriverOrdersRepository interactor = this.menuInteractor;
                        disposables.addAll(interactor.open(target, Patterns.of(interactor, interactor, 7),
                                new ActivityLauncher(interactor, 26)).subscribe());
                        return;
                    }
                    case 6: {
                        // The send result goes to LoggingConsumer(11), and the disposable joins
                        // subscriptions so the request ends with the presenter.
                        disposables.addAll(((ReferralService) AppServices.referralServiceProvider.get())
                                .send(ReferralType.RECOMMENDED, this.driverId)
                                .subscribe(new LoggingConsumer(11)));
                        return;
                    }
                    default:
                        return;
                }
            }
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        DriverSession session = (DriverSession) getComponent();

        CombinedStatusStore statusStore = (CombinedStatusStore) this.statusSource.store;
        BehaviorSubject statuses = statusStore.state;
        // Keeps only states whose Optional is present. OptionalMapper 15 then turns each one into
        // whether its order list has items.
        ObservableMapOptional presentStatus = new ObservableMapOptional<>(statuses, new OptionalMapper(2));
        ObservableMap hasStatus = new ObservableMap<>(presentStatus, new OptionalMapper(15));
        Boolean initial = Boolean.FALSE;
        // Leading with false gives combineLatest a first value before any status arrives; every
        // Boolean then passes through DispatchingCallback(15) via flatMap.
        Observable initialStatus = Observable.just(initial);
        Objects.requireNonNull(initialStatus, "other is null");
        Observable statusChanged = Observable.concat(initialStatus, hasStatus)
                .flatMap(new DispatchingCallback(this, 15));

        BehaviorSubject profileChanges = ((ProfileState) this.profileStore.state).subject;
        // Profile changes are also led by false, so this source emits at once even if the subject
        // has no value yet.
        Observable hasNewOffers = Observable.concat(Observable.just(initial), profileChanges);

        SingleSubject schedule = session.scheduleSubject;
        // The SingleSubject succeeds at most once, and its value is mapped by OfferFunctions(29).
        // Leading with Optional.empty() lets the menu build before the schedule arrives.
        Observable hasSchedule = new SingleMap<>(schedule, new OfferFunctions(29))
                .toObservable()
                .startWithItem(Optional.empty());

        BehaviorSubject orders = session.orderSubject;
        // Each order is wrapped in a present Optional, led by an empty one so this source never
        // holds back combineLatest.
        Observable hasNewOrder = new ObservableMap<>(orders, new OptionalMapper(0))
                .startWithItem(Optional.empty());

        // The last saved state, mapped by BadgeMapper(26), leads the trip stream, so this source
        // also emits at once.
        Optional lastState = this.getLastState().map(new BadgeMapper(26));

        Observable hasTrip = session.tripInfoSubject.startWithItem(lastState);

        DispatchingCallback five = new DispatchingCallback(this, 14);
        Objects.requireNonNull(statusChanged, "source1 is null");
        Objects.requireNonNull(hasNewOffers, "source2 is null");
        Objects.requireNonNull(hasSchedule, "source3 is null");
        Objects.requireNonNull(hasNewOrder, "source4 is null");
        Objects.requireNonNull(hasTrip, "source5 is null");

        PublishSubject refresh = this.refreshSubject;
        Objects.requireNonNull(refresh, "source6 is null");
        // combineLatestArray emits only once all six sources have emitted. After that it emits on
        // any change, passing the latest six values to DispatchingCallback(14) as a Function6.
        // ActionConsumer 0 casts the result to a List and dispatches it as SET_MENU_ITEMS.
        Disposable ordersMap = Observable.combineLatestArray(new ObservableSource[]{statusChanged, hasNewOffers, hasSchedule,
                hasNewOrder, hasTrip, refresh}, Functions.toFunction((io.reactivex.rxjava3.functions.Function6) five), Flowable.bufferSize())
                .subscribe(new ActionConsumer(this, 0));

        androidx.emoji2.text.r_2 cache = this.menuCache;
        // State updates go to menuCache.r through CacheEvictConsumer 0, and keys from
        // removedOrdersSubject are evicted through CacheEvictConsumer 1.
        Disposable stateChanges = session.stateUpdates
                .subscribe(new CacheEvictConsumer(cache, 0));

        Disposable removedOrders = session.removedOrdersSubject
                .subscribe(new CacheEvictConsumer(cache, 1));

        Disposable channelLoads = session.channelsLoads
                .subscribe(new ActionConsumer(this, 1));

        // All five disposables join subscriptions, so they end with the presenter; ActionConsumer
        // 2 empties menuCache on each clear update.
        subscriptions.addAll(ordersMap, stateChanges, removedOrders, channelLoads,
                session.clearUpdates.subscribe(new ActionConsumer(this, 2)));
        // Emitted last, after every subscription exists. A PublishSubject keeps no value, so an
        // earlier emission would be lost and combineLatest would have no sixth value until the
        // next refresh.
        refresh.onNext(ChannelsLoad.INSTANCE);
    }
}
