/*
 * Presenter for the confirmation step of a wallet top-up. onStart enables confirming and shows a
 * payment summary; confirm events call startTopUp, which gets payment details from storage or by
 * creating a wallet and then runs the payment. Each payment event goes to handlePaymentResult,
 * which ends with the event, fails, or starts a method-specific follow-up step whose next event
 * comes back through PaymentStatusMapper. The processing flag and completionSubject are shared
 * with the callback classes and with view events.
 */
package app.wallet.topup;

import android.content.Intent;
import android.net.Uri;

import analytics.Analytics;

import api.payment.Channel;
import api.payment.Money;

import app.provider.AppComponentImpl;

import browser.BrowserLauncher;

import app.cache.CacheHolder;

import app.checkout.CheckoutScreen;

import checks.Checks;

import app.orders.SessionController;

import app.di.component.ComponentGraph;

import fawry.FawryPayment;

import flow.PaymentFlowTask;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import mobilemoney.MobileMoneyPayment;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import app.offers.OfferFunctions;

import payment.CardPayment;
import payment.PaymentEvent;
import payment.PaymentMethod;
import payment.PaymentStatus;
import payment.PixPayment;
import payment.RedirectPayment;

import app.payments.PaymentService;

import paymentflow.PaymentAction;
import paymentflow.PaymentProcessor;
import paymentflow.PaymentRequest;

import app.pipeline.SwitchedStep;

import profile.BasePresenter;
import profile.PaymentStep;

import proto.CreateWalletRequest;
import app.protobuf.schema.ThreeDsRequest;

import remote.WalletRemoteSource;

import repository.WalletRepository;

import app.rx.EventMapper;

import screen.ScreenComponent;

import app.di.provider.ServiceComponentImpl;

import session.ConfigUpdateMapper;
import session.SessionOperations;

import states.PresenterStateFactory;

import app.core.MultiStepFunction;

import suppliers.DetailsSupplier;

import topupmodel.PaymentDetails;

import utils.AddressFormatter;

import cards.CardInfo;

import walletactions.WalletAction;
import walletactions.WalletActionType;

import walletui.WalletViewEvent;

import zaincash.ZainCashPayment;

public final class WalletTopUpPresenter extends BasePresenter {
    /**
     * Fixed at construction. It is shown in the summary and sent with the Pix and Fawry top-up
     * requests.
     */
    public final Money amount;
    public final BrowserLauncher browserLauncher;
    public final CardInfo cardInfo;
    public final PaymentDetails paymentDetails;
    public final PaymentProcessor paymentProcessor;
    public final PaymentService paymentService;
    /**
     * True from subscription to the top-up flow until PaymentFlowTask runs WalletTopUpAction
     * selector 0. It drives the ENABLE_CONFIRM emissions.
     */
    public boolean processing;
    public final com.bumptech.glide.h_2 topUpUseCase;
    public Boolean topUpSuccess;
    /**
     * Returned by handlePaymentResult while the view handles a redirect URL. handleEvent completes
     * it when the view reports ordinal 3 or 4.
     */
    public final MaybeSubject completionSubject = MaybeSubject.create();
    public final logging.Logger logger = logging.Logger.forClass(WalletTopUpPresenter.class);

    public WalletTopUpPresenter(CacheHolder cacheHolder, PaymentDetails paymentDetails, CardInfo cardInfo, Money money) {
        super(cacheHolder);
        // getComponent must return a ScreenComponent here, or the cast throws ClassCastException.
        // All services below come from its graph.
        ComponentGraph componentGraph = ((ScreenComponent) getComponent()).graph;
        this.paymentService = componentGraph.createNetworkClient();
        this.topUpUseCase = componentGraph.createRequestBuilder();
        // The provided instance is not kept here
        componentGraph.repositoryProvider.get();
        this.paymentProcessor = new PaymentProcessor(((ServiceComponentImpl) componentGraph.component).provideNonNull());
        this.browserLauncher = (BrowserLauncher) componentGraph.sessionManager.get();
        Checks.checkNotNull(((AppComponentImpl) componentGraph.module).getConfigManager());
        this.paymentDetails = paymentDetails;
        this.cardInfo = cardInfo;
        this.amount = money;
        this.stateFactory = new PresenterStateFactory(12);
    }

