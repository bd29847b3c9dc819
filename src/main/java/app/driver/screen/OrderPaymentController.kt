/*
 * Runs the driver's payment screen for one tracked order. It reads costs, details and status from
 * the OrderTracker, derives totals, discount, extra cost and payment options, and pushes each one
 * to the view through setProperty. The constructor fills the display and picks the first
 * PaymentState through advanceState. Unless read-only, it also subscribes to screen,
 * payment-status, price and balance events, and it may confirm the price by itself. User actions
 * reach handleEvent and become confirm, reject or pay requests; each request shows progress until
 * a FinishAction ends it. Payments are kept in the UI context's pendingPayments holder, keyed by
 * order id, so a later controller for the same order reuses a running payment instead of sending
 * it again.
 */
package app.driver.screen

import android.widget.Toast

import checks.Checks

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity

import common.Holder

import controller.BaseController
import controller.EventMapper

import costentries.CostEntriesCall

import costtype.CostType

import app.di.provider.ServiceComponent

import disposal.SafeDispose

import flowfilters.OrderFlowFilter

import icons.IconProvider

import interaction.ItemHandler
import interaction.PaymentInteractor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Collections
import java.util.concurrent.TimeUnit

import logs.Logs

import api.payment.Channel
import api.payment.Currency
import api.payment.Money
import api.payment.Payment
import model.PaymentMethod
import api.payment.PaymentStatus

import money.MoneyMath

import orderfilters.OrderIdFilter

import ordertracking.OrderTracker

import paymentdi.PaymentModule

import paymentevents.PaymentEvent
import paymentevents.PaymentEventType
import paymentevents.RetryChoice

import paymentui.DeliveryInfo
import paymentui.ExtraCostInfo
import paymentui.OrderDetailsInfo
import paymentui.PaymentProperty
import paymentui.PaymentStatusInfo
import paymentui.PaymentTitle
import paymentui.PaymentTypeInfo

import paymentusecase.PaymentUseCase
import paymentusecase.UseCaseCall
import paymentusecase.UseCaseFallback
import paymentusecase.UseCaseMapper

import pricing.PriceCalculator
import pricing.StatusSets

import proto.CardSettings
import proto.ConfirmPriceRequest
import proto.ManualPaymentMode
import app.protobuf.schema.TripSummary
import app.protobuf.schema.OrderStatus
import proto.PayRequest
import proto.PricingMode
import proto.RejectPriceRequest
import proto.RejectReason

import receipt.PaidItem

import rxsupport.CommonAction
import rxsupport.LoggerConsumer

import rxtime.ClearAction
import rxtime.TimeoutSource

import screens.Screen
import screens.ScreenArgs
import screens.ScreenEvent

import text.StringChecks

import transport.Connection

import uicontext.PaymentUiContext

import viewstate.StateFactory

/**
 * With readOnly, the screen opens in the PAID stage, registers no event subscriptions and never
 * allows a total change; cacheHolder is passed on to BaseController.
 */
