/*
 * Drives accepting a job offer and reacting to its status. The constructor subscribes to the
 * repository's offer stream and event subject, both filtered to this job. startPurchase chooses
 * between a renewal dialog, a direct acceptOffer call, or an order flow through requestData whose
 * result becomes a ride update. The results of acceptOffer and findOffer share statusHandler,
 * which maps each status code to a dialog. Every subscription is added to disposables, and
 * subclasses supply onFinishLoading, onFinishSubscription and applyFlag.
 */
package app.driver.booking;

import app.account.OptionalMapper;
import app.bubble.BubbleController;
import app.cache.CacheHolder;
import app.core.DialogButton;
import app.core.DialogResult;
import app.core.RequestFactory;
import app.core.ViewContract;
import app.factories.Patterns;
import app.offers.OfferHandler;
import app.orders3.OrderEventBinder;
import app.orders3.SingleLookup;
import app.protobuf.schema.Pause;
import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import app.screens2.MappingFunction;
import app.services.OverlayService;
import app.util.Clock;
import api.payment.Channel;
import driver.session.DriverSession;
import ordertracking.OfferTracker;
import ordertracking.Trackable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.PublishSubject;

public abstract class SubscriptionPresenter extends DialogPresenter {
    public OfferHandler repository;
    public DriverOrdersRepository orderLoader;
    public Clock navigator;
    /**
     * Set to true by setLoading(true); setLoading(false) leaves it unchanged.
     */
    public boolean creditPending;
    /**
     * True while the requestData branch of startPurchase is running; cleared at the next
     * startPurchase and when the view detaches.
     */
    public boolean switchingInProgress;
    /**
     * One handler shared by the findOffer and acceptOffer successes, so both go through the same
     * status dialogs.
     */
    public final StateConsumer statusHandler = new StateConsumer(this, 5);
    public final OverlayService viewModel = (OverlayService) appComponent.overlayModule.overlayServiceProvider.get();

    public SubscriptionPresenter(CacheHolder cacheHolder, OfferTracker offerTracker) {
        super(cacheHolder, offerTracker);
        DriverSession driverSession = (DriverSession) getSession();
        Observable observable = this.repository.observeOffers();
        // Offer updates for this job go to onRetry through consumer 6.
        Disposable disposableSubscribe = new ObservableFilter(observable, new PresenterPredicate(this, 0)).subscribe(new StateConsumer(this, 6));
        PublishSubject publishSubject = this.repository.getEvents();
        // Events for this job go to handleRenewalType through consumer 7.
        disposables.addAll(disposableSubscribe, new ObservableFilter(publishSubject, new PresenterPredicate(this, 1)).subscribe(new StateConsumer(this, 7)));
    }

