/*
 * Drives the amount screen of a wallet top-up for the PaymentMethod held in topUpRequest. onStart
 * subscribes to the wallet balance and the account balance, then starts a method-specific flow
 * that loads the card, minimum amount and account details. Results arrive in TopUpResultConsumer
 * and lookups run through TopUpResultMapper, each instance picking its branch by a kind number.
 * onContinue runs a processor step for the chosen method and, when that step passes its filter,
 * restarts the method's flow; submitTopUp sends the amount and card and closes on the outcome.
 * Every subscription made here is added to the inherited subscriptions.
 */
package app.wallet.topup;

import app.driver.status.DispatchFunction;

import app.driver.rx.DeferredLookupObserver;
import app.driver.rx.ScopedCacheObserver;
import app.driver.rx.SettingsProvider;
import app.driver.rx.StoredCardSource;
import app.driver.rx.ZainCashSource;

import app.payments.CardMaybeMapper;
import app.payments.CandidateResolver;
import app.payments.ConfigClient;
import app.payments.FlagMaybeMapper;
import app.payments.OptionalAccountMapper;
import app.payments.PaymentMaybeMapper;
import app.payments.PaymentService;
import app.payments.SingleOptionalMapper;
import app.payments.ZainCashMaybeMapper;

import app.payment.ResultMapper;

import app.chat.state.ChatSubjectHolder;
import app.chat.state.MessageStore;

import app.offers.OfferFunctions;

import app.provider.AppComponentImpl;

import app.di.component.ComponentGraph;
import app.di.provider.ServiceComponentImpl;

import actions.SubmitTopUpAction;

import app.cache.CacheHolder;

import request.PaymentDetails;
import request.PaymentMethodSource;

import processing.PaymentAction;
import processing.PaymentProcessor;

import presentation.PaymentCallable;

import screen.ScreenComponent;

import checks.Checks;

import candidates.CandidateStore;

import balance.BalanceRepository;

import convert.AddressFormatter;

import ui.UiContext;

import viewstate.ViewStateFactory;

import messaging.MessageTarget;

import analytics.Analytics;

import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;

import cards.CardInfo;

import viewevent.AmountViewEvent;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import java.util.ArrayList;
import java.util.Collection;

import model.PaymentChannel;
import model.PaymentMethod;

/**
 * cardInfo, amount, minimumAmount and currencyRequested are inherited fields. TopUpResultConsumer
 * writes them, and onAmountChanged and submitTopUp read them.
 */
public final class TopUpPresenter extends BaseTopUpPresenter {
	/**
	 * Picks the card to show from the request's card list; its store also supplies the message
	 * store whose updates trigger that pick in onStart.
	 */
	public final CandidateResolver cardRepository;
	public final BalanceRepository balanceRepository;
	/**
	 * Its client's holder supplies the stream that ends up as SHOW_BALANCE.
	 */
	public final PaymentService methodsRepository;
	/**
	 * Turns amount, card and request into the stream behind SHOW_FEE; see onAmountChanged.
	 */
	public final com.bumptech.glide.h_2 summaryProvider;
	/**
	 * Each ConfigClient serves one payment method. Its mapper turns the method's channel entry
	 * into a minimum amount. For PIX, mobile wallets and Fawry, its source also looks up the
	 * account details shown on screen.
	 */
	public final ConfigClient applePayHandler;
	public final ConfigClient pixHandler;
	public final ConfigClient mobileWalletHandler;
	public final ConfigClient gopayHandler;
	public final ConfigClient zainCashHandler;
	public final ConfigClient fawryHandler;
	/**
	 * The same processor runs the continue steps, card selection and the final submission.
	 */
	public final PaymentProcessor topUpUseCase;
	/**
	 * Supplies the method, currency, balance and account channels and the per-channel method
	 * source that every flow reads.
	 */
	public final PaymentDetails topUpRequest;
	/** The balance of the request's account channel; null until loaded or when there is none. */
	public Money accountAmount;

