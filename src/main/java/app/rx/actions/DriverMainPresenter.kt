/*
 * Drives the driver's main map screen: it reacts to UI events, keeps the view's state in step with
 * session, order, job, heatmap and online-status streams, and opens other pages through the
 * navigator. inject must run before the screen resumes or a view attaches, because it fills the
 * lateinit repositories, loaders and controllers that the other methods read. onResume subscribes
 * to the streams and onPause releases them. attachView and detachView start and stop the parts
 * that need a view, such as the map, heatmap, drivers control and prompts. Stream callbacks and
 * handleAction write shared fields such as runningJobs, pendingJobs and the enabled flags, and the
 * update methods turn those fields into view state through setState.
 */
package app.rx.actions

import accounts.AccountProvider
import app.ui.events.DriverAction
import actions.JobsCount
import analytics.Analytics
import analytics.DispatchMode
import androidx.emoji2.text.r_2
import appstate.AppStateConsumer
import appstate.AppStateHandler
import appstate.AppStateMapper
import builders.Tasks
import cache.CacheHolder
import callbacks.ControllerCallback
import callbacks.TaskAction
import checks.Checks
import combiners.Combiner
import compat.StartupCheck
import component.DriverMainComponent
import component.SessionHolder
import data.DriversControlRepository
import data.DriversControlSettings
import data.HeatmapRepository
import data.JobsSource
import data.OnlineSettingsSource
import data.OnlineStateSource
import data.RemoveFromComposite
import data.StatsRepository
import deferred.DeferredTask
import app.provider.AppComponentImpl
import drivermap.DriverMapController
import events.DriverEvent
import events.DriverEventType
import factories.CompletableFactory
import functions.RxFunction
import heatmap.HeatmapLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.Collections
import java.util.concurrent.TimeUnit
import map.HeatmapLayer
import map.MapController
import model.AccountSettings
import api.payment.Channel
import model.DriverProfile
import model.DriverStatus
import model.HeatmapRequest
import app.protobuf.schema.OrderStatus
import modules.NavigationModule
import navigation.NavigatorCallback
import navigation.NavigatorTask
import navigation.ScreenNavigator
import options.ScreenOptions
import orders.Job
import orders.OnlineOrder
import prefs.SettingsStore
import app.screens2.ActivityLauncher
import presenter.PresenterView
import presenter.UiEvent
import pricing.PriceFormatter
import api.payment.Money
import proto.StatsPeriod
import repository.JobsRepository
import repository.LoaderConsumer
import repository.LoaderFunction
import repository.MapLayersRepository
import repository.OrdersRepository
import repository.RepositoryPredicate
import repository.StatusInteractor
import restrictions.BackgroundRestrictions
import restrictions.IntentStarter
import restrictions.PermissionsState
import routing.ErrorLogConsumer
import routing.RouterRunnable
import routing.ScreenRouter
import routing.ScreenTask
import rxutil.RxDisposables
import app.account.BaseScreen
import screen.ScreenConsumers
import screen.ScreenListModel
import screen.ScreenMappers
import driver.session.DriverSession
import shared.SharedModel
import signals.Signal
import startup.StartupCheckConfig
import status.StatusSets
import storage.PermissionsRepository
import storage.PreferencesStore
import store.JobsCache
import store.OrdersStore
import system.CalendarHelper
import tasks.EventOptions
import tasks.TaskSupplier
import app.util.Clock
import ui.ContentView
import ui.DialogData
import ui.DialogResult
import ui.LayoutDirection
import ui.ScreenView
import views.DriverMainView
import wrongtime.WrongTimeRouter

class DriverMainPresenter(cacheHolder: CacheHolder) : BaseScreen(cacheHolder) {

    companion object {
        /**
         * Largest clock offset, in either direction, that checkTimeSync accepts: 3 * 60 * 1000 =
         * 180000 ms, which is three minutes.
         */
        private const val MAX_TIME_DIFFERENCE = 3 * 60 * 1000L
    }

    /**
     * Set elsewhere with futureOrderPending. attachView turns it into calendarEntry and clears
     * both once a view is present.
     */
    var futureOrder: OnlineOrder? = null
    /**
     * Entry for the add-to-calendar action (branch 13). When it is null, that branch builds the
     * entry from calendarOrder instead.
     */
    var calendarEntry: SharedModel? = null
    /** The preorder whose prompt was shown at once; its entry is built when the driver adds it. */
    var calendarOrder: OnlineOrder? = null
    lateinit var heatmapLoader: HeatmapLoader
    lateinit var driversControl: SharedModel
    lateinit var mapLayersRepository: MapLayersRepository
    lateinit var onlineStateController: r_2
    lateinit var priceFormatter: PriceFormatter
    var heatmapLayer: HeatmapLayer? = null
    /**
     * Remembered across view detach and reattach, so attachView can restart the heatmap that
     * detachView stopped.
     */
    var heatmapEnabled = false
    /**
     * Like heatmapEnabled, this survives detachView so that attachView restarts the drivers
     * control. updateDriversControlVisibility forces it to false when the account loses the
     * feature.
     */
    var driversControlEnabled = false
    lateinit var statusInteractor: StatusInteractor
    lateinit var jobsRepository: JobsRepository
    lateinit var ordersRepository: OrdersRepository
    lateinit var calendarHelper: CalendarHelper
    lateinit var statsLoader: CacheHolder
    lateinit var navigator: ScreenNavigator
    var hasUnreadMessages = false
    /**
     * Chosen by updateRunningOrder from runningJobs. Branch 12 of handleAction and checkChannels
     * read it.
     */
    var runningOrder: OnlineOrder? = null
    /**
     * Guards the go-online chain in handleAction: a new chain starts only when this is null or
     * disposed, so taps made while a switch is running are ignored.
     */
    var goOnlineSubscription: Disposable? = null
    var driverStatus: DriverStatus? = null
    var startupCheckDone = false
    /**
     * Kept in a HashSet, so equal jobs count once in updateJobsCount. checkChannels requires every
     * entry to be accepted.
     */
    val pendingJobs = HashSet<Job>()
    val scheduledJobs = HashSet<Any?>()
    /**
     * updateRunningOrder picks from these values, but only after runningJobsLoaded is true.
     */
    val runningJobs = HashMap<Any?, OnlineOrder>()
    val emergencyNumbers = ArrayList<String>()
    /**
     * Holds the heatmap stream and the loader's loading-state subscription. stopHeatmap and
     * onPause clear it, and the same composite is reused on the next start.
     */
    val heatmapDisposables = CompositeDisposable()
    /**
     * Non-empty while a switch-on is in progress. startDriversControl uses this to avoid
     * subscribing twice.
     */
    val driversControlOnDisposables = CompositeDisposable()
    val driversControlOffDisposables = CompositeDisposable()
    /**
     * Branch 14 of handleAction emits into this subject. A PublishSubject keeps nothing, so a
     * signal sent before anyone subscribes is lost.
     */
    val refreshRequests: PublishSubject<Signal> = PublishSubject.create()
    var layoutDirectionSetting: LayoutDirection = LayoutDirection.DEFAULT_SYSTEM
    /**
     * When true, the next attachView shows the future-order prompt, provided futureOrder is still
     * set and not cancelled.
     */
    var futureOrderPending = false
    /**
     * Until this becomes true, updateRunningOrder does nothing, so the trip controls keep their
     * previous state.
     */
    var runningJobsLoaded = false
    val appStateHandler: AppStateHandler
    val mapController: DriverMapController
    val chatTracker: r_2
    var balance: Money? = null