    @Override
    public void onDialogResult(String str, DialogButton dialogButton, DialogResult dialogResult) {
        super.onDialogResult(str, dialogButton, dialogResult);
        if (str.equals("addCreditDialog")) {
            // Only the primary button starts the order flow; any button then retries a job-gone
            // dialog that could not be shown earlier.
            if (dialogButton == this.primaryUser) {
                DriverOrdersRepository driverOrdersRepository = this.orderLoader;
                disposables.addAll(driverOrdersRepository.startFlow(this, Patterns.create(driverOrdersRepository, driverOrdersRepository, 0), new ActivityLauncher(driverOrdersRepository, 8)).subscribe());
            }
            if (this.awaitingDialog) {
                this.awaitingDialog = !showErrorDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls setLoading(true), which also refreshes the bubble.
        setLoading(true);
    }

    @Override
    public final void onStart(ViewContract viewContract) {
        RequestFactory requestFactory = (RequestFactory) viewContract;
        handleSuccess(requestFactory);
    }

    @Override
    public final void onStop(ViewContract viewContract) {
        RequestFactory requestFactory = (RequestFactory) viewContract;
        handleFailure(requestFactory);
    }

    @Override
    public final void handleSuccess(RequestFactory requestFactory) {
        super.handleSuccess(requestFactory);
        onFinishLoading();
    }

    @Override
    public final void handleFailure(RequestFactory requestFactory) {
        super.handleFailure(requestFactory);
        // Detaching the view ends any switch started by startPurchase.
        this.switchingInProgress = false;
    }

    @Override
    public final boolean showErrorDialog() {
        // The switching dialog is removed before the job-gone dialog is shown.
        dismissDialog("switchingSubscriptionDialog");
        return super.showErrorDialog();
    }

    public final void startPurchase() {
        this.switchingInProgress = false;
        OfferTracker offerTracker = (OfferTracker) this.jobInfo;
        // Order of checks: a price value means a renewal decision; otherwise a scheduled job or
        // one with a pickup time is accepted directly; anything else starts the order flow.
        if (offerTracker.price != null) {
            handleRenewalType(offerTracker);
        } else if (offerTracker.isScheduled() || offerTracker.getPickupTime() != null) {
            Single singleAcceptOffer = this.repository.acceptOffer(offerTracker);
            StateConsumer stateConsumer = this.statusHandler;
            disposables.addAll(singleAcceptOffer.subscribe(stateConsumer, new StateConsumer(this, 4)));
            // Flags are applied right away, before the acceptOffer result arrives.
            updateDialogFlags();
        } else {
            this.switchingInProgress = true;
            requestData();
        }
    }

    public final void handleRenewalType(OfferTracker offerTracker) {
        setLoading(true);
        Pause pause = offerTracker.price;
        if (pause != null) {
            // Ordinal 1 yields dialog type 2 and ordinal 2 yields type 1; a null price or any
            // other ordinal closes the screen.
            int iOrdinal = pause.ordinal();
            if (iOrdinal == 1) {
                setDialogType(2);
                return;
            } else if (iOrdinal == 2) {
                setDialogType(1);
                return;
            }
        }
        close();
    }

    public void onRetry(OfferTracker offerTracker) {
        // The emitted tracker is not read; only the subclass hooks run.
        onFinishSubscription();
        onFinishLoading();
    }

    public abstract void onFinishSubscription();

    public final void requestData() {
        // Nothing starts when the screen is inactive or has no job.
        if (!isActive() || this.jobInfo == null) {
            return;
        }
        DriverOrdersRepository driverOrdersRepository = this.orderLoader;
        // MaybeMapOptional emits only when MappingFunction returns a present Optional, so an empty
        // flow result never reaches consumer 0 and no ride update runs.
        disposables.addAll(new MaybeMapOptional(driverOrdersRepository.flows.startForResult(this, Patterns.create(driverOrdersRepository, driverOrdersRepository, 1), new ActivityLauncher(driverOrdersRepository, 13)), new MappingFunction(5)).subscribe(new StateConsumer(this, 0)));
    }

    public final void setLoading(boolean z) {
        if (z) {
            this.creditPending = true;
        }
        BubbleController bubbleController = (BubbleController) this.viewModel;
        bubbleController.refresh();
    }

    public abstract void onFinishLoading();

    public final void loadStatus() {
        OfferTracker offerTracker = (OfferTracker) this.jobInfo;
        applyFlag(offerTracker.confirmed);
        // The offer lookup goes to the shared status handler, and its error goes to consumer 1.
        Disposable disposableSubscribe = this.repository.findOffer(offerTracker).subscribe(this.statusHandler, new StateConsumer(this, 1));
        OfferHandler offerHandler = this.repository;
        Channel channel = offerTracker.getRideKey();
        OrderEventBinder orderEventBinder = (OrderEventBinder) offerHandler.host;
        // MaybeFromCallable completes empty when the lookup returns null; otherwise the result is
        // flattened through OptionalMapper, a success closes the screen through consumer 2, and an
        // error goes to consumer 3.
        MaybeFromCallable maybeFromCallable = new MaybeFromCallable(new SingleLookup(orderEventBinder, channel, 0));
        OptionalMapper optionalMapper = new OptionalMapper(9);
        disposables.addAll(disposableSubscribe, new MaybeFlatten(maybeFromCallable, optionalMapper).subscribe(new StateConsumer(this, 2), new StateConsumer(this, 3)));
    }

    public final void updateDialogFlags() {
        Trackable trackable = this.jobInfo;
        applyFlag(((OfferTracker) trackable).confirmed);
        // dialogDismissed is always the inverse of the confirmed flag passed to applyFlag.
        setDismissed(!((OfferTracker) trackable).confirmed);
    }
}