class OrderPaymentController(cacheHolder: Holder, orderFlow: OrderTracker, readOnly: Boolean) :
    BaseController(cacheHolder), app.account.ChildController {
    /**
     * The non-read-only path of init reads interactor.service, so injectDependencies must have
     * assigned this first, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: PaymentInteractor
    lateinit var paymentUseCase: PaymentUseCase
    /**
     * Holds the currency used for fare counting in onStart and for cost-entry loading.
     * updateCardSource sets it, and it stays null while pricing is DISABLED and the total cannot
     * change.
     */
    @JvmField var paymentConfig: Currency? = null
    /**
     * Records the last cost kind chosen in handleEvent: TOTAL for event 1, EXTRA for event 2.
     */
    @JvmField var costType: CostType? = null
    /**
     * Set to true when a price rejection is sent from handleEvent case 8.
     */
    @JvmField var isConfirming = false
    /**
     * Toggled by event 0. Together with the PAID stage, it decides whether updateOrderDetails
     * sends the extended details.
     */
    var showExtendedDetails = false
    /**
     * The screen stage. advanceState only moves it forward, and updatePaymentUi reads it to choose
     * what the view shows.
     */
    var state: PaymentState = PaymentState.INITIAL

    /** Set by the Rx callbacks before refreshScreen: FinishAction sets 1, DriverStateConsumer 3. */
    @JvmField var screenState = 0

    @JvmField val orderFlow: OrderTracker = orderFlow
    /**
     * Cached costs of the order. It is null until costs exist, and several methods use !! on it,
     * so they require onStart or init to have filled it.
     */
    @JvmField var orderState: TripSummary? = null

    /**
     * If true, the driver may change the order total cost.
     */
    val allowTotalChange: Boolean

    init {
        // Costs are cached first because the update calls below read orderState.
        orderState = orderFlow.order.costs

        stateFactory = StateFactory(18)

        val details = orderFlow.order.details
        // Example: extra cost allowed, pricing DISABLED and not read-only gives true. Any other
        // pricing mode, or readOnly, gives false.
        allowTotalChange =
            details.extraCostAllowed && details.pricingMode == PricingMode.DISABLED && !readOnly
        // These run while state is still INITIAL, so the first order details are extended only if
        // showExtendedDetails is already set.
        updateCostDisplay()
        updateDiscount()
        updateExtraCost()
        updateOrderDetails()
        // A delivery total is looked for in the extra details JSON, either at the top level or
        // inside its orderExtraDetails object.
        val additional = orderFlow.order.extras.extraDetailsJson
        var logisticsPrice: String?
        if (!StringChecks.isEmpty(additional)) {
            try {
                // The total may be nested in an "orderExtraDetails" object
                var extraDetails = V6.c_2(additional)
                if (extraDetails.a.containsKey("orderExtraDetails")) {
                    val info = extraDetails.a("orderExtraDetails")
                    if (info !is V6.c_2) {
                        throw V6.b_2("JSONObject[" + V6.c_2.k("orderExtraDetails") + "] is not a JSONObject.")
                    }
                    extraDetails = info
                }
                logisticsPrice = extraDetails.e("finalTotal")
            } catch (e: V6.b_2) {
                Logs.logger.error(
                    "Deliver JSONException. orderExtraDetails = $additional",
                    e
                )
                logisticsPrice = null
            }
        } else {
            logisticsPrice = null
        }
        // Only a non-empty finalTotal string reaches the view; an empty or missing one leaves the
        // delivery total unset.
        if (StringChecks.isNotEmpty(logisticsPrice)) {
            setProperty(
                PaymentProperty.SET_DELIVERY_TOTAL_COST,
                logisticsPrice
            )
        }
        if (readOnly) {
            // Skipping straight to PAID makes advanceState show the paid title and the
            // informational state.
            this.state = PaymentState.PAID
        } else {
            setProperty(
                PaymentProperty.SHOW_INFORMATIONAL_STATE,
                java.lang.Boolean.FALSE
            )
        }
        advanceState()
        if (readOnly) {
            // Redrawn here because the PAID stage now makes the details extended and takes the
            // actual total's currency from finalPrice.
            updateOrderDetails()
        } else {
            val uiContext = requireUIContext() as PaymentUiContext
            val flow = this.orderFlow
            // The subscriptions cover screen events, payment status events for this order id only,
            // price events filtered by the flow and by ActiveTripPredicate, and balance events
            // filtered by ActiveTripPredicate.
            disposables.addAll(
                uiContext.events.subscribe(DriverStateConsumer(this, 2)),
                interactor.service.paymentStatusEvents
                    .filter(OrderIdFilter(flow.order.id, 3))
                    .map(EventMapper(25))
                    .subscribe(DriverStateConsumer(this, 3)),
                interactor.service.priceEvents()
                    .filter(OrderFlowFilter(flow, 6))
                    .filter(ActiveTripPredicate(this, 0))
                    .subscribe(DriverStateConsumer(this, 4)),
                interactor.balanceEvents()
                    .filter(ActiveTripPredicate(this, 1))
                    .subscribe(DriverStateConsumer(this, 5))
            )
            // A payment request for this order may still be running
            val pending = uiContext.pendingPayments
            // A pending payment stored for a different order id is ignored.
            var pendingUpdate: Completable? = null
            if (pending.first as Channel? == flow.order.id) {
                pendingUpdate = pending.second as Completable?
            }
            if (pendingUpdate != null) {
                // Progress is shown until the pending payment terminates, and FinishAction(this,
                // 2) runs on success or error.
                setProgressVisible(true)
                disposables.addAll(pendingUpdate.doFinally(FinishAction(this, 2)).subscribe())
            }

            // The price is confirmed without any driver action when the order is in review, the
            // driver cannot add extra cost and pricing is not DISABLED.
            if (flow.status == OrderStatus.REVIEW_SUMMARY &&
                !flow.order.details.extraCostAllowed &&
                flow.order.details.pricingMode != PricingMode.DISABLED
            ) {
                val confirmation = confirmTotalCost()
                // On error, the confirmation resumes with a TimeoutSource built from the same
                // Completable and the 180000 ms delay on the computation scheduler.
                disposables.addAll(
                    confirmation.onErrorResumeNext(
                        TimeoutSource(confirmationTimeoutMillis, confirmation, Schedulers.computation(), TimeUnit.MILLISECONDS)
                    ).subscribe()
                )
            }
        }
    }

    /**
     * Moves the stage forward from the order status. INITIAL becomes REVIEW_SUMMARY when the
     * status is REVIEW_SUMMARY and either the total may change or pricing is not DISABLED; it
     * becomes PAYMENT when the status is PAYMENT. REVIEW_SUMMARY becomes PAYMENT, while PAID and
     * PAYMENT never change. Example: status REVIEW_SUMMARY with DISABLED pricing and a fixed total
     * stays INITIAL. Every branch ends in updatePaymentUi.
     */
    fun advanceState() {
        val flow = orderFlow
        when (state) {
            PaymentState.INITIAL -> {
                if (flow.status == OrderStatus.REVIEW_SUMMARY &&
                    (allowTotalChange || flow.order.details.pricingMode != PricingMode.DISABLED)
                ) {
                    state = PaymentState.REVIEW_SUMMARY
                } else if (flow.status == OrderStatus.PAYMENT) {
                    state = PaymentState.PAYMENT
                }
                updatePaymentUi()
            }

            PaymentState.PAID, PaymentState.PAYMENT -> updatePaymentUi()

            PaymentState.REVIEW_SUMMARY -> {
                if (flow.status == OrderStatus.PAYMENT) {
                    state = PaymentState.PAYMENT
                }
                updatePaymentUi()
            }
        }
    }

    /** Redraws the whole payment screen. */
    fun refreshScreen() {
        refreshAll()
    }

    /**
     * Redraws costs, discount, extra cost, payment status, details and stage UI in that order. It
     * does not call advanceState, so the stage itself is left unchanged.
     */
    fun refreshAll() {
        updateCostDisplay()
        updateDiscount()
        updateExtraCost()
        updatePaymentStatus()
        updateOrderDetails()
        updatePaymentUi()
    }

    /**
     * Builds the view model with fixed labels. The extra and discount labels, help and menu start
     * hidden, and the back button gets the ARROW_LEFT icon.
     */
    override fun createScreen(args: ScreenArgs): Screen {
        val screen = PaymentScreen(args)
        val strings = screen.strings()
        val viewModel = screen.viewModel as PaymentViewModel
        viewModel.title.setValue(screen.resources.labels().paymentTitle())
        viewModel.confirmButton.setValue(strings.confirmText())
        viewModel.totalLabel.setValue(strings.totalText())
        viewModel.extraLabel.setValue(strings.extraText())
        viewModel.extraLabel.setVisible(false)
        viewModel.discountLabel.setValue(strings.discountText())
        viewModel.discountLabel.setVisible(false)
        viewModel.backButton.setValue((screen.icons as IconProvider).icon("ARROW_LEFT"))
        viewModel.helpButton.setVisible(false)
        viewModel.menuButton.setVisible(false)
        viewModel.actionList.setHandler(
            ItemHandler(5)
        )
        return screen
    }

    /**
     * Dispatches on the PaymentEventType ordinal, so reordering that enum changes which branch
     * runs. Only cases 1 and 2 fall through to loadCostEntries; every other case returns early.
     */
    override fun handleEvent(event: ScreenEvent) {
        val paymentEvent = event as PaymentEvent
        val payload = paymentEvent.payload
        val type: CostType
        val total: Money?
        when ((paymentEvent.type as PaymentEventType).ordinal) {
            0 -> {
                val extended = payload as Boolean
                showExtendedDetails = extended
                setProperty(
                    PaymentProperty.SHOW_EXTENDED_DETAILS,
                    extended
                )
                updateOrderDetails()
                return
            }

            1 -> {
                type = CostType.TOTAL
                costType = type
                // This may be null while costs are not loaded, and loadCostEntries then receives a
                // null total.
                total = currentTotal()
            }

            2 -> {
                type = CostType.EXTRA
                costType = type
                // Throws a NullPointerException if costs were never loaded.
                total = orderState!!.extraCost
            }

            3 -> {
                // Errors from the confirmation are only logged through LoggerConsumer.
                disposables.addAll(
                    confirmTotalCost().subscribe(
                        CommonAction(6),
                        LoggerConsumer(logger, 21)
                    )
                )
                return
            }

            4 -> {
                sendCommand(PaymentProperty.REQUEST_SHOW_REPORT)
                return
            }

            5 -> {
                finish()
                return
            }

            6 -> {
                // With giveChange set, the view is first asked to handle change instead of paying
                // in cash at once.
                if (orderFlow.order.giveChange) {
                    sendCommand(PaymentProperty.REQUEST_GIVE_CHANGE)
                } else {
                    payWith(PaymentMethod.CASH)
                }
                return
            }

            7 -> {
                payWith(PaymentMethod.TERMINAL)
                return
            }

            8 -> {
                // A RetryChoice with ordinal 1 rejects as WRONG_PRICE; any other choice rejects as
                // NO_FUNDS.
                val reason =
                    if ((payload as RetryChoice).ordinal != 1) RejectReason.NO_FUNDS else RejectReason.WRONG_PRICE
                isConfirming = true
                setProgressVisible(true)
                val request = RejectPriceRequest()
                request.orderId = orderFlow.order.id
                request.reason = reason
                // FinishAction(this, 0) handles completion and DriverStateConsumer(this, 0)
                // handles the error.
                disposables.addAll(
                    (interactor.service.api.connection as Connection).channel.send(request)
                        .subscribe(FinishAction(this, 0), DriverStateConsumer(this, 0))
                )
                return
            }

            9 -> {
                payWith(PaymentMethod.CASH)
                return
            }

            10 -> {
                val useCase = paymentUseCase
                val maybe = useCase.executor.runMaybe(
                    this,
                    UseCaseCall(useCase, orderFlow, 0),
                    UseCaseFallback(useCase, 6)
                )
                // The use-case result is mapped, filtered and handed to DriverStateConsumer(this,
                // 6).
                disposables.addAll(
                    maybe
                        .map(UseCaseMapper<Any>(0))
                        .filter(UseCaseMapper<Any>(0))
                        .subscribe(DriverStateConsumer(this, 6))
                )
                return
            }

            else -> return
        }
        // Reached only from cases 1 and 2, so type and total are always assigned here.
        loadCostEntries(type, total)
    }

    override fun onStart() {
        super.onStart()
        // A finished controller is only reported; the start continues anyway.
        if (isFinished) {
            logger.reportException(IllegalStateException("Warning: onStart call for finished controller"))
        }

        val flow = orderFlow
        // Costs are re-read on each start, so changes made to the order since the last start are
        // picked up.
        orderState = flow.order.costs
        // Missing costs are calculated and written back into the order holder, so later
        // order().costs reads see them. On the first start paymentConfig is still null, as
        // updateCardSource runs after this, so the fare is counted in the card settings' currency,
        // the one updateCardSource takes while there is no trip cost.
        if (orderState == null) {
            val costs = flow.computeFare(
                flow.order.batchConfig,
                flow.order.taximeter,
                paymentConfig ?: ((requireUIContext() as PaymentUiContext).cardSettings as CardSettings).currency
            )
            orderState = costs
            flow.order.costs = costs
        }

        // refreshAll runs with the paymentConfig left from the previous start, which is null on
        // the first start, because updateCardSource only sets it afterwards.
        refreshAll()
        updateCardSource()
    }

    override fun shouldUseEmojiLifecycle(): Boolean {
        return false
    }

    override fun injectDependencies(serviceComponent: ServiceComponent) {
        interactor = serviceComponent.interactor()
        val useCase = (serviceComponent.modules as PaymentModule).paymentUseCase()
        // A null use case fails here, before the lateinit field is assigned.
        Checks.requireNonNull(useCase)
        paymentUseCase = useCase
    }

    /**
     * Sends the confirmed total to the server; fails when no tariff cost is available.
     */
    fun confirmTotalCost(): Completable {
        logAction(true, "confirmTotal")

        val flow = orderFlow
        val details = flow.order.details
        var total: Money? = null
        // With DISABLED pricing and no custom tariff, the trip cost is sent. Example: a trip cost
        // with amount 0 fails early with a toast when a view is present; no request is sent and no
        // progress is shown.
        if (details.pricingMode == PricingMode.DISABLED && details.customTariff == null) {
            val tariffCost = orderState!!.tripCost
            if (tariffCost != null) {
                total = tariffCost
            }
            if (total == null || total.amount <= 0L) {
                logger.warning("Driver can't confirm 'null' cost if tariff not available")
                val view = viewHolder.get() as PaymentView?
                if (view != null) {
                    val text = textResources.messages().tariffUnavailable()
                    Toast.makeText(view as DriverPaymentActivity, text, Toast.LENGTH_SHORT).show()
                }
                return Completable.error(RuntimeException("Driver can't confirm 'null' cost if tariff not available"))
            }
        } else {
            // In every other mode the amount is the extra cost, which may be null and is then sent
            // as null.
            val extraCost = orderState?.extraCost
            if (extraCost != null) {
                total = extraCost
            }
        }
        // Progress turns on when the Completable is built, before anyone subscribes to it.
        setProgressVisible(true)
        val request = ConfirmPriceRequest()
        request.orderId = flow.order.id
        request.amount = total
        // Progress is shown before the send, and FinishAction(this, 1) runs on completion or
        // error.
        return (interactor.service.api.connection as Connection).channel.send(request)
            .doFinally(FinishAction(this, 1))
    }

    fun updateReportIssueFlag() {
        // Reporting an issue is allowed only for statuses in StatusSets.reportIssueStatuses.
        val isReviewStatus = StatusSets.reportIssueStatuses.contains(orderFlow.status)
        setProperty(PaymentProperty.ALLOW_REPORT_ISSUE, isReviewStatus)
    }

    /**
     * In REVIEW_SUMMARY this is the review total. In PAYMENT it is the stored total minus the paid
     * amount, since reviewTotal falls back to orderState.totalCost outside review. In other
     * statuses it is the stored total. It is null while costs are not loaded.
     */
    fun currentTotal(): Money? {
        if (orderState == null) return null

        val order = orderFlow
        val status = order.status
        if (status == OrderStatus.REVIEW_SUMMARY) return reviewTotal()

        if (status == OrderStatus.PAYMENT) {
            // Outside review, reviewTotal returns totalCost. Example: totalCost 500 and totalPaid
            // 200 give 300.
            return MoneyMath.subtract(reviewTotal(), order.totalPaid)
        }

        return orderState!!.totalCost
    }

    /**
     * In review, the result is trip cost plus extra cost, minus the promotion discount, then
     * adjusted for the CASH method. Example: 400 + 100 = 500, minus a discount of 50 gives 450
     * before the adjustment. In other statuses it returns the stored totalCost. Both paths throw
     * if orderState is null.
     */
    fun reviewTotal(): Money? {
        val order = orderFlow
        if (order.status == OrderStatus.REVIEW_SUMMARY) {
            val costs = orderState!!
            var reviewTotal = MoneyMath.add(costs.tripCost, costs.extraCost)
            // If MoneyMath.add gives null, the null is returned without applying a discount.
            if (reviewTotal != null) {
                val discounted = MoneyMath.subtract(
                    reviewTotal,
                    PriceCalculator.discount(reviewTotal, order.order.promotion)
                )
                reviewTotal = PriceCalculator.adjustForMethod(order.order.details, discounted, PaymentMethod.CASH)
            }
            return reviewTotal
        }

        return orderState!!.totalCost
    }

    /**
     * Maps each stage to view properties. PAID only sets the title and the informational state and
     * leaves the other properties as they were.
     */
    fun updatePaymentUi() {
        when (state) {
            PaymentState.INITIAL -> {
                updateReportIssueFlag()
                setProperty(
                    PaymentProperty.ALLOW_CONFIRM,
                    java.lang.Boolean.FALSE
                )
                setProperty(
                    PaymentProperty.SET_PAYMENT_METHODS,
                    null
                )
            }

            PaymentState.PAID -> {
                setProperty(PaymentProperty.SET_TITLE, PaymentTitle.PAID)
                setProperty(
                    PaymentProperty.SHOW_INFORMATIONAL_STATE,
                    java.lang.Boolean.TRUE
                )
            }

            PaymentState.PAYMENT -> {
                updateReportIssueFlag()
                setProperty(PaymentProperty.SET_TITLE, PaymentTitle.RECEIPT)
                setProperty(
                    PaymentProperty.ALLOW_CONFIRM,
                    java.lang.Boolean.FALSE
                )
                val details = orderFlow.order.details
                setProperty(
                    PaymentProperty.SET_PAYMENT_METHODS,
                    details?.paymentMethods
                )
                // Payment type info is cleared in PAYMENT, because the method list shown above
                // replaces it.
                setProperty(PaymentProperty.SET_PAYMENT_TYPE_INFO, null)
                // Totals and details are shown when manual payment is allowed on the cash path or
                // the driver may edit the total.
                setProperty(
                    PaymentProperty.SHOW_TOTAL_AND_DETAILS,
                    isManualPaymentAllowed(true) || allowTotalChange
                )
            }

            PaymentState.REVIEW_SUMMARY -> {
                updateReportIssueFlag()
                setProperty(
                    PaymentProperty.ALLOW_CONFIRM,
                    java.lang.Boolean.TRUE
                )

                // Routing payment UI according to order payment settings
                val order = orderFlow
                // The available methods are the order details' methods that also appear in the
                // extras' allowed list.
                val allowed = order.order.extras.paymentMethods
                val availablePM: Set<PaymentMethod?>
                if (allowed != null) {
                    val details = order.order.details
                    val methods = HashSet<PaymentMethod?>(if (details != null) details.paymentMethods else null)
                    methods.retainAll(allowed)
                    availablePM = methods
                } else {
                    // A missing allowed list is reported, and it leaves an empty set, which leads
                    // to MANUAL_PAYMENT.
                    logger.reportException(IllegalArgumentException("Order details don't have payment methods."))
                    availablePM = Collections.emptySet()
                }
                // Priority order: company (third party or corporate) over card, over terminal,
                // over wallet, then manual. Example: {CASH, CREDIT_CARD} gives CARD_PAYMENT, and
                // {CASH} gives MANUAL_PAYMENT.
                setProperty(
                    PaymentProperty.SET_PAYMENT_TYPE_INFO,
                    if (availablePM.contains(PaymentMethod.THIRD_PARTY) || availablePM.contains(
                            PaymentMethod.CORPORATE_ACCOUNT
                        )
                    ) PaymentTypeInfo.COMPANY_PAYMENT else (if (availablePM.contains(
                            PaymentMethod.CREDIT_CARD
                        )
                    ) PaymentTypeInfo.CARD_PAYMENT else (if (availablePM.contains(PaymentMethod.TERMINAL)) PaymentTypeInfo.TERMINAL_PAYMENT else (if (availablePM.contains(
                            PaymentMethod.WALLET
                        )
                    ) PaymentTypeInfo.WALLET_PAYMENT else PaymentTypeInfo.MANUAL_PAYMENT)))
                )
                // The title depends only on whether the driver may set the total.
                setProperty(
                    PaymentProperty.SET_TITLE,
                    if (allowTotalChange) PaymentTitle.SET_TOTAL else PaymentTitle.CHANGE_COST
                )
                setProperty(
                    PaymentProperty.SHOW_TOTAL_AND_DETAILS,
                    isManualPaymentAllowed(false) || allowTotalChange
                )
            }
        }
    }

    /**
     * Pays only in the PAYMENT status, for the amount still due. Example: totalCost 1000 with 300
     * already paid sends 700.
     */
    fun payWith(method: PaymentMethod) {
        val flow = orderFlow
        if (flow.status == OrderStatus.PAYMENT) {
            val userTotal =
                MoneyMath.subtract(orderState!!.totalCost, flow.totalPaid)

            val uiContext = requireUIContext() as PaymentUiContext
            val orderId = flow.order.id
            val pendingUpdate = uiContext.pendingPayments
            // A payment still pending for this order is reused, so a repeat tap sends no second
            // request.
            var confirmation: Completable? =
                if (pendingUpdate.first as Channel? != orderId) null else pendingUpdate.second as Completable?
            if (confirmation == null) {
                val request = PayRequest()
                request.orderId = orderId
                request.method = method
                request.amount = userTotal
                val payment = uiContext.pay(request)
                // Replace the pending payment with a cached, already subscribed one
                SafeDispose.dispose(pendingUpdate.third as Disposable?)
                pendingUpdate.first = orderId
                // cache() lets later subscribers share one request. Subscribing here at once keeps
                // the payment running under the holder rather than under this controller's
                // disposables.
                val cached = payment.doFinally(ClearAction(pendingUpdate, 7)).cache()
                pendingUpdate.second = cached
                pendingUpdate.third = cached.subscribe()
                confirmation = pendingUpdate.second as Completable
            }
            // Progress stays visible until FinishAction(this, 2) runs on completion or error.
            setProgressVisible(true)
            disposables.addAll(
                confirmation
                    .doFinally(FinishAction(this, 2))
                    .subscribe()
            )
        } else {
            // A payment tapped in any other status is only logged.
            logger.info("Paid with $method clicked before price confirmation. Order status = ${flow.status}")
        }
    }

    fun setProgressVisible(visible: Boolean) {
        setProperty(
            PaymentProperty.SHOW_PROGRESS,
            java.lang.Boolean.valueOf(visible)
        )
    }

    /**
     * Returns true whenever manualPaymentMode is not AT_MANUAL_PAYMENT. Otherwise, the cash path
     * is allowed when CASH or TERMINAL is offered. With CREDIT_CARD offered, the result is true
     * only if some timeline payment was REJECTED. Example: AT_MANUAL_PAYMENT, {CREDIT_CARD} and
     * one rejected payment gives true.
     */
    fun isManualPaymentAllowed(isCash: Boolean): Boolean {
        val order = orderFlow
        if (order.order.details.manualPaymentMode != ManualPaymentMode.AT_MANUAL_PAYMENT) {
            return true
        }
        if (isCash) {
            val details = order.order.details
            val methods = details?.paymentMethods
            if (Checks.contains(PaymentMethod.CASH, methods) || Checks.contains(PaymentMethod.TERMINAL, methods)) {
                return true
            }
        }
        val details = order.order.details
        val methods = details?.paymentMethods
        if (Checks.contains(PaymentMethod.CREDIT_CARD, methods)) {
            return Checks.orEmpty(order.order.timeline.payments)
                .any { payment -> (payment as Payment).status == PaymentStatus.REJECTED }
        }
        return false
    }

    fun loadCostEntries(costType: CostType?, total: Money?) {
        val useCase = paymentUseCase
        val currency = paymentConfig
        // The currency is read from paymentConfig when this is called, so calls made before
        // updateCardSource pass the older value.
        val maybe = useCase.executor.runMaybe(
            this,
            CostEntriesCall(useCase, costType, total, currency, 5),
            UseCaseFallback(useCase, 10)
        )
        disposables.addAll(
            maybe
                .flatMap<Any>(UseCaseMapper(3))
                .subscribe(DriverStateConsumer(this, 1))
        )
    }

    fun fetchPaymentStatus() {
        // Does nothing once the controller's lifecycle is no longer active.
        if (!lifecycle.isActive(this)) {
            return
        }

        val useCase = paymentUseCase
        val completable = useCase.runCompletable(
            this,
            UseCaseCall(useCase, orderFlow, 3),
            UseCaseFallback(useCase, 16)
        )
        // Errors are logged and then turned into completion, so FinishAction(this, 3) runs after
        // both success and failure.
        disposables.addAll(
            completable
                .doOnError(LoggerConsumer(logger, 20))
                .onErrorComplete(Functions.alwaysTrue())
                .subscribe(FinishAction(this, 3))
        )
    }

    fun reportWrongCost(amount: Double) {
        // The wrong amount is recorded in the exception message, and the error dialog is keyed
        // WRONG_COST.
        logger.recordException(Exception("Wrong cost with extra value: $amount"))
        val strings = stringProvider
        showError(
            "WRONG_COST",
            strings.errorTexts().wrongCostTitle(),
            strings.errorTexts().wrongCostMessage()
        )
    }

    /** A cost, or a trip total with the extra cost, outside 0..1E16: reported as a wrong cost. */
    fun showCostOutOfRange(cost: Double) {
        reportWrongCost(cost)
    }

    fun updateCostDisplay() {
        val order = orderFlow
        val details = order.order.details
        val status = order.status
        // Cost changes without dynamic pricing are allowed only in review, with an editable total
        // and no custom tariff.
        val alternativeTotalModeOn = status == OrderStatus.REVIEW_SUMMARY
        val nonDynamicCostChangeAllowed = alternativeTotalModeOn
                && allowTotalChange
                && details.customTariff == null

        // A zero total is hidden while the driver may still change it
        var costDisplay: Money? = currentTotal()
        // Example: a 0 total in that mode is sent as null, so the view shows no amount.
        if (nonDynamicCostChangeAllowed && costDisplay != null && costDisplay.amount == 0L) {
            costDisplay = null
        }
        // The "client should pay" line appears only in the PAYMENT status.
        setProperty(
            PaymentProperty.SHOW_CLIENT_SHOULD_PAY,
            status == OrderStatus.PAYMENT
        )
        setProperty(PaymentProperty.SET_COST_FOR_DISPLAY, costDisplay)

        setProperty(PaymentProperty.ALLOW_CHANGE_TOTAL_COST, nonDynamicCostChangeAllowed)
    }

    fun updateCardSource() {
        val currency: Currency?
        if (orderFlow.order.details.pricingMode == PricingMode.DISABLED && !allowTotalChange) {
            currency = null
        } else {
            // Throws if orderState is null; onStart fills it before calling this.
            val tariffCost = orderState!!.tripCost
            currency = if (tariffCost != null) {
                tariffCost.currency
            } else {
                ((requireUIContext() as PaymentUiContext).cardSettings as CardSettings).currency
            }
        }
        paymentConfig = currency
    }

    fun updateDiscount() {
        val order = orderFlow
        var discount: Money? = null
        // In review, the discount is recomputed from trip plus extra cost. Outside review it is
        // the stored coupon discount, and it is null when neither applies.
        if (order.status == OrderStatus.REVIEW_SUMMARY) {
            // Calculating actual total, and discount
            val costs = orderState
            if (costs != null) {
                val newTotal = MoneyMath.add(costs.tripCost, costs.extraCost)
                discount = PriceCalculator.discount(newTotal, order.order.promotion)
            }
        } else if (order.order.costs != null) {
            // This reads the order holder's costs, not orderState.
            discount = order.order.costs!!.couponDiscount
        }
        setProperty(PaymentProperty.SET_DISCOUNT, discount)
    }

    fun updateExtraCostPermission() {
        val order = orderFlow
        var allowed = false
        // Extra cost is allowed only in review, with dynamic pricing or a custom tariff, and when
        // the order permits extra cost.
        if (order.status == OrderStatus.REVIEW_SUMMARY) {
            val details = order.order.details
            if ((details.pricingMode != PricingMode.DISABLED || details.customTariff != null) &&
                details.extraCostAllowed
            ) {
                allowed = true
            }
        }
        setProperty(
            PaymentProperty.ALLOW_SET_EXTRA_COST,
            allowed
        )
    }

    fun updateExtraCost() {
        val costs = orderState
        val info: ExtraCostInfo
        // The three first arguments mark three cases: no costs, costs without an extra, and an
        // extra that is present.
        if (costs == null) {
            info = ExtraCostInfo(1, null)
        } else {
            val extraCost = costs.extraCost
            info = if (extraCost == null) ExtraCostInfo(2, null) else ExtraCostInfo(3, extraCost)
        }
        setProperty(PaymentProperty.SET_EXTRA_COST, info)
    }

    fun updateOrderDetails() {
        val order = orderFlow
        if (order == null || order.order.details == null) return

        val details = order.order.details
        val extended =
            (showExtendedDetails || state == PaymentState.PAID)
        val route = Holder(details.pickup, details.dropoff, details.stops, 19)

        val actualTotal: Money?
        if (state == PaymentState.PAID) {
            val finalCost = order.finalPrice
            actualTotal = if (finalCost != null) Money(
                details.actualCost,
                finalCost.currency
            ) else null
        } else {
            actualTotal = Money(details.actualCost, paymentConfig)
        }

        val driverPayment = if (orderState != null) java.lang.Long.valueOf(orderState!!.driverPayment) else null
        val costs = orderState
        val reviewTotal = if (costs != null) costs.reviewTotal else null
        val deliveryCost = costs?.deliveryCost
        // Delivery info is built only for a positive delivery cost, with rate 0.0 when the order
        // has no extras.
        val delivery =
            if (costs != null && deliveryCost != null && deliveryCost.amount > 0L) {
                val extras = order.order.extras
                DeliveryInfo(
                    orderState!!.deliveryCost,
                    if (extras != null) extras.deliveryRate else 0.0
                )
            } else null

        val discount = PriceCalculator.hasDiscount(details)

        // Adding payment details
        val payments = ArrayList<PaidItem>()
        // Only payments in the PAID status are listed.
        for (payment in order.paymentsList as ArrayList<Payment>) {
            if (payment.status == PaymentStatus.PAID) {
                payments.add(PaidItem(payment.method, payment.amount))
            }
        }
        // A paid total is shown only once at least one payment is PAID, and it is the reviewTotal
        // value.
        val paid = if (!payments.isEmpty()) reviewTotal() else null
        val surcharge = if (orderState != null) orderState!!.surcharge else null

        setProperty(
            PaymentProperty.SET_ORDER_DETAILS,
            OrderDetailsInfo(
                extended,
                route,
                actualTotal,
                driverPayment,
                reviewTotal,
                delivery,
                order.order.summary,
                orderState?.extraCost,
                discount,
                paid,
                surcharge,
                order.rideState,
                payments
            )
        )
    }

    fun updatePaymentStatus() {
        val order = orderFlow
        val newState = order.status
        // A fully paid order leaves the status unchanged.
        if (newState == OrderStatus.FINISHED_PAID) {
            return
        }

        val total = reviewTotal()
        val paid = order.totalPaid
        if ((total != null || paid != null) && newState == OrderStatus.PAYMENT) {
            // Nothing to show while the paid amount matches the total
            if (total === paid ||
                total != null && paid != null && total.currency === paid.currency && total.amount == paid.amount
            ) {
                return
            }
        }

        val payments = order.order.timeline.payments
        // The last timeline entry is taken as the latest payment, and it is null when the timeline
        // has none.
        var count = if (payments == null) 0 else payments.size
        var lastPayment: Payment? = null
        if (count > 0) {
            val timeline = order.order.timeline
            count--
            val list = timeline.payments
            if (list != null) {
                lastPayment = list[count] as Payment
            }
        }
        setProperty(
            PaymentProperty.SET_PAYMENT_STATUS,
            PaymentStatusInfo(
                lastPayment,
                order.status
            )
        )
    }

    /**
     * Stage of the payment screen.
     */
    enum class PaymentState {
        /**
         * Stays INITIAL until the status is review or payment under the rules in advanceState.
         */
        INITIAL,
        /**
         * Only a read-only controller reaches this stage.
         */
        PAID,
        PAYMENT,
        REVIEW_SUMMARY
    }

    companion object {
        /**
         * 180000 ms, which is 3 minutes, is passed to the TimeoutSource used for the automatic
         * confirmation in init.
         */
        private const val confirmationTimeoutMillis = 180000L
    }
}
