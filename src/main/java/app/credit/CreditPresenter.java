/*
 * Drives a credit top-up screen. The constructor subscribes to the host's office, scheduler,
 * mutation, balance and session streams, and feeds them into the selection store and payout-state
 * consumers. onAction dispatches user actions by enum ordinal to one of four things: closing the
 * screen, running a credit request chain, opening the credit screen, or opening payout menu
 * screens. The constructor reads sessionProvider, which inject assigns. Every subscription the
 * presenter starts is added to the shared subscriptions container.
 */
package app.credit;

import actions.CreditAction;
import actions.CreditActionType;

import analytics.Analytics;

import androidx.emoji2.text.r_2;

import checks.NullChecks;

import com.google.android.gms.internal.measurement.P1_2;

import app.provider.AppComponent;
import app.provider.AppComponentImpl;
import di.CoreComponentImpl;

import errors.ErrorConsumer;

import app.ui.events.BalanceAction;

import host.HostState;

import inject.ScreenComponent;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;

import lifecycle.PresenterArgs;

import logging.ErrorReporter;

import mapper.CreditMapper;

import api.payment.Money;
import model.OperationType;

import modules.ClockModule;
import modules.NavigatorModule;

import mvi.Action;
import mvi.RenderContext;
import mvi.Renderer;

import navigation.ListScreenFactory;
import navigation.NavigationCallback;
import navigation.Navigator;
import navigation.ResultHandler;
import navigation.ResultMapper;
import navigation.SelectionScreenFactory;

import presenter.BasePresenter;
import presenter.StoreConsumer;

import repository.AccountRepository;
import repository.BalanceRepository;
import repository.CreditRepository;
import repository.LoyaltyRepository;
import repository.OfficeRepository;
import repository.PaymentRepository;
import repository.ProfileRepository;
import repository.TariffRepository;

import request.CreditRequest;

import rx.CombineFunction;
import rx.FlatMapFunction;

import screens.ScreenFactory;

import session.SessionProvider;

import settings.UserSettings;

import storage.CreditStorage;

import time.Clock;

import ui.ScreenConfig;

import usecase.CreditStateUseCase;
import usecase.CreditUseCases;
import usecase.OfficeMapper;
import usecase.RepositoryUseCase;
import usecase.RequestMapper;
import usecase.UseCaseContext;

import util.Currencies;
import util.ValueHolder;

public final class CreditPresenter extends BasePresenter {
    public CreditStateUseCase creditStateUseCase;
    public Navigator navigator;
    public com.bumptech.glide.h_2 interactor;
    public SessionProvider sessionProvider;
    public RepositoryUseCase creditUseCase;
    public RepositoryUseCase loyaltyUseCase;
    /**
     * A null value means there is nothing to list: menu option 0 then sends the
     * add-credit-in-office notification instead of opening the list screen. An empty list is still
     * opened.
     */
    public List offers;
    /**
     * onAction starts a credit request only when this list is non-null and non-empty; otherwise it
     * sends the add-credit-in-office notification.
     */
    public List selectionItems;
    /** The primary payout choice of the current selection; null while there is none. */
    public Object currentSelection;

    /**
     * Seeded in the constructor from the host's current office values, then kept up to date by the
     * scheduler-response and mutation streams.
     */
    public final r_2 selectionStore;

    public CreditPresenter(app.cache.CacheHolder args) {
        super(args);
        screenConfig = new ScreenConfig(3);
        HostState hostState = (HostState) getHostState();
        this.selectionStore = new r_2(hostState.offices.values(), null);
        // Publishes a balance right away, so the screen shows an amount before balanceResponses
        // emits anything.
        setBalance(hostState.balance);
        BehaviorSubject activeOffice = ((HostState) getHostState()).activeOffice;
        TopUpFlowMapper officeFunction = new TopUpFlowMapper(this, 5);
        // Combines the mapped active office with the selection store's subject
        Disposable subscribe = Observable.combineLatest(new ObservableMap<>(activeOffice, officeFunction).doOnNext(new PayoutStateConsumer(this, 0)),
                (Subject) this.selectionStore.b, new CombineFunction(8)).subscribe(new PayoutStateConsumer(this, 1));

        // The two StoreConsumer instances differ only by their integer tag (2 and 3), which
        // selects how each stream's items are applied to the store.
        Disposable subscribe1 = hostState.schedulerRunnerResponses.subscribe(new StoreConsumer(this.selectionStore, 2));
        Disposable subscribe2 = hostState.mutate.subscribe(new StoreConsumer(this.selectionStore, 3));
        // Balance responses go to the presenter's own state consumer, not to the selection store.
        Disposable subscribe3 = hostState.balanceResponses.subscribe(new PayoutStateConsumer(this, 2));

        // The sessions stream is mapped through OfficeMapper and subscribed only for its doOnNext
        // side effect, so the empty subscribe() call is intentional.
        Observable sessions = this.sessionProvider.sessions();
        OfficeMapper officeMapper = new OfficeMapper(0);
        // All five disposables are registered together, so they share the presenter's subscription
        // lifetime.
        Disposable[] disposables = {subscribe, subscribe1, subscribe2, subscribe3,
                new ObservableMap<>(sessions, officeMapper).doOnNext(new PayoutStateConsumer(this, 3)).subscribe()};
        subscriptions.addAll(disposables);
    }