    /**
     * Runs during construction, before inject, so only session-based state is touched here; the
     * lateinit fields are not ready yet.
     */
    init {
        screenOptions = ScreenOptions(16)
        val session = getSession() as DriverSession
        val locationProvider = appContext.locationProvider()
        appStateHandler = AppStateHandler(this)
        mapController = DriverMapController(
            locationProvider,
            session.storage,
            session.mapState,
            appContext.mapSettings(),
            PresenterCallback(this, 0),
            RxFunction(this, 21)
        )
        listModel = ScreenListModel(cacheHolder)
        // The tracker starts from the conversations already in the session. onResume later feeds
        // it conversation and message updates.
        chatTracker = r_2(session.conversations.values, PresenterCallback(this, 1))
        val currentBalance = session.balance
        balance = currentBalance
        // The balance is pushed to the view and checked against the account minimum right away,
        // using only session data.
        setState(DriverAction.SHOW_BALANCE, currentBalance)
        showAddCreditIfNeeded()
        // The check means remove is called only when the stored entry exists.
        if (session.storage.get("onlineTimeStatistics") != null) {
            session.storage.remove("onlineTimeStatistics")
        }
    }

    /**
     * Example: with loaded jobs whose statuses are STARTED and one ACTIVE non-priority status, the
     * second is picked. Then the online-state control is hidden and back-to-trip is shown. With no
     * orders, the online state is shown and back-to-trip is hidden.
     */
    fun updateRunningOrder() {
        if (runningJobsLoaded) {
            val orders = runningJobs.values
            // Prefer an order in a priority status, then the first one that has not just started.
            val order: OnlineOrder? = orders.firstOrNull { StatusSets.PRIORITY.contains(it.getStatus()) }
                ?: orders.firstOrNull { it.getStatus() != OrderStatus.STARTED }
                ?: orders.stream().findFirst().orElse(null)
            runningOrder = order
            val backToTripAction = DriverAction.SET_BACK_TO_TRIP_VISIBLE
            val onlineStateAction = DriverAction.SET_DRIVER_ONLINE_STATE_VISIBLE
            val backToTripVisible: Boolean
            if (order != null) {
                val status = order.getStatus()
                // A priority status counts as out of trip even if it is also in ACTIVE. Such an
                // order keeps the online-state control visible.
                val inTrip = StatusSets.ACTIVE.contains(status) && !StatusSets.PRIORITY.contains(status)
                setState(onlineStateAction, !inTrip)
                backToTripVisible = inTrip
            } else {
                setState(onlineStateAction, true)
                backToTripVisible = false
            }
            setState(backToTripAction, backToTripVisible)
        }
    }

    /**
     * The base class handles the dialog first. The extra steps here react only to the two location
     * dialogs, each recognised by its tag.
     */
    override fun onStart(swipeGesture: String, str: DialogResult?, pendingCommand: DialogData?) {
        super.onStart(swipeGesture, str, pendingCommand)
        // Only a positive result stores acceptance. Any other result leaves the preference unset,
        // so attachView shows the policy dialog again.
        if (swipeGesture == "locationPolicyDialog" && str == positiveResult) {
            appContext.preferences.putBoolean("locationPolicyAccepted", true)
        }
        // The driver has read why the location is needed: its permission is asked for.
        if (swipeGesture == "locationPermissionInfoDialog") {
            (locationRequirement?.callback as? app.location.MainLocationGuard)?.pendingRequest?.run()
        }
    }

    override fun createPresenterView(context: ActivityLauncher): PresenterView {
        return DriverMainView(context, 10)
    }

    override fun getRouter(): ScreenRouter =
        routerRegistry.getTopRouter(this)

    /**
     * A right-to-left locale always wins. Otherwise the value stored in layoutDirectionSetting is
     * used, which branch 0 resets to the system default.
     */
    override fun getLayoutDirection(): LayoutDirection =
        if (isRtl) {
            LayoutDirection.RIGHT_TO_LEFT
        } else {
            layoutDirectionSetting
        }