    /**
     * Confirms a payment that needs a redirect. A URL that passes isNotEmpty is wrapped in a
     * PaymentStep together with the Completable from confirmThreeDs for the channel; the
     * processor's executor runs it with this presenter, and the outcome is mapped by
     * OfferFunctions(12). Otherwise the returned Maybe fails with IllegalArgumentException.
     */
    public final Maybe handle3dsRedirect(Channel channel, String str) {
        Maybe maybeMap;
        if (AddressFormatter.isNotEmpty(str)) {
            PaymentProcessor paymentProcessor = this.paymentProcessor;
            SessionOperations sessionController = (SessionController) getComponent();
            sessionController.getClass();
            ThreeDsRequest threeDsRequest = new ThreeDsRequest();
            threeDsRequest.channel = channel;
            Completable confirmation = sessionController.confirmThreeDs(threeDsRequest);
            paymentProcessor.getClass();
            PaymentStep paymentStep = new PaymentStep(paymentProcessor, str, confirmation, 6);
            PaymentAction paymentAction = new PaymentAction(paymentProcessor, 10);
            Maybe processed = paymentProcessor.executor.execute(this, paymentStep, paymentAction);
            OfferFunctions offerFunctions = new OfferFunctions(12);
            maybeMap = new MaybeMap(processed, offerFunctions);
        } else {
            maybeMap = Maybe.error(new IllegalArgumentException("3DS url is empty on wallet topUp."));
        }
        return maybeMap;
    }