    @Override
    public final Renderer createRenderer(RenderContext context) {
        return new CreditRenderer(context, 0);
    }

    @Override
    public final void onAction(Action action) {
        // Only CreditAction is accepted; any other Action type fails this cast with
        // ClassCastException.
        Action creditAction = (CreditAction) action;

        // Dispatch depends on the declaration order of CreditActionType: 0 closes, 1 requests
        // credit, 2 opens the credit screen, 3 opens a payout menu entry. Reordering the constants
        // changes the behaviour.
        int ordinal = ((CreditActionType) creditAction.type).ordinal();

        if (ordinal == 0) {
            close();
            return;
        }

        // The same notification serves both fallbacks: no selection items for a request, and no
        // offers for the list screen.
        BalanceAction event = BalanceAction.SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION;

        if (ordinal == 1) {
            List items = this.selectionItems;
            if (items == null || items.isEmpty()) {
                sendEvent(event);
                return;
            }

            CreditRequest request = new CreditRequest();
            request.operationType = OperationType.CREDIT;
            // The currency code comes from the user's settings, not from the selected items.
            request.currencyCode = Currencies.codeOf(((UserSettings) ((HostState) getHostState()).settings).currency);

            Observable sessions = this.sessionProvider.sessions();
            // Takes only the first emitted session, so later session changes cannot start a second
            // request.
            ObservableElementAtSingle first = new ObservableElementAtSingle<>(sessions, 0L, null);
            // Converted to Maybe so that any TopUpFlowMapper step can end the chain early by
            // completing empty.
            Maybe maybe = new SingleMap<>(first, new RequestMapper(request, 4)).toMaybe();
            // Each step only runs when the previous one produced a value
            MaybeFlatten step1 = new MaybeFlatten<>(maybe, new TopUpFlowMapper(this, 0));
            MaybeFlatten step2 = new MaybeFlatten<>(step1, new TopUpFlowMapper(this, 1));
            MaybeFlatten step3 = new MaybeFlatten<>(step2, new TopUpFlowMapper(this, 2));
            MaybeFlatten step4 = new MaybeFlatten<>(step3, new TopUpFlowMapper(this, 3));
            Maybe chain = new MaybeFlatten<>(step4, new TopUpFlowMapper(this, 4));
            ErrorReporter reporter = this.errorReporter;

            // A failing step is reported with tag 16 and then turned into plain completion. The
            // subscriber has no error handler, so it never sees the error, and no later step runs.
            subscriptions.addAll(chain.doOnError(new ErrorConsumer(reporter, 16)).onErrorComplete(Functions.alwaysTrue()).subscribe());
            return;
        }

        // Action ordinal 2 and menu option 4 both lead to openCreditScreen.
        if (ordinal == 2) {
            openCreditScreen();
            return;
        }

        // Ordinals above 3 are ignored silently.
        if (ordinal != 3) {
            return;
        }

        // For a menu action the payload must be a PayoutMenuSection. Its ordinal picks the entry:
        // 0 opens the offer list, 1 to 3 open factory screens, 4 opens the credit screen, and
        // anything else does nothing.
        int option = ((PayoutMenuSection) creditAction.payload).ordinal();
        if (option == 0) {
            List list = this.offers;
            if (list == null) {
                sendEvent(event);
                return;
            }
            Navigator navigator = this.navigator;
            // The list screen receives the current offers. ResultHandler tag 10 handles whatever
            // the screen returns.
            subscriptions.addAll(navigator.open(this, new ListScreenFactory(navigator, list, 2), new ResultHandler(navigator, 10)).subscribe());
        } else if (option == 1) {
            Navigator navigator = this.navigator;
            // Options 1, 2 and 3 each pair their own screen id (16, 17, 15) with their own result
            // handler tag (7, 8, 6). Keep each pair together when editing.
            subscriptions.addAll(navigator.open(this, ScreenFactory.create(navigator, navigator, 16), new ResultHandler(navigator, 7)).subscribe());
        } else if (option == 2) {
            Navigator navigator = this.navigator;
            subscriptions.addAll(navigator.open(this, ScreenFactory.create(navigator, navigator, 17), new ResultHandler(navigator, 8)).subscribe());
        } else if (option == 3) {
            Navigator navigator = this.navigator;
            subscriptions.addAll(navigator.open(this, ScreenFactory.create(navigator, navigator, 15), new ResultHandler(navigator, 6)).subscribe());
        } else if (option == 4) {
            openCreditScreen();
        }
    }