    /**
     * The cast to DriverEvent and DriverEventType throws for any other event class. Ordinals
     * without a branch fall into the empty else and are ignored.
     */
    override fun handleAction(action: UiEvent) {
        val event: UiEvent = action as DriverEvent
        val ordinal = (event.type as DriverEventType).ordinal
        val registry = routerRegistry
        val log = logger
        val subs = disposables
        val payload = event.payload
        // Branches follow the ordinal of the event type.
        when (ordinal) {
            0 -> {
                // Resets the stored direction and then calls invalidate, so the view is redrawn
                // with the system direction unless the locale is right-to-left.
                screenState = 2
                layoutDirectionSetting = LayoutDirection.DEFAULT_SYSTEM
                invalidate()
            }
            1 -> {
                // The payload must be a Boolean, or the cast throws. The flag is stored before
                // starting or stopping, so a later attachView follows the latest choice.
                heatmapEnabled = payload as Boolean
                if (heatmapEnabled) onHeatmapOn() else stopHeatmap()
            }
            2 -> {
                driversControlEnabled = payload as Boolean
                if (driversControlEnabled) startDriversControl() else stopDriversControl()
            }
            3 -> {
                // Nothing is built or logged while an earlier switch is still subscribed. When
                // payload equals controller.a, an empty Maybe still runs through the same
                // doOnSubscribe and doFinally hooks.
                val online = payload as Boolean
                val current = goOnlineSubscription
                if (current == null || current.isDisposed) {
                    val controller = onlineStateController
                    val completableFactory = CompletableFactory(this, 20)
                    val callback = OnlineStateCallback(this)
                    val maybe: Maybe<*>
                    if (controller.a != online) {
                        Analytics.logEvent(if (online) "Driver_GoOnline" else "Driver_GoOffline")
                        (controller.e as Subject<Boolean>).onNext(online)
                        if (online) {
                            val restrictions = controller.d as BackgroundRestrictions?
                            val completable: Completable
                            // Three cases: restrictions supported and granted run the factory with
                            // true and then two deferred tasks. Supported but not granted runs the
                            // factory with false, unless the denied preference says true.
                            // Unsupported or absent skips straight on.
                            if (restrictions != null && restrictions.isSupported()) {
                                if ((controller.d as BackgroundRestrictions).isGranted()) {
                                    val requestCompletable = completableFactory.apply(true) as Completable
                                    val grantedRestrictions = controller.d as BackgroundRestrictions
                                    completable = requestCompletable
                                        .andThen(Completable.defer(TaskSupplier(grantedRestrictions, 7)))
                                        .andThen(Completable.defer(TaskSupplier(controller, 8)))
                                } else {
                                    val denied = ((controller.d as BackgroundRestrictions).preferencesStore as PreferencesStore)
                                        .preferences.cache.get("pref_restrictions_request_denied")
                                    // parseBoolean is true only for the text "true", ignoring
                                    // case. So a missing or other value means the request through
                                    // the factory is made again.
                                    completable = if (denied == null || !java.lang.Boolean.parseBoolean(denied)) {
                                        completableFactory.apply(false) as Completable
                                    } else {
                                        Completable.complete()
                                    }
                                }
                            } else {
                                completable = Completable.complete()
                            }
                            // The steps run in sequence, and each is built by defer only when the
                            // one before completes. An error stops the rest, including
                            // controller.g(true), and is passed to the ControllerCallback.
                            maybe = completable
                                .andThen(Completable.defer(ServiceCheckSupplier(this, 1)))
                                .andThen(Completable.defer(ServiceCheckSupplier(this, 0)))
                                .andThen(Completable.defer(OrderCompletableSupplier(this)))
                                .andThen(Completable.defer(DeferredTask(15, controller, callback)))
                                .andThen(controller.g(true))
                                .doOnError(ControllerCallback(controller, 17))
                        } else {
                            // Going offline skips all the checks and uses only
                            // controller.g(false).
                            maybe = controller.g(false)
                        }
                    } else {
                        maybe = Maybe.empty<Any>()
                    }
                    // The subscription is stored so that onPause can dispose it and the guard
                    // above can see it.
                    goOnlineSubscription = maybe
                        .doOnSubscribe(DriverEventConsumer(this, 0))
                        .doFinally(TaskAction(this, 24))
                        .subscribe(DriverEventConsumer(this, 1), ErrorLogConsumer(log, 18))
                }
            }
            4 -> {
                // Nothing happens while the screen is inactive. If state 2 is already set, the
                // state is not set again; instead an IllegalStateException is reported, not
                // thrown.
                if (isActive()) {
                    val stateHandler = appStateHandler
                    if (stateHandler.state == 2) {
                        val error = IllegalStateException("Wrong set app state detected (ON_THE_WAY).")
                        stateHandler.errorReporter.report(error)
                    } else {
                        stateHandler.setState(2)
                    }
                }
            }
            5 -> {
                val map: MapController = mapController
                // The current map setting is inverted, applied and mirrored to the view. Example:
                // traffic off becomes on, and SET_TRAFFIC_STATE receives true.
                val trafficEnabled = !map.settings.trafficEnabled
                map.setTrafficEnabled(trafficEnabled)
                setState(DriverAction.SET_TRAFFIC_STATE, trafficEnabled)
            }
            6 -> {
                val numbers = emergencyNumbers
                // With exactly one number it dials directly and logs the call. With two or more it
                // opens a page given only the first two numbers. With none it does nothing.
                if (numbers.size == 1) {
                    appContext.phoneDialer().call(numbers[0])
                    val mode = DispatchMode.INSTANTLY
                    Analytics.logEventWithParams("Trip_SOSCalled", EventOptions(mode, 3))
                } else if (numbers.size > 1) {
                    val screenNavigator = navigator
                    val firstNumber = numbers[0]
                    val secondNumber = numbers[1]
                    subs.add(
                        screenNavigator.open(
                            this,
                            ScreenTask(screenNavigator, firstNumber, secondNumber, 10),
                            NavigatorCallback(screenNavigator, 0)
                        ).subscribe()
                    )
                }
            }
            7 -> {
                // The page opens only if the router registry allows navigation from this screen;
                // otherwise a warning is logged.
                if (!registry.canNavigate(this)) {
                    log.warn("Can't show SelectChannelsPage")
                } else {
                    subs.add(navigator.openChannels(this).subscribe())
                }
            }
            8 -> {
                if (!registry.canNavigate(this)) {
                    log.warn("Can't show ScheduledJobsPage")
                } else {
                    val screenNavigator = navigator
                    subs.add(
                        screenNavigator.open(
                            this,
                            Tasks.create(screenNavigator, screenNavigator, 13),
                            NavigatorCallback(screenNavigator, 4)
                        ).subscribe()
                    )
                }
            }
            9 -> {
                // Unlike branch 11, which opens the same task code, this branch opens without
                // asking the registry whether navigation is allowed.
                val screenNavigator = navigator
                subs.add(
                    screenNavigator.open(
                        this,
                        Tasks.create(screenNavigator, screenNavigator, 14),
                        NavigatorCallback(screenNavigator, 5)
                    ).subscribe()
                )
            }
            10 -> {
                val screenNavigator = navigator
                subs.add(
                    screenNavigator.open(
                        this,
                        Tasks.create(screenNavigator, screenNavigator, 12),
                        NavigatorCallback(screenNavigator, 3)
                    ).subscribe()
                )
            }
            11 -> {
                if (registry.canNavigate(this)) {
                    val screenNavigator = navigator
                    subs.add(
                        screenNavigator.open(
                            this,
                            Tasks.create(screenNavigator, screenNavigator, 14),
                            NavigatorCallback(screenNavigator, 5)
                        ).subscribe()
                    )
                }
            }
            12 -> {
                // There is only something to cancel when updateRunningOrder has picked an order;
                // otherwise an error is logged.
                val order = runningOrder
                if (order != null) {
                    order.onCancelConfirmed()
                } else {
                    log.error("DriverMain: runningOrder = null on handle dialog action DISPOSED/CANCELED")
                }
            }
            13 -> {
                Analytics.logEvent("Preorder_AddToCalendar")
                // When neither calendarEntry nor calendarOrder is set, null is passed to addEvent.
                calendarHelper.addEvent(calendarEntry ?: calendarOrder?.let { calendarEntryOf(it) })
            }
            14 -> {
                val signal = Signal.INSTANCE
                refreshRequests.onNext(signal)
            }
            else -> {
            }
        }
    }

