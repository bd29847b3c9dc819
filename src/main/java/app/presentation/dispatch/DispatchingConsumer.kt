/*
 * Dispatches callbacks from many screens and services through one Consumer class, so each instance
 * stands for a single routine chosen by its key. The constructor fixes a target object and an
 * integer key, and accept casts both target and incoming value to the types that key expects
 * before acting on them. The branches cover several kinds of work: page navigation, phone-code
 * updates, one-shot session subscriptions, pushing orders and clicks into Rx subjects, URL
 * opening, dialogs and mapping offer statuses to outcomes. No state is kept between calls beyond
 * what the target objects hold.
 */
package app.presentation.dispatch

import actions.LoginAction
import actions.OpenUrlAction
import actions.PhoneChangeAction
import actions.SignupAction
import activities.ActivityNavigator
import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import app.driver.rx.EventRelay
import app.orders.SessionController
import app.pipeline.ChildPresenter
import app.profile.badge.OrderStream
import app.util.Balance
import balance.BalanceView
import children.ChildManager
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity
import components.OwnedComponent
import consumers.MultiConsumer
import core.DialogContent
import core.LoggingComponent
import deferred.DeferredConsumer
import dialogs.DialogHost
import driveractivities.DriverActivityNavigator
import drivernav.DriverNavigator
import editing.TextEditor
import feedback.TextInputHandler
import feedback.TextScreen
import fields.TextValue
import filters.CasePredicate
import forwarding.BalanceForwarder
import hublisteners.ScreenHubListener
import hubs.ScreenHub
import integration.IntegrationView
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import java.util.function.Consumer
import launch.UrlLauncher
import launchers.ContextUrlLauncher
import links.BalanceDialogAction
import links.OpenLinkAction
import links.VehicleDialogAction
import listeners.ValueListener
import logging.LogLevel
import login.LoginPhoneModel
import login.LoginSessionConsumer
import login.LoginSessionPredicate
import login.LoginSessionWatcher
import mappers.MultiMapper
import model.OfferSource
import model.Order
import navigation.Navigator
import observe.ValueHub
import offers.OfferOutcome
import offers.OfferState
import outcome.OrderOutcome
import pages.ChildPages
import phone.PhoneCode
import phonechange.PhoneChangeModel
import phonechange.PhoneChangeSessionConsumer
import phonechange.PhoneChangeSessionPredicate
import phonechange.PhoneChangeSessionWatcher
import predicates.MultiPredicate
import radar.OfferEventRelay
import radar.RadarService
import registration.RegistrationFlow
import registration.RegistrationScreen
import screenevents.ScreenEvent
import screens.ScreenView
import signals.Click
import signup.SignupPhoneModel
import signup.SignupSessionPredicate
import signup.SignupSessionWatcher
import text.TextChecks
import transitions.PageTransition
import updates.OrderUpdate
import values.ValueAction
import vehicle.VehicleView
import web.UrlOpener