    @Override
    public final void inject(ScreenComponent component) {
        // Requires the concrete AppComponentImpl, because the repository providers are read
        // directly from it.
        AppComponentImpl appComponent = (AppComponentImpl) component.appComponent;
        CreditStorage storage = (CreditStorage) appComponent.creditStorageProvider.get();
        this.creditStateUseCase = new CreditStateUseCase(storage);

        Navigator navigator = ((NavigatorModule) component.navigatorModule).navigator();
        // Each resolved dependency goes through requireProvided before it is stored or passed on.
        NullChecks.requireProvided(navigator);
        this.navigator = navigator;

        SessionProvider sessions = component.sessionProvider();
        AccountRepository accountRepository = (AccountRepository) appComponent.accountRepositoryProvider.get();
        NullChecks.requireProvided(accountRepository);
        ClockModule clockModule = (ClockModule) component.clockModule;
        clockModule.clock();
        NullChecks.requireProvided((ProfileRepository) appComponent.profileRepositoryProvider.get());
        BalanceRepository balanceRepository = (BalanceRepository) appComponent.balanceRepositoryProvider.get();
        NullChecks.requireProvided(balanceRepository);
        OfficeRepository officeRepository = (OfficeRepository) appComponent.officeRepositoryProvider.get();
        NullChecks.requireProvided(officeRepository);
        UseCaseContext useCaseContext = appComponent.useCaseContext();
        // The holder starts empty and is handed to CreditUseCases.
        ValueHolder holder = new ValueHolder(null);
        androidx.datastore.preferences.protobuf.i_2.v(appComponent.featureFlagsProvider.get());
        TariffRepository tariffRepository = (TariffRepository) appComponent.tariffRepositoryProvider.get();
        NullChecks.requireProvided(tariffRepository);
        CreditRepository creditRepository = (CreditRepository) appComponent.creditRepositoryProvider.get();
        NullChecks.requireProvided(creditRepository);
        PaymentRepository paymentRepository = (PaymentRepository) appComponent.paymentRepositoryProvider.get();
        NullChecks.requireProvided(paymentRepository);
        LoyaltyRepository loyaltyRepository = (LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get();
        NullChecks.requireProvided(loyaltyRepository);
        CreditMapper mapper = (CreditMapper) component.creditMapperProvider.get();
        Analytics analytics = (Analytics) ((CoreComponentImpl) component.coreComponent).analyticsProvider.get();
        NullChecks.requireProvided(analytics);
        // Built from the first set of repositories fetched above.
        CreditUseCases useCases = new CreditUseCases(accountRepository, balanceRepository, officeRepository, useCaseContext,
                holder, tariffRepository, creditRepository, paymentRepository, loyaltyRepository, mapper, analytics);

        Clock clock = clockModule.clock();
        // A separate RepositoryUseCase is made for each repository with its own tag: balance 0,
        // office 4, tariff 3, credit 2, payment 5, loyalty 1. Each one gets a repository fetched
        // from its provider again.
        BalanceRepository balanceRepository1 = (BalanceRepository) appComponent.balanceRepositoryProvider.get();
        NullChecks.requireProvided(balanceRepository1);
        RepositoryUseCase balanceUseCase = new RepositoryUseCase(balanceRepository1, 0);
        OfficeRepository officeRepository1 = (OfficeRepository) appComponent.officeRepositoryProvider.get();
        NullChecks.requireProvided(officeRepository1);
        RepositoryUseCase officeUseCase = new RepositoryUseCase(officeRepository1, 4);
        TariffRepository tariffRepository1 = (TariffRepository) appComponent.tariffRepositoryProvider.get();
        NullChecks.requireProvided(tariffRepository1);
        RepositoryUseCase tariffUseCase = new RepositoryUseCase(tariffRepository1, 3);
        AppComponent app = component.appComponent;
        CreditRepository creditRepository1 = (CreditRepository) ((AppComponentImpl) app).creditRepositoryProvider.get();
        NullChecks.requireProvided(creditRepository1);
        RepositoryUseCase creditUseCase1 = new RepositoryUseCase(creditRepository1, 2);
        PaymentRepository paymentRepository1 = (PaymentRepository) appComponent.paymentRepositoryProvider.get();
        NullChecks.requireProvided(paymentRepository1);
        RepositoryUseCase paymentUseCase = new RepositoryUseCase(paymentRepository1, 5);
        LoyaltyRepository loyaltyRepository1 = (LoyaltyRepository) ((AppComponentImpl) app).loyaltyRepositoryProvider.get();
        NullChecks.requireProvided(loyaltyRepository1);
        RepositoryUseCase loyaltyUseCase1 = new RepositoryUseCase(loyaltyRepository1, 1);

        // The argument order must match the constructor's parameter order.
        this.interactor = new com.bumptech.glide.h_2(
                sessions,
                useCases,
                clock,
                balanceUseCase,
                officeUseCase,
                tariffUseCase,
                creditUseCase1,
                paymentUseCase,
                loyaltyUseCase1
        );

        // Assigned here but read by the constructor and by the credit request in onAction.
        this.sessionProvider = component.sessionProvider();
        CreditRepository creditRepository2 = (CreditRepository) ((AppComponentImpl) app).creditRepositoryProvider.get();
        NullChecks.requireProvided(creditRepository2);
        // Uses the same tags as the interactor's credit (2) and loyalty (1) use cases.
        this.creditUseCase = new RepositoryUseCase(creditRepository2, 2);
        LoyaltyRepository loyaltyRepository2 = (LoyaltyRepository) ((AppComponentImpl) app).loyaltyRepositoryProvider.get();
        NullChecks.requireProvided(loyaltyRepository2);
        this.loyaltyUseCase = new RepositoryUseCase(loyaltyRepository2, 1);
    }

    /**
     * Opens a selection screen for the given selection and waits for its result. If the screen
     * returns nothing, the returned Maybe completes empty. Otherwise the value is passed to a
     * follow-up Maybe built from this presenter and the same selection.
     */
    public final Maybe openSelection(P1_2 selection) {
        Navigator navigator = this.navigator;
        List broadcasts = (List) selection.b;

        SelectionScreenFactory factory = new SelectionScreenFactory(navigator, broadcasts, selection, 0);
        NavigationCallback callback = new NavigationCallback(navigator, 11);
        Maybe result = navigator.router.openForResult(this, factory, callback);

        // An empty Optional from ResultMapper completes the Maybe without a value, so the
        // FlatMapFunction step below is skipped.
        MaybeMapOptional optional = new MaybeMapOptional<>(result, new ResultMapper(4));

        return new MaybeFlatten<>(optional, new FlatMapFunction(24, this, selection));
    }

    /**
     * Called from the constructor with the host's balance. For example, a null balance with a user
     * currency of EUR sends Money(0, EUR) as the SET_BALANCE payload.
     */
    public final void setBalance(Money balance) {
        // Without a known balance a zero amount in the user's currency is shown
        Money byLoyaltyPrivilege = balance != null
                ? balance
                : new Money(Long.valueOf(0L), ((UserSettings) ((HostState) getHostState()).settings).currency);

        sendEventWithData(BalanceAction.SET_BALANCE, byLoyaltyPrivilege);
    }

    /**
     * Shared by action ordinal 2 and menu option 4. Screen id 19 is paired with result handler tag
     * 11.
     */
    public final void openCreditScreen() {
        Navigator navigator = this.navigator;

        // The disposable goes into subscriptions, so the navigation shares the presenter's
        // lifetime.
        Disposable[] disposables = {navigator.open(this, ScreenFactory.create(navigator, navigator, 19), new ResultHandler(navigator, 11)).subscribe()};
        subscriptions.addAll(disposables);
    }
}