    /**
     * The go-online chain is disposed and its field nulled, so the guard in handleAction lets a
     * new chain start after resume.
     */
    override fun onPause() {
        RxDisposables.disposeSafely(goOnlineSubscription)
        heatmapDisposables.clear()
        goOnlineSubscription = null
        listModel.detach()
        val repository = driversControl.repository as DriversControlRepository
        // The repository is told the feature is off, and that subscription goes into the
        // repository's own composite. It therefore keeps running after this presenter's composites
        // are cleared.
        val disposable = repository.updateState(false).subscribe()
        repository.disposables.add(disposable)
        // Cleared, not disposed: the next resume subscribes on the same composites.
        driversControlOnDisposables.clear()
        driversControlOffDisposables.clear()
        val map: MapController = mapController
        // The map is marked released and its camera and other subscriptions dropped. The base
        // onPause runs last, after this screen's own teardown.
        map.released = true
        RxDisposables.disposeSafely(map.cameraDisposable)
        map.disposables.clear()
        appStateHandler.disposables.clear()
        super.onPause()
    }

    /**
     * The update calls push the current badge, control visibility, job counts and channels to the
     * view before any stream emits.
     */
    override fun onResume() {
        super.onResume()
        val session = getSession() as DriverSession
        val services = appContext
        updateNotificationBadge()
        updateHeatmapControlVisibility()
        updateDriversControlVisibility()
        updateJobsCount()
        updateChannelsInfo()
        services.attachModel(listModel.getModelState())

        val stateHandler = appStateHandler
        val handlerSession = stateHandler.screen.getSession() as DriverSession
        // The app-state handler follows orders, location and app events from its own screen's
        // session. onPause clears these subscriptions from the handler's composite.
        val orders = (handlerSession.ordersRepositoryProvider.get() as OrdersRepository).observeOrders()
        val stateDisposable = orders
            .map(ScreenMappers(28))
            .map(AppStateMapper(stateHandler, 0))
            .subscribe(AppStateConsumer(stateHandler, 0))
        val locationDisposable = handlerSession.locationUpdates.subscribe(AppStateConsumer(stateHandler, 1))
        stateHandler.disposables.addAll(
            stateDisposable,
            locationDisposable,
            handlerSession.appEvents.subscribe(AppStateConsumer(stateHandler, 2))
        )

        val jobsCache = (jobsRepository.source as JobsSource).cache as JobsCache
        val cachedJobs = Single.defer<Any>(TaskSupplier(jobsCache, 6))
        val storedOrders = Single.just((ordersRepository.source.store as OrdersStore).items.snapshot())
        // Zips the cached jobs with a snapshot of the stored orders taken at this moment. It emits
        // once, then completes.
        val disposable2 = Single.zip(cachedJobs, storedOrders.map(ScreenMappers(27)), Combiner(9))
            .subscribe(DriverEventConsumer(this, 9))
        val disposable3 = session.accountUpdates.subscribe(DriverEventConsumer(this, 13))
        // A new clock offset (the server's time sync reply) checks the clock again.
        disposables.add(session.timeOffset.updates.skip(1).subscribe { checkTimeSync() })
        val tracker = chatTracker
        val disposable4 = session.conversationUpdates.subscribe(ScreenConsumers(tracker, 4))
        val disposable5 = session.messageUpdates.subscribe(ScreenConsumers(tracker, 5))
        val disposable6 = session.profileUpdates.subscribe(DriverEventConsumer(this, 14))
        val disposable7 = (ordersRepository.source.store as OrdersStore).updates
            .subscribe(DriverEventConsumer(this, 15))
        val disposable8 = session.jobUpdates.subscribe(DriverEventConsumer(this, 16))
        val disposable9 = session.jobRemovals.subscribe(DriverEventConsumer(this, 17))
        val disposable10 = session.unreadFlag.distinctUntilChanged().subscribe(DriverEventConsumer(this, 18))
        val disposable11 = jobsRepository.observeAvailableJobs()
            .filter(RepositoryPredicate(26))
            .subscribe(DriverEventConsumer(this, 2))
        val disposable12 = jobsRepository.observeScheduledJobs().subscribe(DriverEventConsumer(this, 3))
        val disposable13 = ordersRepository.source.observeRunning().subscribe(DriverEventConsumer(this, 4))
        val disposable14 = ordersRepository.observeChanges().subscribe(DriverEventConsumer(this, 5))
        // Whether the session's orders have loaded (its ready message), which the running order waits for.
        val disposable15 = session.sessionReady.subscribe(DriverEventConsumer(this, 6))
        val disposable16 = session.mapLocation.subscribe(MapEventConsumer(mapController, 0))
        // distinctUntilChanged passes a settings value on only when it differs from the one
        // before.
        val disposable17 = (getSession() as DriverSession).settingsChanges.distinctUntilChanged()
            .subscribe(DriverEventConsumer(this, 7))

        val model = driversControl
        val driversTracker = (model.repository as DriversControlRepository).tracker
        val trackerChanges = driversTracker.changes
        val trackedKeys = driversTracker.entries.keys
        // The keys already tracked are emitted first, then the live changes. So the consumer sees
        // the existing entries as well as new ones.
        val trackedItems = Observable.concat<Any>(Observable.fromIterable(trackedKeys), trackerChanges)
        val disposable18 = trackedItems
            .filter(RxFunction(model, 5))
            .flatMap(RxFunction(model, 23))
            .subscribe(DriverEventConsumer(this, 8))
        val disposable19 = (driversControl.repository as DriversControlRepository).tracker.updates
            .subscribe(MapEventConsumer(mapController, 1))
        val disposable20 = mapLayersRepository.observeLayers().subscribe(MapEventConsumer(mapController, 2))

        val interactor = statusInteractor
        val permissionsSubject = ((interactor.permissions as PermissionsRepository).dataSource.settingsStore as SettingsStore)
            .values.permissionsState
        val permissionsChanges = permissionsSubject.map(ScreenMappers(19))
        // Starting with one Signal lets combineLatest emit as soon as the status and settings have
        // values, without waiting for a permission change.
        val permissionsWithStart = Observable.concat<Any>(Observable.just(Signal.INSTANCE), permissionsChanges)
        val statusSubject = interactor.onlineState.status
        val settingsSubject = interactor.onlineSettings.values
        val settingsChanges = settingsSubject.map(ScreenMappers(5)).map(ScreenMappers(18))
        // switchMap drops the interactor's previous inner stream whenever any of the three inputs
        // changes. The result then passes through the given distinctness and filter predicates.
        val disposable21 = Observable.combineLatest(permissionsWithStart, statusSubject, settingsChanges, Combiner(29))
            .switchMap(RxFunction(interactor, 25))
            .distinctUntilChanged(RepositoryPredicate(0))
            .filter(RepositoryPredicate(27))
            .subscribe(DriverEventConsumer(this, 10))

        val loader = statsLoader
        val disposable22 = (loader.repository as StatsRepository).observeStats(StatsPeriod.DAY)
            .switchMap(RxFunction(loader, 22))
            .subscribe(DriverEventConsumer(this, 11))

        val controller = onlineStateController
        val onlineStatus = (controller.b as OnlineStateSource).status
        // Merges the mapped online status with the requested values from controller.e.
        // distinctUntilChanged hides a repeat, for example a request confirmed by the same status.
        val disposable23 = Observable.merge<Any>(
            onlineStatus.map(RxFunction(controller, 21)),
            controller.e as Subject<*>
        ).distinctUntilChanged().subscribe(DriverEventConsumer(this, 12))

        disposables.addAll(
            disposable2, disposable3, disposable4, disposable5, disposable6, disposable7,
            disposable8, disposable9, disposable10, disposable11, disposable12, disposable13, disposable14,
            disposable15, disposable16, disposable17, disposable18, disposable19, disposable20, disposable21,
            disposable22, disposable23
        )
        // Posted to the main handler, so it runs after onResume returns and the current message
        // finishes.
        mainHandler.post(RouterRunnable(this, 4))
    }