	/**
	 * Builds every collaborator from the screen component's graph. Of all methods, only BY_CARD is
	 * logged to analytics here.
	 */
	public TopUpPresenter(CacheHolder holder, PaymentDetails topUpRequest) {
		super(holder);
		ComponentGraph component = ((ScreenComponent)getScreenComponent()).graph;
		ServiceComponentImpl graphModule = (ServiceComponentImpl) component.component;
		UiContext metricsRecorder = ((AppComponentImpl) component.module).getMetricsRecorder();
		Checks.checkNotNull(metricsRecorder);
		new ViewStateFactory(metricsRecorder, 7);
		CandidateResolver resolver = new CandidateResolver((CandidateStore)component.cardStoreProvider.get());
		this.cardRepository = resolver;
		this.balanceRepository = component.createSessionState();
		this.methodsRepository = component.createNetworkClient();
		this.summaryProvider = component.createRequestBuilder();
		ConfigClient applePayClient = new ConfigClient((SettingsProvider)component.later.get(), 0);
		this.applePayHandler = applePayClient;
		this.pixHandler = component.createPreferences();
		ConfigClient mobileWalletClient = new ConfigClient((ScopedCacheObserver)component.clockSession.get(), 2);
		this.mobileWalletHandler = mobileWalletClient;
		ConfigClient gopayClient = new ConfigClient((DeferredLookupObserver)component.errorSession.get(), 3);
		this.gopayHandler = gopayClient;
		ConfigClient zainCashClient = new ConfigClient((ZainCashSource)component.stateSession.get(), 5);
		this.zainCashHandler = zainCashClient;
		ConfigClient fawryClient = component.createScheduler();
		this.fawryHandler = fawryClient;
		// One processor instance is shared by onContinue, submitTopUp and TopUpResultMapper kinds
		// 1 to 4.
		PaymentProcessor processor = new PaymentProcessor(graphModule.provideNonNull());
		this.topUpUseCase = processor;
		this.topUpRequest = topUpRequest;
		if(topUpRequest.method == PaymentMethod.BY_CARD) {
			Analytics.logEvent("Wallet_CardTopupChosen");
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// The view gets the back-button style and button label first, then SET_TOP_UP_TYPE before
		// method-specific events such as SHOW_CARD or HIDE_CARD. Balances are shown whenever their
		// streams emit.
		AmountViewEvent showBackAsCross = AmountViewEvent.SHOW_BACK_AS_CROSS;
		emit(showBackAsCross, Boolean.TRUE);
		AmountViewEvent showContinue = AmountViewEvent.SET_CONTINUE_BUTTON_TEXT;
		emit(showContinue, app.checks.Checks.translationsFor(app.format.CoreLocale.DEFAULT).topUpLabel());
		PaymentService methods = this.methodsRepository;
		PaymentDetails details = this.topUpRequest;
		Channel balanceChannel = details.balanceChannel;
		Currency apiCurrency = AddressFormatter.toApiCurrency(details.currency);
		ChatSubjectHolder holder = (ChatSubjectHolder)methods.client.holder;
		// Starting with the holder's current values shows a balance at once, then each later
		// update refreshes it.
		Observable observable = holder.updates.startWithItem(holder.subjectsByKey.values());
		// The ResultMapper built from the balance channel and currency has to yield an Optional.
		// TopUpResultMapper kind 0 unwraps it and substitutes a zero Money in the request's
		// currency when it is empty. Consumer kind 2 then emits SHOW_BALANCE.
		ResultMapper mapper = new ResultMapper(methods, balanceChannel, apiCurrency, 5);
		// getClass only makes a null stream throw NullPointerException here rather than later.
		observable.getClass();
		io.reactivex.rxjava3.internal.operators.observable.ObservableMap map = new io.reactivex.rxjava3.internal.operators.observable.ObservableMap(observable, mapper);
		TopUpResultMapper resultMapper = new TopUpResultMapper(this, 0);
		Observable mapped = new io.reactivex.rxjava3.internal.operators.observable.ObservableMap(map, resultMapper);
		TopUpResultConsumer balanceConsumer = new TopUpResultConsumer(this, 2);
		Disposable disposable = mapped.subscribe(balanceConsumer);
		BalanceRepository balance = this.balanceRepository;
		Channel accountChannel = details.accountChannel;
		Currency apiCurrency2 = AddressFormatter.toApiCurrency(details.currency);
		Observable observable2 = balance.observe();
		// Same pattern for the account channel, without a zero default. Consumer kind 3 stores the
		// Optional's value in accountAmount, or null when empty, and does not notify the view.
		ResultMapper mapper2 = new ResultMapper(balance, accountChannel, apiCurrency2, 3);
		observable2.getClass();
		io.reactivex.rxjava3.internal.operators.observable.ObservableMap map2 = new io.reactivex.rxjava3.internal.operators.observable.ObservableMap(observable2, mapper2);
		TopUpResultConsumer currencyConsumer = new TopUpResultConsumer(this, 3);
		Disposable disposable2 = map2.subscribe(currencyConsumer);
		Disposable[] disposables = {disposable, disposable2};
		this.subscriptions.addAll(disposables);
		AmountViewEvent setTopUpType = AmountViewEvent.SET_TOP_UP_TYPE;
		PaymentMethod method = details.method;
		// A method not matched in the branches below receives only this event and the balance
		// streams.
		emit(setTopUpType, method);
		PaymentMethod card = PaymentMethod.BY_CARD;
		boolean isCard = method == card;
		if(isCard) {
			MessageTarget target = ((StoredCardSource) this.cardRepository.store).messageTarget;
			Observable changes = ((MessageStore)target).chatListUpdates;
			// The current messages collection is emitted before later chat list updates, so
			// consumer kind 4 picks a card right away and again on each update. The emitted
			// collection itself is not read; the card comes from the request's card list.
			Observable existing = Observable.fromArray(new Collection[] {((MessageStore)target).messagesByUser.values()});
			Observable merged = existing != ObservableEmpty.INSTANCE ? Observable.concat(existing, changes) : changes;
			TopUpResultConsumer cardConsumer = new TopUpResultConsumer(this, 4);
			Disposable disposable3 = merged.subscribe(cardConsumer);
			this.subscriptions.addAll(disposable3);
		} else {
			PaymentMethod nativeApplePay = PaymentMethod.BY_NATIVE_APPLE_PAY;
			boolean isNativeApplePay = method == nativeApplePay;
			PaymentMethod stripeApplePay = PaymentMethod.BY_STRIPE_APPLE_PAY;
			boolean isStripeApplePay = method == stripeApplePay;
			// Both Apple Pay methods share this path and differ only in the channel requested.
			if(isNativeApplePay || isStripeApplePay) {
				Disposable[] applePayDisposables = new Disposable[1];
				ConfigClient applePayClient = this.applePayHandler;
				model.Currency currency = details.currency;
				PaymentChannel channel = isNativeApplePay ? PaymentChannel.BY_NATIVE_APPLE_PAY : PaymentChannel.BY_STRIPE_APPLE_PAY;
				applePayClient.getClass();
				// methodSource yields the channel's entry as a Single, and OptionalAccountMapper
				// turns it into a Maybe. When that Maybe is empty, consumer kind 5 is not called
				// and minimumAmount keeps its previous value.
				Single single = details.methodSource.getFor(channel, currency);
				OptionalAccountMapper mapper3 = new OptionalAccountMapper(applePayClient, 0);
				io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single, mapper3);
				TopUpResultConsumer applePayConsumer = new TopUpResultConsumer(this, 5);
				Disposable applePayDisposable = flat.subscribe(applePayConsumer);
				applePayDisposables[0] = applePayDisposable;
				this.subscriptions.addAll(applePayDisposables);
				AmountViewEvent hideCard = AmountViewEvent.HIDE_CARD;
				// Apple Pay, GoPay and ZainCash emit HIDE_CARD here; the PIX, mobile wallet and
				// Fawry flows do not.
				notifyView(hideCard);
			} else if(method == PaymentMethod.BY_PIX) {
				startPixTopUp();
			} else {
				PaymentMethod mtn = PaymentMethod.BY_MTN;
				boolean isMtn = method == mtn;
				// BY_MTN and BY_MPESA share startMobileWalletTopUp and differ only in the channel
				// passed.
				if(isMtn) {
					PaymentChannel mtnChannel = PaymentChannel.BY_MTN;
					startMobileWalletTopUp(mtnChannel);
				} else {
					PaymentMethod mpesa = PaymentMethod.BY_MPESA;
					boolean isMpesa = method == mpesa;
					if(isMpesa) {
						PaymentChannel mpesaChannel = PaymentChannel.BY_MPESA;
						startMobileWalletTopUp(mpesaChannel);
					} else {
						PaymentMethod gopay = PaymentMethod.BY_GOPAY;
						boolean isGopay = method == gopay;
						if(isGopay) {
							ConfigClient gopayClient = this.gopayHandler;
							model.Currency gopayCurrency = details.currency;
							gopayClient.getClass();
							PaymentChannel gopayChannel = PaymentChannel.BY_GOPAY;
							Single gopaySingle = details.methodSource.getFor(gopayChannel, gopayCurrency);
							SingleOptionalMapper mapper4 = new SingleOptionalMapper(gopayClient, 0);
							io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat2 = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(gopaySingle, mapper4);
							// Like kinds 5 and 7, consumer kind 6 stores the mapped amount as
							// minimumAmount.
							TopUpResultConsumer gopayConsumer = new TopUpResultConsumer(this, 6);
							Disposable gopayDisposable = flat2.subscribe(gopayConsumer);
							this.subscriptions.addAll(gopayDisposable);
							notifyView(AmountViewEvent.HIDE_CARD);
						} else {
							PaymentMethod zainCash = PaymentMethod.BY_ZAIN_CASH;
							boolean isZainCash = method == zainCash;
							if(isZainCash) {
								ConfigClient zainCashClient = this.zainCashHandler;
								model.Currency zainCashCurrency = details.currency;
								zainCashClient.getClass();
								PaymentChannel zainCashChannel = PaymentChannel.BY_ZAIN_CASH;
								Single zainCashSingle = details.methodSource.getFor(zainCashChannel, zainCashCurrency);
								ZainCashMaybeMapper mapper5 = new ZainCashMaybeMapper(zainCashClient, 0);
								io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat3 = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(zainCashSingle, mapper5);
								TopUpResultConsumer zainCashConsumer = new TopUpResultConsumer(this, 7);
								Disposable zainCashDisposable = flat3.subscribe(zainCashConsumer);
								this.subscriptions.addAll(zainCashDisposable);
								notifyView(AmountViewEvent.HIDE_CARD);
							} else {
								PaymentMethod fawry = PaymentMethod.BY_FAWRY;
								boolean isFawry = method == fawry;
								if(isFawry) {
									startFawryTopUp();
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * For cards, continue starts the processor's card selection over the request's card list. For
	 * PIX, BY_MTN, BY_MPESA and Fawry, it runs a processor step for the method's channel; when the
	 * result passes the DispatchFunction filter, the matching start method runs again and reloads
	 * the minimum amount and account details. Any other method does nothing.
	 */
	@Override
	public final void onContinue() {
		PaymentDetails details = this.topUpRequest;
		PaymentMethod method = details.method;
		PaymentMethod card = PaymentMethod.BY_CARD;
		boolean isCard = method == card;
		if(isCard) {
			Analytics.logEvent("Wallet_CardChanged");
			PaymentProcessor processor = this.topUpUseCase;
			ArrayList cards = details.methodSource.listFor(PaymentChannel.BY_CARD, details.currency);
			processor.getClass();
			PaymentCallable callable = new PaymentCallable(20, processor, cards);
			PaymentAction action = new PaymentAction(processor, 1);
			// subscribe() takes no consumer, so this class does not handle the card selection's
			// result or error.
			Disposable chosenCard = processor.start(this, callable, action).subscribe();
			this.subscriptions.addAll(chosenCard);
		} else if(method == PaymentMethod.BY_PIX) {
			Single single = details.methodSource.getFor(PaymentChannel.BY_PIX, details.currency);
			TopUpResultMapper mapper = new TopUpResultMapper(this, 1);
			// TopUpResultMapper kind 1 runs a PaymentRequestAction through the processor's runner
			// and wraps the result with MaybeMapOptional. Only results mapped to a present value
			// reach the filter.
			SingleFlatMapMaybe flat = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single, mapper);
			DispatchFunction function = new DispatchFunction(26);
			MaybeFilter filter = new MaybeFilter(flat, function);
			// Consumer kind 9 ignores the Boolean and calls startPixTopUp, which adds two more
			// subscriptions each time this passes.
			TopUpResultConsumer pixConsumer = new TopUpResultConsumer(this, 9);
			Disposable pixDisposable = filter.subscribe(pixConsumer);
			this.subscriptions.addAll(pixDisposable);
		} else if(method == PaymentMethod.BY_MTN) {
			Single single = details.methodSource.getFor(PaymentChannel.BY_MTN, details.currency);
			TopUpResultMapper mapper = new TopUpResultMapper(this, 2);
			SingleFlatMapMaybe flat = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single, mapper);
			DispatchFunction function = new DispatchFunction(27);
			MaybeFilter filter = new MaybeFilter(flat, function);
			TopUpResultConsumer mtnConsumer = new TopUpResultConsumer(this, 10);
			Disposable mtnDisposable = filter.subscribe(mtnConsumer);
			this.subscriptions.addAll(mtnDisposable);
		} else if(method == PaymentMethod.BY_MPESA) {
			Single single = details.methodSource.getFor(PaymentChannel.BY_MPESA, details.currency);
			TopUpResultMapper mapper = new TopUpResultMapper(this, 3);
			SingleFlatMapMaybe flat = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single, mapper);
			DispatchFunction function = new DispatchFunction(28);
			MaybeFilter filter = new MaybeFilter(flat, function);
			TopUpResultConsumer mpesaConsumer = new TopUpResultConsumer(this, 11);
			Disposable mpesaDisposable = filter.subscribe(mpesaConsumer);
			this.subscriptions.addAll(mpesaDisposable);
		} else if(method == PaymentMethod.BY_FAWRY) {
			Single single = details.methodSource.getFor(PaymentChannel.BY_FAWRY, details.currency);
			TopUpResultMapper mapper = new TopUpResultMapper(this, 4);
			SingleFlatMapMaybe flat = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single, mapper);
			DispatchFunction function = new DispatchFunction(25);
			MaybeFilter filter = new MaybeFilter(flat, function);
			TopUpResultConsumer fawryConsumer = new TopUpResultConsumer(this, 8);
			Disposable fawryDisposable = filter.subscribe(fawryConsumer);
			this.subscriptions.addAll(fawryDisposable);
		}
	}

	@Override
	public final model.Currency getCurrency() {
		return this.topUpRequest.currency;
	}

	@Override
	public final PaymentMethod getPaymentMethod() {
		return this.topUpRequest.method;
	}

	@Override
	public final void submitTopUp() {
		// The request, the current cardInfo and the amount go to the processor's runner together.
		// The Maybe is then mapped by OfferFunctions and handed to consumer kind 0, which decides
		// whether the screen closes.
		PaymentProcessor processor = this.topUpUseCase;
		CardInfo card = this.cardInfo;
		Money topUpAmount = this.amount;
		processor.getClass();
		SubmitTopUpAction action = new SubmitTopUpAction(processor, this.topUpRequest, card, topUpAmount, 2);
		PaymentAction paymentAction = new PaymentAction(processor, 2);
		Maybe maybe = processor.runner.run(this, action, paymentAction);
		OfferFunctions function = new OfferFunctions(5);
		MaybeMap map = new MaybeMap(maybe, function);
		TopUpResultConsumer topUpConsumer = new TopUpResultConsumer(this, 0);
		Disposable disposable = map.subscribe(topUpConsumer);
		Disposable[] disposables = {disposable};
		this.subscriptions.addAll(disposables);
	}

	/** A new card changes whether continue is enabled, since card payments need one. */
	public final void onCardChanged() {
		updateContinueEnabled();
	}

	/**
	 * Each call subscribes anew to the summaryProvider stream for the current amount, card and
	 * request; earlier subscriptions stay in subscriptions. Consumer kind 1 emits SHOW_FEE with
	 * the Optional's value, or null when empty.
	 */
	@Override
	public final void onAmountChanged() {
		com.bumptech.glide.h_2 provider = this.summaryProvider;
		Money amount = this.amount;
		CardInfo card = this.cardInfo;
		PaymentDetails details = this.topUpRequest;
		Observable observable = provider.i(amount, card, details);
		TopUpResultConsumer summaryConsumer = new TopUpResultConsumer(this, 1);
		Disposable disposable = observable.subscribe(summaryConsumer);
		Disposable[] disposables = {disposable};
		this.subscriptions.addAll(disposables);
	}

	/**
	 * Requests the Fawry channel entry twice. The first Single goes through fawryHandler's
	 * PaymentMaybeMapper to the minimum amount (consumer kind 16). The second goes through
	 * TopUpResultMapper kind 7, a lookup on fawryHandler's source, and the default consumer branch
	 * shows the result as SHOW_FAWRY_ACCOUNT. The two run independently, so either may finish
	 * first.
	 */
	public final void startFawryTopUp() {
		ConfigClient fawryClient = this.fawryHandler;
		PaymentDetails details = this.topUpRequest;
		PaymentMethodSource methodSource = details.methodSource;
		model.Currency currency = details.currency;
		fawryClient.getClass();
		PaymentChannel fawryChannel = PaymentChannel.BY_FAWRY;
		Single single = methodSource.getFor(fawryChannel, currency);
		PaymentMaybeMapper mapper = new PaymentMaybeMapper(fawryClient, 0);
		io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single, mapper);
		TopUpResultConsumer minimumConsumer = new TopUpResultConsumer(this, 16);
		Disposable disposable = flat.subscribe(minimumConsumer);
		Single single2 = details.methodSource.getFor(fawryChannel, details.currency);
		TopUpResultMapper mapper2 = new TopUpResultMapper(this, 7);
		io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat2 = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single2, mapper2);
		TopUpResultConsumer accountConsumer = new TopUpResultConsumer(this, 17);
		Disposable disposable2 = flat2.subscribe(accountConsumer);
		Disposable[] disposables = {disposable, disposable2};
		this.subscriptions.addAll(disposables);
	}

	/**
	 * Called for BY_MTN and BY_MPESA with their channel. mobileWalletHandler's CardMaybeMapper
	 * feeds the minimum amount (consumer kind 14). TopUpResultMapper kind 6 looks up the account,
	 * which consumer kind 15 emits as SHOW_FENVIBEX_ACCOUNT with its channel and details.
	 */
	public final void startMobileWalletTopUp(PaymentChannel channel) {
		ConfigClient mobileWalletClient = this.mobileWalletHandler;
		PaymentDetails details = this.topUpRequest;
		PaymentMethodSource methodSource = details.methodSource;
		model.Currency currency = details.currency;
		mobileWalletClient.getClass();
		Single single = methodSource.getFor(channel, currency);
		CardMaybeMapper mapper = new CardMaybeMapper(mobileWalletClient, 0);
		io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single, mapper);
		TopUpResultConsumer minimumConsumer = new TopUpResultConsumer(this, 14);
		Disposable disposable = flat.subscribe(minimumConsumer);
		Single single2 = details.methodSource.getFor(channel, details.currency);
		TopUpResultMapper mapper2 = new TopUpResultMapper(this, 6);
		io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat2 = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single2, mapper2);
		TopUpResultConsumer accountConsumer = new TopUpResultConsumer(this, 15);
		Disposable disposable2 = flat2.subscribe(accountConsumer);
		Disposable[] disposables = {disposable, disposable2};
		this.subscriptions.addAll(disposables);
	}