    /**
     * Chooses the next step from a payment event. A non-rejected RedirectPayment with a URL always
     * waits on completionSubject. Status ordinal 0 succeeds with the event, ordinal 2 fails as a
     * rejection, and ordinals 4 and 7 start a method-specific step. Any other ordinal fails with
     * IllegalArgumentException.
     */
    public final Maybe handlePaymentResult(PaymentEvent paymentEvent, PaymentMethod paymentMethod) {
        if ((paymentEvent instanceof RedirectPayment) && paymentEvent.status != PaymentStatus.REJECTED) {
            String str = ((RedirectPayment) paymentEvent).redirectUrl;
            // With a null URL the event falls through to the status switch like any other.
            if (str != null) {
                emit(WalletViewEvent.SHOW_GOPAY_DIALOG, str);
                // Completed by the view once the redirect has been handled
                return this.completionSubject;
            }
        }
        switch (paymentEvent.status.ordinal()) {
            case 0:
                return Maybe.just(paymentEvent);
            case 2:
                return Maybe.error(new Throwable("Top up payment rejected " + paymentEvent));
            case 4:
                if (paymentMethod == PaymentMethod.BY_STRIPE_APPLE_PAY) {
                    // Waits for the first wallet event on the payment's channel and judges it
                    // again. For any other method, ordinal 4 falls through to the ordinal 7
                    // handling.
                    return observeWallet(paymentEvent.channel).flatMap(new PaymentStatusMapper(this, paymentMethod, 1));
                }
                // falls through
            case 7:
                // Each branch casts the event to the class its method produces, so a mismatch
                // throws ClassCastException. Any method not named here is treated as a
                // CardPayment.
                if (paymentMethod != PaymentMethod.BY_MTN && paymentMethod != PaymentMethod.BY_MPESA) {
                    if (paymentMethod == PaymentMethod.BY_PIX) {
                        PaymentProcessor paymentProcessor = this.paymentProcessor;
                        String str2 = ((PixPayment) paymentEvent).actionUrl;
                        Channel channel = paymentEvent.channel;
                        PaymentDetails paymentDetails = this.paymentDetails;
                        // The Pix and Fawry branches build a top-up request from the wallet
                        // channel, the payment data and the fixed amount, combine it with the
                        // event's URL and channel, and feed the result back through
                        // PaymentStatusMapper.
                        Single o = this.paymentService.requestPixTopUp(paymentDetails.walletChannel, paymentDetails.paymentData, this.amount).map(new EventMapper(9));
                        paymentProcessor.getClass();
                        PaymentRequest paymentRequest = new PaymentRequest(paymentProcessor, str2, channel, o, 1);
                        PaymentAction paymentAction = new PaymentAction(paymentProcessor, 9);
                        return paymentProcessor.executor.execute(this, paymentRequest, paymentAction).flatMap(new OfferFunctions(11)).flatMap(new PaymentStatusMapper(this, paymentMethod, 3));
                    }
                    if (paymentMethod == PaymentMethod.BY_FAWRY) {
                        PaymentProcessor paymentProcessor2 = this.paymentProcessor;
                        String str3 = ((FawryPayment) paymentEvent).redirectUrl;
                        Channel channel2 = paymentEvent.channel;
                        PaymentDetails paymentDetails2 = this.paymentDetails;
                        Single o2 = this.paymentService.requestFawryTopUp(paymentDetails2.walletChannel, paymentDetails2.paymentData, this.amount).map(new EventMapper(10));
                        paymentProcessor2.getClass();
                        PaymentRequest paymentRequest2 = new PaymentRequest(paymentProcessor2, str3, channel2, o2, 0);
                        PaymentAction paymentAction2 = new PaymentAction(paymentProcessor2, 7);
                        return paymentProcessor2.executor.execute(this, paymentRequest2, paymentAction2).flatMap(new OfferFunctions(9)).flatMap(new PaymentStatusMapper(this, paymentMethod, 4));
                    }
                    if (paymentMethod == PaymentMethod.BY_ZAIN_CASH) {
                        String str4 = ((ZainCashPayment) paymentEvent).redirectUrl;
                        // After the redirect is confirmed, ConfirmedPaymentMapper re-observes the
                        // wallet when the result is true and otherwise ends empty.
                        return handle3dsRedirect(paymentEvent.channel, str4).flatMap(new ConfirmedPaymentMapper(this, paymentEvent, paymentMethod, 0));
                    }
                    String str5 = ((CardPayment) paymentEvent).actionUrl;
                    return handle3dsRedirect(paymentEvent.channel, str5).flatMap(new ConfirmedPaymentMapper(this, paymentEvent, paymentMethod, 1));
                }
                PaymentProcessor paymentProcessor3 = this.paymentProcessor;
                // Mobile-money methods run a PaymentStep on the event's redirect URL and channel,
                // then judge the resulting event again.
                String str6 = ((MobileMoneyPayment) paymentEvent).redirectUrl;
                Channel channel3 = paymentEvent.channel;
                paymentProcessor3.getClass();
                PaymentStep paymentStep = new PaymentStep(paymentProcessor3, str6, channel3, 5);
                PaymentAction paymentAction3 = new PaymentAction(paymentProcessor3, 8);
                return paymentProcessor3.executor.execute(this, paymentStep, paymentAction3).flatMap(new OfferFunctions(10)).flatMap(new PaymentStatusMapper(this, paymentMethod, 2));
            default:
                return Maybe.error(new IllegalArgumentException("Unexpected payment status received on wallet topUp: " + paymentEvent.status));
        }
    }