    override fun onViewAttached(view: ScreenView) {
        // The cast throws ClassCastException for any view that is not a DriverMainViewHandle.
        attachView(view as DriverMainViewHandle)
    }

    override fun onViewDetached(view: ScreenView) {
        // The cast checks the type even though the value is not used: a wrong view type throws
        // before any teardown runs.
        view as DriverMainViewHandle
        detachView()
    }

    override fun onContentAttached(view: ContentView) {
        attachView(view as DriverMainViewHandle)
    }

    override fun onContentDetached(view: ContentView) {
        view as DriverMainViewHandle
        detachView()
    }

    /**
     * Fills every lateinit field used by the resume, attach and update methods. Each
     * Checks.requireProvided call checks a provided value before it is stored or used.
     */
    override fun inject(component: DriverMainComponent) {
        val navigationModule = component.navigationModule as NavigationModule
        val screenNavigator = navigationModule.provideNavigator()
        Checks.requireProvided(screenNavigator)
        // The base navigator and navigator both come from provideNavigator, through separate
        // calls.
        baseNavigator = screenNavigator
        val appComponent = component.appComponent
        val appComponentImpl = appComponent as AppComponentImpl
        val permissionsState = appComponentImpl.permissionsStateProvider.get() as PermissionsState
        Checks.requireProvided(permissionsState)
        val onlineStateSource = component.onlineStateSourceProvider.get() as OnlineStateSource
        val onlineSettingsSource = component.onlineSettingsSourceProvider.get() as OnlineSettingsSource
        val scheduler = appComponentImpl.mainScheduler()
        Checks.requireProvided(scheduler)
        statusInteractor = StatusInteractor(permissionsState, onlineStateSource, onlineSettingsSource, scheduler)
        jobsRepository = component.jobsRepositoryProvider.get() as JobsRepository
        ordersRepository = component.ordersRepository()
        val intentStarter = (appComponent as AppComponentImpl).intentStarterProvider.get() as IntentStarter
        calendarHelper = CalendarHelper(intentStarter, 13)
        val clock = appComponentImpl.clock()
        Checks.requireProvided(clock)
        val statsRepository = component.statsRepositoryProvider.get() as StatsRepository
        val statsScheduler = appComponentImpl.mainScheduler()
        Checks.requireProvided(statsScheduler)
        // The stats loader is a CacheHolder built from the clock, the stats repository and the
        // main scheduler. onResume reads its repository to observe daily stats.
        statsLoader = CacheHolder(clock, statsRepository, statsScheduler, 22, 0)
        val mainNavigator = navigationModule.provideNavigator()
        Checks.requireProvided(mainNavigator)
        navigator = mainNavigator
        val heatmapRepository = component.heatmapRepositoryProvider.get() as HeatmapRepository
        val heatmapClock = appComponentImpl.clock()
        Checks.requireProvided(heatmapClock)
        val heatmapScheduler = appComponentImpl.mainScheduler()
        Checks.requireProvided(heatmapScheduler)
        val loader = HeatmapLoader()
        val initialValue = false
        // Both the loading subject and, below, the drivers-control subjects start at false. Their
        // first subscribers therefore receive false at once.
        loader.loadingSubject = BehaviorSubject.createDefault(initialValue)
        loader.repository = heatmapRepository
        loader.clock = heatmapClock
        loader.scheduler = heatmapScheduler
        heatmapLoader = loader
        val driversControlRepository = component.driversControlRepositoryProvider.get() as DriversControlRepository
        val driversControlSettings = component.driversControlSettingsProvider.get() as DriversControlSettings
        val model = SharedModel()
        model.enabledState = BehaviorSubject.createDefault(initialValue)
        model.progressState = BehaviorSubject.createDefault(initialValue)
        model.repository = driversControlRepository
        model.settings = driversControlSettings
        driversControl = model
        mapLayersRepository = component.mapLayersRepository()
        val stateSource = component.onlineStateSourceProvider.get() as OnlineStateSource
        val settingsSource = component.onlineSettingsSourceProvider.get() as OnlineSettingsSource
        val restrictions = appComponentImpl.backgroundRestrictionsProvider.get() as BackgroundRestrictions
        val controller = r_2()
        controller.b = stateSource
        controller.c = settingsSource
        controller.d = restrictions
        // The controller's sources are set before the current status is read from the state
        // source's subject. The status may be null.
        val status = stateSource.status.value as DriverStatus?
        val online: Boolean
        // ONLINE, BUSY_AVAILABLE_FOR_JOB and BUSY give true, and OFFLINE gives false. Any other
        // status, or null, keeps the value controller.a already has.
        if (status != DriverStatus.ONLINE && status != DriverStatus.BUSY_AVAILABLE_FOR_JOB && status != DriverStatus.BUSY) {
            online = if (status == DriverStatus.OFFLINE) {
                false
            } else {
                controller.a
            }
        } else {
            online = true
        }
        controller.a = online
        // controller.e is seeded with that same value, so it and controller.a agree before any
        // toggle.
        controller.e = BehaviorSubject.createDefault(online)
        onlineStateController = controller
        priceFormatter = component.priceFormatterProvider.get() as PriceFormatter
    }