// Routes each accepted value to one of several handlers, chosen by [key].
class DispatchingConsumer(
    val target: Any?,
    val key: Int,
) : Consumer<Any?> {

    /**
     * The routine is picked only by key, never by the runtime type of value, so the same value can
     * mean different things for different instances.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Each key expects one fixed pair of types for target and value, and a mismatch fails with
        // ClassCastException. Any key not listed, including 29 and any negative key, falls through
        // to the offer-outcome branch at the end: RadarService (28) and OfferEventRelay (29) register
        // these two for their bus topics.
        when (key) {
            0 -> (target as ScreenEventHandler).handle(value as ScreenEvent?)
            1 -> {
                // The page count comes from the current pages plus the added set plus the removed
                // set. For example, 0 current, 0 added and 0 removed pages give FROM_BOTTOM, while
                // 2 current pages give RIGHT_TO_LEFT.
                val childPages = target as ChildPages
                val index = value as Int
                val size = (childPages.pages as List<*>).size
                val count = (childPages.addedPages as Set<*>).size + size
                // The first page slides in from the bottom, later ones from the right.
                val transition = if ((childPages.removedPages as Set<*>).size + count == 0) {
                    PageTransition.FROM_BOTTOM
                } else {
                    PageTransition.RIGHT_TO_LEFT
                }
                val childManager = childPages.childManager as ChildManager
                // The call is written to the child manager's trace log before navigating,
                // recording the page index and the chosen transition.
                val message = LoggingComponent.formatCall("ChildManager", "show3DSecurePage", arrayOf<Any?>(index, transition))
                childManager.logger.log(LogLevel.TRACE, null, message)
                // The environment's navigator must be an ActivityNavigator, because the 3-D Secure
                // activity is opened through that type's open method.
                val navigator = childManager.environment.navigator as Navigator
                (navigator as ActivityNavigator).open(Card3DSecureActivity::class.java, index, transition)
            }
            2 -> {
                // Keys 2, 4 and 6 share one pattern. The phone code is stored and an action is
                // sent only when the incoming instance differs by identity. Passing the same
                // object again does nothing, a null after a null does nothing, and an equal but
                // separate instance is still sent.
                val model = target as LoginPhoneModel
                val phoneCode = value as PhoneCode?
                if (model.phoneCode !== phoneCode) {
                    model.phoneCode = phoneCode
                    model.sendAction(LoginAction.SET_PHONE_CODE, phoneCode)
                }
            }
            3 -> {
                // Keys 3, 5 and 7 build one-shot pipelines over the session state. The watcher's
                // first predicate filters, a mapper converts, two more filters apply, and
                // elementAt index 0 keeps only the first surviving item. That item goes to the
                // consumer, after which the Maybe completes.
                val watcher = target as LoginSessionWatcher
                val session = value as SessionController
                val state = session.state
                val filter = ObservableFilter(state, LoginSessionPredicate(watcher, 0))
                val map = ObservableMap(filter, MultiMapper(12))
                val filter1 = ObservableFilter(map, MultiPredicate(29))
                val filter2 = ObservableFilter(filter1, LoginSessionPredicate(watcher, 1))
                // The disposable is added to the watcher's subscriptions so it can be released
                // with the watcher. Each accept call adds another pipeline, so delivering the same
                // session twice gives two live subscriptions.
                val disposables = arrayOf<Disposable>(ObservableElementAtMaybe(filter2, 0L).subscribe(LoginSessionConsumer(watcher, 1)))
                watcher.subscriptions.addAll(*disposables)
            }
            4 -> {
                val model = target as SignupPhoneModel
                val phoneCode = value as PhoneCode?
                if (model.phoneCode !== phoneCode) {
                    model.phoneCode = phoneCode
                    model.sendAction(SignupAction.SET_PHONE_CODE, phoneCode)
                }
            }
            5 -> {
                val watcher = target as SignupSessionWatcher
                val session = value as SessionController
                val state = session.state
                val filter = ObservableFilter(state, SignupSessionPredicate(watcher, 0))
                // This branch follows the same shape as key 3, with signup-specific predicates,
                // mapper and consumer.
                val map = ObservableMap(filter, MultiMapper(13))
                val filter1 = ObservableFilter(map, CasePredicate(0))
                val filter2 = ObservableFilter(filter1, SignupSessionPredicate(watcher, 1))
                val disposables = arrayOf<Disposable>(ObservableElementAtMaybe(filter2, 0L).subscribe(MultiConsumer(watcher, 29)))
                watcher.subscriptions.addAll(*disposables)
            }
            6 -> {
                val model = target as PhoneChangeModel
                val phoneCode = value as PhoneCode?
                if (model.phoneCode !== phoneCode) {
                    model.phoneCode = phoneCode
                    model.sendAction(PhoneChangeAction.SET_PHONE_CODE, phoneCode)
                }
            }
            7 -> {
                val watcher = target as PhoneChangeSessionWatcher
                val session = value as SessionController
                val state = session.state
                val filter = ObservableFilter(state, PhoneChangeSessionPredicate(watcher, 0))
                // This branch follows the same shape as key 3, with phone-change predicates,
                // mapper and consumer.
                val map = ObservableMap(filter, MultiMapper(14))
                val filter1 = ObservableFilter(map, CasePredicate(1))
                val filter2 = ObservableFilter(filter1, PhoneChangeSessionPredicate(watcher, 1))
                val disposables = arrayOf<Disposable>(ObservableElementAtMaybe(filter2, 0L).subscribe(PhoneChangeSessionConsumer(watcher, 1)))
                watcher.subscriptions.addAll(*disposables)
            }
            8 -> (target as EventRelay).order = value as Order?
            9 -> {
                // The handler is read as an OwnedComponent so that its owner can be reached and
                // cast to the text screen.
                val handler: OwnedComponent = target as TextInputHandler
                val text = value as String
                // The text is cut to at most 300 characters. A 450-character string keeps its
                // first 300 characters, and a 20-character string is passed whole.
                val trimmed = text.substring(0, minOf(300, text.length))
                (handler.owner as TextScreen).input.setText(trimmed)
            }
            10 -> {
                val action: ValueAction = target as OpenUrlAction
                val view = value as IntegrationView
                // The action's payload must be a non-null String, and the view must be the custom
                // integration activity, or the casts throw.
                val url = action.payload as String
                val activity = view as CustomIntegrationActivity
                UrlOpener.open(activity, url)
            }
            // Only the order carried by the update is pushed to the stream; its other fields are
            // dropped here.
            11 -> (target as OrderStream).orders.onNext((value as OrderUpdate).order)
            12 -> {
                val presenter = (target as ScreenView).presenter
                // Without a presenter the click is not recorded anywhere.
                if (presenter != null) {
                    (presenter.hub as ScreenHub).clicks.onNext(Click)
                }
            }
            // Here the target itself is the routine, and the value is ignored.
            13 -> (target as () -> Any?).invoke()
            14 -> {
                val forwarder = target as BalanceForwarder
                val balance = value as Balance
                // The listener is read once, so a null listener means this balance is simply not
                // delivered.
                val listener = forwarder.listener
                listener?.accept(balance)
            }
            15 -> {
                val activity = target as DocumentsActivity
                val balance = value as Balance
                val deferred = activity.deferredConsumer.value as DeferredConsumer
                val consumer = deferred.consumer
                // When a consumer is attached, the balance goes straight to it and any pending one
                // is cleared. Otherwise it becomes the pending balance, replacing an earlier
                // unsent one, so only the latest balance waits.
                if (consumer != null) {
                    consumer.accept(balance)
                    deferred.pending = null
                } else {
                    deferred.pending = balance
                }
            }
            16 -> (target as TextEditor).text = value as String?
            17 -> {
                val manager = target as NotificationManager
                val notification = value as StatusBarNotification
                // The notification is cancelled by the tag and id it was posted with, since both
                // identify it to the manager.
                manager.cancel(notification.tag, notification.id)
            }
            // The Long is shown in plain decimal form, so 42 becomes "42" and -7 becomes "-7".
            18 -> (target as TextValue).setValue((value as Long).toString())
            // A map controller's overlay leaves its store when it is released.
            19 -> if (target is store.OverlayStore) target.remove(value as app.map.overlay.Releasable) else {
                // Any target that is not an OverlayStore must be a ScreenHub, and the value must
                // then be a ScreenHubListener.
                val hub: ValueHub = target as ScreenHub
                val listener: ValueListener = value as ScreenHubListener
                (hub.listeners as MutableSet<Any?>).add(listener)
                val current = hub.value
                // The listener is added to the hub's set and is given the current value at once.
                // A null current value is not delivered.
                if (current != null) {
                    listener.onValue(current)
                }
            }
            20 -> {}
            // The offer state's source is replaced outright, and a null clears it.
            21 -> (target as OfferState).source = value as OfferSource?
            22 -> {
                val flow: ChildPresenter = target as RegistrationFlow
                val index = value as Int
                // Unlike key 1, keys 22 to 24 take the transition from the registration screen
                // instead of computing it from page counts.
                val transition = (flow.screen as RegistrationScreen).transition
                flow.logCall("showDocumentsPage", index, transition)
                // The flow's navigator is used as an ActivityNavigator here, while keys 23 and 24
                // cast the same navigator to DriverActivityNavigator.
                val navigator = flow.navigator() as DriverNavigator
                (navigator as ActivityNavigator).open(DocumentsActivity::class.java, index, transition)
            }
            23 -> {
                val flow: ChildPresenter = target as RegistrationFlow
                val index = value as Int
                val transition = (flow.screen as RegistrationScreen).transition
                flow.logCall("showRegistrationCompletePage", index, transition)
                val navigator = flow.navigator() as DriverNavigator
                (navigator as DriverActivityNavigator).open(DriverRegistrationCompletedActivity::class.java, index, transition)
            }
            24 -> {
                // Unlike keys 22 and 23, no call is logged before the vehicle-info page is opened.
                val flow: ChildPresenter = target as RegistrationFlow
                val index = value as Int
                val transition = (flow.screen as RegistrationScreen).transition
                val navigator = flow.navigator() as DriverNavigator
                (navigator as DriverActivityNavigator).open(DriverVehicleInfoActivity::class.java, index, transition)
            }
            25 -> {
                val action: ValueAction = target as OpenLinkAction
                val launcher = value as UrlLauncher
                val url = action.payload as String?
                if (TextChecks.isValid(url)) {
                    val contextLauncher = launcher as ContextUrlLauncher
                    UrlOpener.open(contextLauncher.context, url!!)
                }
            }
            26 -> {
                val action: ValueAction = target as BalanceDialogAction
                val view = value as BalanceView
                // Keys 26 and 27 pass the payload as possibly null dialog content to the view,
                // which must also be a DialogHost.
                val content = action.payload as DialogContent?
                (view as DialogHost).show(content)
            }
            27 -> {
                val action: ValueAction = target as VehicleDialogAction
                val view = value as VehicleView
                val content = action.payload as DialogContent?
                (view as DialogHost).show(content)
            }
            // Driver updates receive the bare order, as in key 11, but through the radar service's
            // own subject.
            28 -> (target as RadarService).driverUpdates.onNext((value as OrderUpdate).order)
            else -> {
                val relay = target as OfferEventRelay
                val update = value as OrderUpdate
                val order = update.order
                // Statuses 1 to 6 map to outcomes, for example 2 gives ANOTHER_WIN. Any other
                // status, such as 0 or 7, gives a null outcome.
                val outcome = when (update.status) {
                    1 -> OfferOutcome.OFFER_WIN
                    2 -> OfferOutcome.ANOTHER_WIN
                    3 -> OfferOutcome.ORDER_CANCELLED
                    4 -> OfferOutcome.DRIVER_REJECTED
                    5 -> OfferOutcome.UNASSIGNED_BY_DISPATCHER
                    6 -> OfferOutcome.ORDER_HAS_CHANGED
                    else -> null
                }
                // An outcome is emitted for every update, including ones whose status produced a
                // null outcome, and each is paired with its order.
                relay.offerResponses.onNext(OrderOutcome(order, outcome))
            }
        }
    }
}