    /**
     * Entry point of a top-up; str is the CVV. For example, a confirm without a CVV for a card
     * whose cvvRequired is set only signals REQUEST_CARD_CVV. The view then sends ordinal 1 with
     * the CVV, which calls this method again with a non-null str.
     */
    public final void startTopUp(String str) {
        CardInfo cardInfo = this.cardInfo;
        if (cardInfo != null && cardInfo.card.cvvRequired && str == null) {
            signal(WalletViewEvent.REQUEST_CARD_CVV);
            return;
        }
        PaymentDetails paymentDetails = this.paymentDetails;
        paymentDetails.getClass();
        // MaybeFromCallable completes empty when the supplier returns null, which switches to the
        // creation path below.
        Maybe storedDetails = new MaybeFromCallable(new DetailsSupplier(paymentDetails, 8));
        Channel ownerChannel = paymentDetails.ownerChannel;
        WalletRepository walletRepository = this.paymentService.gateway.walletRepository;
        CreateWalletRequest createWalletRequest = new CreateWalletRequest();
        createWalletRequest.channel = ownerChannel;
        // The created wallet's result first passes through WalletTopUpConsumer selector 4, which
        // stores the new channel in paymentDetails.
        Single createWallet = ((WalletRemoteSource) walletRepository.source).api.createWallet(createWalletRequest);
        // Falls back to creating a wallet when no stored details are available
        Maybe createdDetails = new SingleFlatMapMaybe(new SingleDoOnSuccess(createWallet, new WalletTopUpConsumer(this, 4)), new EventMapper(8)).doOnSuccess(new ConfigUpdateMapper(paymentDetails, 27));
        // The details, from storage or from creation, then go through SwitchedStep with the CVV
        // and MultiStepFunction to produce the flow's final result.
        Maybe h = new MaybeFlatten(new MaybeFlatten(storedDetails.switchIfEmpty(createdDetails), new SwitchedStep(8, this, str)), new MultiStepFunction(this, 17));
        // Subscription callbacks: onSubscribe sets processing, success logs and closes, an error
        // logs and shows an error, and completion without a value closes for most methods.
        // WalletTopUpAction selector 0, handed to PaymentFlowTask, clears processing. The
        // disposable is kept in subscriptions.
        subscriptions.addAll(new Disposable[]{new PaymentFlowTask(new MaybePeek(h, new WalletTopUpConsumer(this, 1), Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION), new WalletTopUpAction(this, 0)).subscribe(new WalletTopUpConsumer(this, 2), new WalletTopUpConsumer(this, 3), new WalletTopUpAction(this, 1))});
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Brings the confirm control in line with processing, for example when the screen starts
        // again while a flow is still running.
        emit(WalletViewEvent.ENABLE_CONFIRM, !this.processing);
        com.bumptech.glide.h_2 useCase = this.topUpUseCase;
        PaymentDetails paymentDetails = this.paymentDetails;
        // The result of i, an Optional Money, feeds the payment summary through
        // WalletTopUpConsumer selector 0.
        subscriptions.addAll(new Disposable[]{useCase.i(this.amount, this.cardInfo, paymentDetails).subscribe(new WalletTopUpConsumer(this, 0))});
    }

    /**
     * Gives the first wallet update for the channel. With no component the result is empty.
     * BehaviorSubject replays its latest value, so an already matching state resolves at once; if
     * readyState completes without a match, the Maybe completes empty.
     */
    public final Maybe observeWallet(Channel channel) {
        Maybe result;
        SessionController sessionController = (ScreenComponent) getComponent();
        if (sessionController == null) {
            result = MaybeEmpty.INSTANCE;
        } else {
            WalletMatchPredicate walletMatchPredicate = new WalletMatchPredicate(channel, 0);
            BehaviorSubject behaviorSubject = sessionController.readyState;
            behaviorSubject.getClass();
            ObservableFilter observableFilter = new ObservableFilter(behaviorSubject, walletMatchPredicate);
            EventMapper eventMapper = new EventMapper(11);
            result = new ObservableElementAtMaybe(new ObservableMap(observableFilter, eventMapper), 0L);
        }
        return result;
    }

    @Override
    public final UiState createStateMapper(UiContext uiContext) {
        return new CheckoutScreen(uiContext, 5);
    }

    @Override
    public final void handleEvent(UiEvent uiEvent) {
        // The event must be a WalletAction with a WalletActionType. Branches follow the enum
        // ordinal, and ordinals above 4 are ignored.
        WalletAction walletAction = (WalletAction) uiEvent;
        int ordinal = ((WalletActionType) walletAction.type).ordinal();
        if (ordinal == 0) {
            // FALSE marks a close by the user, as distinct from the TRUE set on success.
            this.topUpSuccess = Boolean.FALSE;
            close();
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                MaybeSubject maybeSubject = this.completionSubject;
                if (ordinal == 3) {
                    BrowserLauncher browserLauncher = this.browserLauncher;
                    // Opens the redirect URL from the payload in an external viewer, then
                    // completes completionSubject so the waiting payment chain ends.
                    String str = (String) uiEvent.payload;
                    browserLauncher.getClass();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    intent.addFlags(268435456);
                    AddressFormatter.openIntent(browserLauncher.context, intent, 2131820604);
                    maybeSubject.onComplete();
                    return;
                }
                if (ordinal == 4) {
                    // Completes completionSubject without opening the URL.
                    maybeSubject.onComplete();
                    return;
                }
                return;
            }
            // A confirm with no CVV payload; startTopUp asks for a CVV if the card needs one.
            Analytics.logEvent("Wallet_CardTopupAttempt");
            startTopUp(null);
            return;
        }
        startTopUp((String) walletAction.payload);
    }
}