    /**
     * Returns false only when three things hold: the account has no channels, every pending job is
     * accepted (true when there are none), and no order is running. The dialog and its flag happen
     * only when showDialog is true.
     */
    fun checkChannels(showDialog: Boolean): Boolean {
        val session = getSession() as DriverSession
        if (Checks.isEmpty((session.account as AccountSettings).channels)) {
            if (pendingJobs.all { it.isAccepted() }) {
                if (runningOrder == null) {
                    if (showDialog) {
                        sendCommand(DriverAction.SHOW_NO_CHANNELS)
                        session.flags.put("thereAreNotChannelsDialogShownFlag", true)
                    }
                    return false
                }
            }
        }
        return true
    }

    /**
     * Example with minBalance 10: a balance of 5 with no flag shows the prompt and stores true,
     * and a second 5 stays silent. A balance of 12 then stores false, so falling to 5 again
     * prompts again. With unlimited credit, or with no flag and enough balance, nothing is stored.
     */
    fun showAddCreditIfNeeded() {
        val currentBalance = balance
        if (currentBalance != null) {
            val session = getSession() as DriverSession
            var shownValue = false
            val stored = session.flags.get("didAddCreditDialogShow") as Boolean?
            val alreadyShown = stored ?: shownValue
            val account = session.account as AccountSettings
            val minBalance = account.minBalance
            val unlimitedCredit = account.unlimitedCredit
            val flags = session.flags
            // Without unlimited credit and below the minimum, the prompt is sent at most once
            // while the flag is true, and the flag is then set to true.
            if (!unlimitedCredit && currentBalance.amount < minBalance) {
                if (!alreadyShown) {
                    sendCommand(DriverAction.SHOW_ADD_CREDIT)
                }
                shownValue = true
            } else if (!alreadyShown || currentBalance.amount < minBalance) {
                return
            }
            flags.put("didAddCreditDialogShow", shownValue)
        }
    }