	/**
	 * pixHandler's FlagMaybeMapper feeds the minimum amount (consumer kind 12). TopUpResultMapper
	 * kind 5 takes the first match from the handler's source, and consumer kind 13 emits its
	 * accountInfo as SHOW_PIX_ACCOUNT.
	 */
	public final void startPixTopUp() {
		ConfigClient pixClient = this.pixHandler;
		PaymentDetails details = this.topUpRequest;
		PaymentMethodSource methodSource = details.methodSource;
		model.Currency currency = details.currency;
		pixClient.getClass();
		PaymentChannel pixChannel = PaymentChannel.BY_PIX;
		Single single = methodSource.getFor(pixChannel, currency);
		FlagMaybeMapper pixMapper = new FlagMaybeMapper(pixClient, 0);
		io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single, pixMapper);
		TopUpResultConsumer minimumConsumer = new TopUpResultConsumer(this, 12);
		Disposable disposable = flat.subscribe(minimumConsumer);
		Single single2 = details.methodSource.getFor(pixChannel, details.currency);
		TopUpResultMapper mapper = new TopUpResultMapper(this, 5);
		io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe flat2 = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(single2, mapper);
		TopUpResultConsumer accountConsumer = new TopUpResultConsumer(this, 13);
		Disposable disposable2 = flat2.subscribe(accountConsumer);
		Disposable[] disposables = {disposable, disposable2};
		this.subscriptions.addAll(disposables);
	}
}