    fun checkTimeSync() {
        // Example: an offset of -200000 ms has an absolute value of 200000, which is above 180000.
        // So dialogs are dismissed and the wrong-time page opens, unless its router is already on
        // top.
        val timeDifference = (getSession() as DriverSession).timeOffset
        if (Math.abs(timeDifference.getDifferenceMillis()) > MAX_TIME_DIFFERENCE &&
            routerRegistry.getTopRouter(this) !is WrongTimeRouter
        ) {
            dismissAllDialogs()
            val screenNavigator = navigator
            // The wrong-time page's router is on top while the page is open.
            val wrongTime = WrongTimeRouter()
            // The router is registered before the page opens, so repeated checks see it on top and
            // do not open a second page. doFinally unregisters it when the page's stream ends or
            // is disposed.
            routerRegistry.register(wrongTime, wrongTime)
            disposables.addAll(
                screenNavigator.open(
                    this,
                    Tasks.create(screenNavigator, screenNavigator, 9),
                    NavigatorTask(screenNavigator, 29)
                ).doFinally { routerRegistry.unregister(wrongTime) }.subscribe()
            )
        }
    }

    /**
     * Clearing the on-composite cancels any switch-on still running. The off-switch subscribes
     * only when its own composite is empty, so repeated calls do not stack.
     */
    fun stopDriversControl() {
        driversControlOnDisposables.clear()
        val offDisposables = driversControlOffDisposables
        if (offDisposables.size() == 0) {
            val progressDisposable = (driversControl.progressState as Subject<*>).subscribe(DriverEventConsumer(this, 24))
            val enabledDisposable = (driversControl.enabledState as BehaviorSubject<*>).subscribe(DriverEventConsumer(this, 25))
            val completable = driversControl.switchMode(false)
            // After the switch-off completes or fails, doAfterTerminate runs RemoveFromComposite
            // on the off-composite.
            val removeAction = RemoveFromComposite(offDisposables, 2)
            offDisposables.addAll(
                progressDisposable,
                enabledDisposable,
                completable.doAfterTerminate(removeAction).subscribe()
            )
        }
    }

    /**
     * Clears the heatmap stream first so no new points arrive. The tile overlay is hidden only if
     * it is currently shown.
     */
    fun stopHeatmap() {
        heatmapDisposables.clear()
        val layer = heatmapLayer
        if (layer != null) {
            layer.visible = false
            val overlay = layer.overlay
            if (overlay != null && overlay.shown) {
                overlay.shown = false
                val tileOverlay = overlay.tileOverlay
                if (tileOverlay != null) {
                    tileOverlay.setVisible(false)
                }
            }
        }
    }

    /**
     * The view is bound first, because the following checks and restarts push state or open pages
     * that need it.
     */
    fun attachView(view: DriverMainViewHandle) {
        bindView(view)
        checkTimeSync()
        updateNotificationBadge()
        if (heatmapEnabled) {
            onHeatmapOn()
        }
        if (driversControlEnabled) {
            startDriversControl()
        }
        val map: MapController = mapController
        map.attach(view)
        setState(DriverAction.SET_TRAFFIC_STATE, map.settings.trafficEnabled)
        // Single.just evaluates its argument at once, so the startup check runs here on the
        // calling thread. Only its result is delivered to the consumer.
        if (!startupCheckDone) {
            val config = appContext.component.startupCheckConfigProvider.get() as StartupCheckConfig
            val single = Single.just(StartupCheck(config.source).run())
            disposables.addAll(single.subscribe(DriverEventConsumer(this, 26)))
        }
        val pending = futureOrderPending
        val stringsProvider = strings
        // The prompt is shown only for an order that still exists and is not cancelled. The flag
        // and order are cleared only then, so a cancelled order leaves the pending flag set.
        if (pending) {
            val order = futureOrder
            if (order != null && !order.isCancelled) {
                calendarEntry = calendarEntryOf(order)
                sendCommand(DriverAction.SHOW_FUTURE_ORDER_CREATED)
                futureOrderPending = false
                futureOrder = null
            }
        }
        val services = appContext
        // A missing preference parses as false, so the policy dialog is shown until onStart
        // records a positive answer.
        if (!java.lang.Boolean.parseBoolean(services.preferences.getString("locationPolicyAccepted"))) {
            val language = services.component.languageProvider.get() as String
            showDialog(
                "locationPolicyDialog",
                stringsProvider.current().locationPolicyTitle(),
                texts.current().locationPolicyMessage(language)
            )
        }
    }

    /** The preorder's calendar entry, which the future-order prompt's add-to-calendar adds. */
    fun calendarEntryOf(order: OnlineOrder) = SharedModel(
        strings.current().futureOrderTitle(appContext.component.languageProvider.get() as String),
        priceFormatter.format(order.getPrice()).asText(),
        order.getAddress(),
        order.getStartTime()
    )

    /**
     * Mirrors attachView: unbinds the list and map, and stops the heatmap and drivers control.
     * Their enabled flags stay set, so the next attach restarts them.
     */
    fun detachView() {
        listModel.bind(null)
        listModel.boundItem = null
        mapController.attach(null)
        stopHeatmap()
        if (driversControlEnabled) {
            stopDriversControl()
        }
        // The policy dialog is dismissed on detach. attachView shows it again while the policy is
        // not accepted.
        dismissDialog("locationPolicyDialog")
    }

    /**
     * Clears runningOrder, runs the channel check with its dialog, shows the online-state control
     * and hides back-to-trip.
     */
    fun showOnlineState() {
        runningOrder = null
        val visible = true
        checkChannels(true)
        val onlineStateAction = DriverAction.SET_DRIVER_ONLINE_STATE_VISIBLE
        setState(onlineStateAction, true)
        setState(DriverAction.SET_BACK_TO_TRIP_VISIBLE, false)
        val status = driverStatus
        if (status != null) {
            driverStatus = status
            setState(
                onlineStateAction,
                if (status == DriverStatus.BUSY_AVAILABLE_FOR_JOB && runningOrder != null) false else visible
            )
        }
    }

    /**
     * The mirror of stopDriversControl: clearing the off-composite cancels a switch-off still
     * running, and a switch-on starts only when none is already subscribed.
     */
    fun startDriversControl() {
        driversControlOffDisposables.clear()
        val onDisposables = driversControlOnDisposables
        if (onDisposables.size() == 0) {
            val progressDisposable = (driversControl.progressState as Subject<*>).subscribe(DriverEventConsumer(this, 19))
            val enabledDisposable = (driversControl.enabledState as BehaviorSubject<*>).subscribe(DriverEventConsumer(this, 20))
            val completable = driversControl.switchMode(true)
            val removeAction = RemoveFromComposite(onDisposables, 1)
            onDisposables.addAll(
                progressDisposable,
                enabledDisposable,
                completable.doAfterTerminate(removeAction).subscribe()
            )
        }
    }

    /**
     * Example: a cached heatmap expiring 1000 ms from now shows its points at once, and the
     * request stream is subscribed 1000 ms later. An expired cache, or none at all, subscribes to
     * requests immediately.
     */
    fun onHeatmapOn() {
        val loader = heatmapLoader
        var cached = (loader.repository as HeatmapRepository).cache.latest
        if (cached != null) {
            // An entry whose expiry equals the current time counts as expired.
            if (cached.expiresAt <= (loader.clock as Clock).now()) {
                cached = null
            } else {
                val now = (loader.clock as Clock).now()
                loader.delay = cached.expiresAt - now
            }
        }
        val repository = loader.repository as HeatmapRepository
        val session = (repository.sessionProvider.holder as SessionHolder).session as DriverSession
        val config = session.heatmapConfig
        val offset = 0L
        val request = HeatmapRequest()
        request.config = config
        request.offset = offset
        val single = session.request(request)
        val loading = single
            .flatMap(RxFunction(repository, 17))
            .doOnSubscribe(LoaderConsumer(loader, 0))
            .doOnSuccess(LoaderConsumer(loader, 1))
            .doFinally(TaskAction(loader, 16))
            .toObservable()
        // repeatWhen and retryWhen use the loader's functions to decide when to request again
        // after success or failure.
        var heatmap: Observable<*> = loading
            .repeatWhen(LoaderFunction(loader, 0))
            .retryWhen(LoaderFunction(loader, 1))
            .map(ScreenMappers(17))
        if (cached != null) {
            val points = cached.points
            // Cached entries without points show an empty list instead of null.
            val cachedPoints = Observable.just(points ?: Collections.emptyList<Any>())
            val delay = loader.delay
            val scheduler = loader.scheduler as Scheduler
            // The timer runs on the loader's scheduler with the remaining cache lifetime stored in
            // loader.delay. Only then does it switch to the live heatmap stream.
            val delayed = Observable.timer(delay, TimeUnit.MILLISECONDS, scheduler).flatMap(RxFunction(heatmap, 24))
            heatmap = Observable.concat<Any>(cachedPoints, delayed)
        }
        val heatmapDisposable = heatmap.subscribe(DriverEventConsumer(this, 21), DriverEventConsumer(this, 22))
        // Loading state comes from the loader's BehaviorSubject, which starts at false, so the
        // view gets a value at once.
        val loadingDisposable = (heatmapLoader.loadingSubject as Subject<*>).subscribe(DriverEventConsumer(this, 23))
        heatmapDisposables.addAll(heatmapDisposable, loadingDisposable)
    }

    fun updateChannelsInfo() {
        val action = DriverAction.SET_CHANNELS_INFO
        val hidden = channelsHidden
        var list: ArrayList<Channel>? = null
        if (!hidden) {
            val session = getSession() as DriverSession
            val channels = (session.account as AccountSettings).channels
            val channelIds = (session.profile as DriverProfile).channelIds
            // When either list is null or channels are hidden, the state is set to null rather
            // than an empty list. Account channel order is kept, and only channels whose id is in
            // the profile are included; a channel is its own id.
            if (channels != null && channelIds != null) {
                // Example: account channels [A, B, C] with profile ids [C, A] give [A, C].
                list = ArrayList(channelIds.size)
                for (channel in channels as ArrayList<Channel>) {
                    if (channelIds.contains(channel)) {
                        list.add(channel)
                    }
                }
            }
        }
        setState(action, list)
    }

    fun updateDriversControlVisibility() {
        // A null availability counts as not available.
        val available = (((((driversControl.repository as DriversControlRepository).accountProvider as AccountProvider)
            .sessionHolder as SessionHolder).session as DriverSession).account as AccountSettings).driversControlAvailable
        val visible: Boolean = available ?: false
        setState(DriverAction.SHOW_DRIVERS_CONTROL, visible)
        // When the feature is not available, both composites are cleared and the view is set to
        // off, without running switchMode(false).
        if (!visible) {
            driversControlEnabled = false
            driversControlOnDisposables.clear()
            driversControlOffDisposables.clear()
            setState(DriverAction.SET_DRIVERS_CONTROL_VALUE, false)
        }
    }

    fun updateHeatmapControlVisibility() {
        val available = ((((heatmapLoader.repository as HeatmapRepository).sessionProvider.holder as SessionHolder)
            .session as DriverSession).account as AccountSettings).heatmapAvailable
        val visible: Boolean = available ?: false
        setState(DriverAction.SHOW_HEATMAP_CONTROL, visible)
        // The heatmap is stopped only if it was on and the control is now hidden. Otherwise the
        // enabled flag is left as it is.
        if (heatmapEnabled && !visible) {
            heatmapEnabled = false
            stopHeatmap()
        }
    }

    fun updateJobsCount() {
        // Counts come from the two sets, so equal jobs are counted once.
        setState(DriverAction.SET_JOBS_COUNT, JobsCount(pendingJobs.size, scheduledJobs.size))
    }

    fun updateNotificationBadge() {
        // The badge shows only when there are unread messages and chatTracker.a is false.
        setState(DriverAction.SET_NOTIFICATION_BADGE_VISIBLE, hasUnreadMessages && !chatTracker.a)
    }
}
