/*
 * Presenter whose mode, fixed at construction, chooses between listing orders and listing
 * transactions. The jobs mode pages recent orders from the session by generation through
 * loadTransactions, keeps them in a CacheHolder and publishes its day groups. The transactions
 * mode seeds a reverse-ordered day map from the session's cached transactions on resume, follows
 * pushed ones, and on load-more fetches the previous generation from memory, local storage or the
 * wallet API. In both modes subscription marks a load in flight. UI event kinds 0, 1 and 2 mean
 * refresh, handle one item and load older data.
 */
package app.orders2;

import events.ChannelEvent;
import events.ChannelEventKind;
import events.TransactionEvent;
import events.TransactionEventKind;

import app.screens2.DriverOrdersRepository;
import repository.ErrorHandler;
import app.screens2.PresenterFactory;

import api.GenerationRequest;
import app.protobuf.schema.ItemsResult;
import api.PaymentType;
import app.protobuf.schema.RecentOrdersRequest;
import app.protobuf.schema.Transaction;
import api.TransactionType;

import app.driver.rx.ActionConsumer;
import app.driver.rx.DeferredAction;

import app.account.BaseScreen;
import app.di.provider.ServiceComponentImpl;
import app.orders.di.OrdersComponent;

import cache.CacheHolder;

import checks.Checks;
import reactive.DisposableUtils;

import functional.ActionFunction;

import app.offers.OfferFunctions;

import app.timesync.ValueExtractor;

import callbacks.ResultCallback;
import callbacks.TransactionBucket;

import app.driver.status.DispatchFunction;

import storage.ConfigStore;

import factories.ScreenFactory;
import app.view.PairCombiner;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import j$.util.Comparator$_CC;
import j$.util.Map$_EL;
import j$.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import preferences.LocationEvent;

import app.credit.ScreenPresenter;

import payments.TransactionData;
import payments.TransactionKind;

import app.ui.events.OrdersAction;
import app.ui.events.TransactionsAction;

import api.payment.Channel;
import api.payment.Money;

import ordertracking.OrderTracker;
import orders.TrackedOrder;

import driver.session.DriverSession;
import session.TransactionsMapper;

import common.TimeUtils;

import ordertracking.Trackable;

import wallet.WalletApi;

// Mode 0 lists jobs, any other mode lists transactions.
public final class TransactionsPresenter extends BaseScreen {

    /**
     * Every overridden method switches on this, and only 0 takes the jobs branch; the constructor
     * gives CacheHolder storage to every mode except 1.
     */
    public final int mode;
    /**
     * Set in injectDependencies, identically in both branches; item events call it, so injection
     * must come before them.
     */
    public DriverOrdersRepository useCase;
    /**
     * Load in flight, or null or disposed when idle; the load guards and both update methods read
     * only this to decide whether a load is running.
     */
    public Disposable subscription;
    /** In mode 1, the transactions that the session pushes, followed while the screen is resumed. */
    public Disposable pushed;
    /**
     * Declared as Object because it holds either kind of storage: a TreeMap from start-of-day to
     * that day's transactions, reverse-ordered so the newest day comes first, or the
     * CacheHolder(25) of orders that replaces it outside mode 1.
     */
    public Object transactions = new TreeMap<>(Collections.reverseOrder());
    /**
     * Paging cursor: older pages are requested at generation minus 1 and only while it is above 0,
     * so both the -1 start and a 0 set on completion block paging.
     */
    public long generation = -1;

    public TransactionsPresenter(app.cache.CacheHolder cacheHolder, int mode) {
        super(cacheHolder);
        this.mode = mode;
        if (mode != 1) {
            this.transactions = new CacheHolder(25);
            this.generation = -1;
            this.strategy = new PairCombiner(21);
            return;
        }
        this.strategy = new ScreenFactory(7);
    }

    @Override
    public final UiState createState(UiContext uiContext) {
        switch (this.mode) {
            case 0:
                return new ScreenPresenter(uiContext, ((DriverSession) getModel()).stateCallback);
            default:
                return new ScreenPresenter(uiContext, 3);
        }
    }

    @Override
    public final void onUiEvent(UiEvent uiEvent) {
        int ordinal;
        Disposable disposable;
        Object obj = null;
        switch (this.mode) {
            case 0:
                ChannelEvent channelEvent = (ChannelEvent) uiEvent;
                // Ordinal 0 reloads, 1 acts on the order whose id matches the payload, and 2 asks
                // for the page before the current generation.
                ordinal = ((ChannelEventKind) channelEvent.kind).ordinal();
                if (ordinal == 0) {
                    refresh();
                    return;
                }
                if (ordinal != 1) {
                    if (ordinal == 2 && isActive()) {
                        long current = this.generation;
                        // E.g. generation 7 requests 6; loadTransactions itself ignores the call
                        // while a load is in flight.
                        if (current > 0) {
                            loadTransactions(current - 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Channel channel = (Channel) channelEvent.payload;
                DriverOrdersRepository driverOrdersRepository = this.useCase;
                // Linear scan of the cached orders for the first id equal to the channel; with no
                // match, the tracker handed on is null.
                Iterator it = ((Map) ((CacheHolder) this.transactions).index).keySet().iterator();
                while (it.hasNext()) {
                    Trackable trackable = (TrackedOrder) it.next();
                    if (Objects.equals(trackable.getId(), channel)) {
                        obj = trackable;
                        break;
                    }
                }
                OrderTracker tracker = (OrderTracker) obj;
                driverOrdersRepository.getClass();
                driverOrdersRepository.execute(this, new PresenterFactory(driverOrdersRepository, tracker, 5), new ErrorHandler(driverOrdersRepository, 15)).subscribe();
                return;
            default:
                TransactionEvent transactionEvent = (TransactionEvent) uiEvent;
                ordinal = ((TransactionEventKind) transactionEvent.kind).ordinal();
                if (ordinal == 0) {
                    refresh();
                    return;
                }
                if (ordinal != 1) {
                    // Paging needs no load in flight, a generation above 0 and an active screen.
                    // Generation is lowered before loading, e.g. 4 becomes 3 and page 3 is sought.
                    if (ordinal == 2 && ((disposable = this.subscription) == null || disposable.isDisposed()) && this.generation > 0 && isActive()) {
                        DriverSession driverSession = (DriverSession) getModel();
                        long previousGeneration = this.generation - 1;
                        this.generation = previousGeneration;
                        ConfigStore configStore = driverSession.transactionGroup;
                        Maybe maybe;
                        if (previousGeneration < 0) {
                            configStore.getClass();
                            maybe = MaybeEmpty.INSTANCE;
                        } else {
                            List list = (List) configStore.cached;
                            // First source: the ConfigStore's in-memory list, reused when its
                            // first transaction already belongs to the requested generation.
                            if (list != null && ((Transaction) list.get(0)).generation.longValue() == previousGeneration) {
                                maybe = Maybe.just((List) configStore.cached);
                            } else {
                                DriverSession driverSession2 = (DriverSession) configStore.session;
                                // Second source: the message stored locally under this
                                // generation's key. A read failure is logged and that stored
                                // generation is removed, which leaves obj null.
                                String key = configStore.storageKey(previousGeneration);
                                driverSession2.logger.debug("Reading transactions from local storage. Generation=" + previousGeneration);
                                try {
                                    ItemsResult itemsResult = (ItemsResult) DriverSession.readMessage((DriverSession) configStore.session, key);
                                    if (itemsResult != null) {
                                        obj = itemsResult.items;
                                    }
                                } catch (IOException e) {
                                    ((DriverSession) configStore.session).logger.error("Can not read transactions from local storage. generation = " + previousGeneration, e);
                                    configStore.removeGeneration(previousGeneration);
                                }
                                // Third source, used when storage gave nothing: a wallet API
                                // request for that generation, flattened by OfferFunctions.
                                if (obj != null) {
                                    maybe = Maybe.just(obj);
                                } else {
                                    WalletApi walletApi = (DriverSession) configStore.session;
                                    walletApi.getClass();
                                    GenerationRequest generationRequest = new GenerationRequest();
                                    generationRequest.generation = Long.valueOf(previousGeneration);
                                    maybe = new MaybeFlatten(walletApi.fetchTransactions(generationRequest), new OfferFunctions(25)).doOnSuccess(new ActionConsumer(configStore, 7));
                                }
                            }
                        }
                        Consumer consumer = Functions.emptyConsumer();
                        Action action = Functions.EMPTY_ACTION;
                        // The chain is held in subscription, so the guard above ignores further
                        // load-more events until it ends or is disposed; an empty Maybe skips the
                        // success callback.
                        MaybePeek peek = new MaybePeek(maybe, new ResultCallback(this, 0), consumer, consumer, action, action, action);
                        DeferredAction deferredAction = new DeferredAction(this, 28);
                        this.subscription = new MaybeDoFinally(peek, deferredAction).subscribe(new ResultCallback(this, 1));
                        return;
                    }
                    return;
                }
                Transaction transaction = (Transaction) transactionEvent.payload;
                // Kind mapping: the CREDIT payment type gives TOP_UP; otherwise an
                // ORDER_CANCEL_FEE type gives FINE; anything else gives PAYMENT. The amount is
                // built from the whole transaction, the balance from its balance and currency.
                TransactionData transactionData = new TransactionData(transaction.id, new Money(transaction), new Money(transaction.balance, transaction.currency), transaction.paymentType == PaymentType.CREDIT ? TransactionKind.TOP_UP : transaction.type == TransactionType.ORDER_CANCEL_FEE ? TransactionKind.FINE : TransactionKind.PAYMENT, transaction.type, transaction.paymentType, transaction.time, transaction.description);
                DriverOrdersRepository driverOrdersRepository2 = this.useCase;
                driverOrdersRepository2.getClass();
                disposables.addAll(driverOrdersRepository2.execute(this, new ActionFunction(28, driverOrdersRepository2, transactionData), new ErrorHandler(driverOrdersRepository2, 18)).subscribe());
                return;
        }
    }

    @Override
    public final void onPause() {
        switch (this.mode) {
            case 0:
                super.onPause();
                // Disposing leaves subscription non-null but disposed, which the load guards treat
                // as idle, so the next resume can load again.
                DisposableUtils.dispose(this.subscription);
                return;
            default:
                super.onPause();
                DisposableUtils.dispose(this.subscription);
                // Stops following pushed transactions; onResume subscribes afresh.
                DisposableUtils.dispose(this.pushed);
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.mode) {
            case 0:
                super.onResume();
                // Fetches with -1, the field's initial generation, then sets the flags, which now
                // see the new subscription. The cached groups are republished so earlier orders
                // show while the load runs.
                loadTransactions(-1);
                updateProgressState();
                updateEmptyState();
                publish(OrdersAction.SHOW_JOBS, (TreeMap) ((CacheHolder) this.transactions).groups);
                return;
            default:
                super.onResume();
                List<Transaction> transactions = ((DriverSession) getModel()).getTransactions();
                if (Checks.isNotEmpty(transactions)) {
                    // The first transaction supplies both generation and currency; the map is
                    // cleared before re-adding so a second resume does not duplicate rows.
                    this.generation = transactions.get(0).generation.longValue();
                    publish(TransactionsAction.SET_CURRENCY, transactions.get(0).currency);
                    ((Map) this.transactions).clear();
                    addTransactions(transactions);
                }
                // Pushed transactions arrive through ResultCallback kind 2 for as long as this
                // subscription lives.
                this.pushed = ((DriverSession) getModel()).transactionsSubject.subscribe(new ResultCallback(this, 2));
                disposables.addAll(this.pushed);
                return;
        }
    }

    @Override
    public final void onLocationEvent(LocationEvent locationEvent) {
        switch (this.mode) {
            case 0:
                if (locationEvent == LocationEvent.TIMEZONE) {
                    Object obj = this.transactions;
                    CacheHolder cacheHolder = (CacheHolder) obj;
                    cacheHolder.getClass();
                    // Groups are copied first because both maps are cleared before re-adding. Each
                    // order then goes back through CacheHolder.add, which rebuilds groups and
                    // index, and a single SHOW_JOBS publish follows.
                    TreeMap treeMap = new TreeMap((TreeMap) cacheHolder.groups);
                    ((TreeMap) cacheHolder.groups).clear();
                    ((Map) cacheHolder.index).clear();
                    Iterator it = treeMap.keySet().iterator();
                    while (it.hasNext()) {
                        for (TrackedOrder e : (List<TrackedOrder>) treeMap.get((Long) it.next())) {
                            cacheHolder.add(e);
                        }
                    }
                    publish(OrdersAction.SHOW_JOBS, (TreeMap) ((CacheHolder) obj).groups);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void injectDependencies(OrdersComponent ordersComponent) {
        switch (this.mode) {
            case 0:
                DriverOrdersRepository provide = ((ServiceComponentImpl) ordersComponent.ordersApi).provide();
                // Fails at injection if the component provides no repository.
                Checks.checkNotNull(provide);
                this.useCase = provide;
                return;
            default:
                DriverOrdersRepository provide2 = ((ServiceComponentImpl) ordersComponent.ordersApi).provide();
                Checks.checkNotNull(provide2);
                this.useCase = provide2;
                return;
        }
    }

    /**
     * Starts a jobs-mode page load for generation j unless one is already in flight; in that case
     * the call does nothing, not even the flag updates.
     */
    public final void loadTransactions(long j) {
        Disposable disposable = this.subscription;
        if (disposable == null || disposable.isDisposed()) {
            DriverSession driverSession = (DriverSession) getModel();
            driverSession.getClass();
            RecentOrdersRequest recentOrdersRequest = new RecentOrdersRequest();
            recentOrdersRequest.generation = Long.valueOf(j);
            // Fetches recent orders and maps them with TransactionsMapper. ListConsumer kind 0
            // then stores and publishes them before ResetTask kind 0 clears subscription, because
            // doFinally runs after downstream success, so the empty-state check sees the new
            // orders.
            SingleDoOnSuccess singleDoOnSuccess = new SingleDoOnSuccess(new SingleDoFinally(new SingleFlatMap(driverSession.fetchRecentOrders(recentOrdersRequest), new TransactionsMapper(driverSession, 2)), new ResetTask(this, 0)), new ListConsumer(this, 0));
            // A further generation from DispatchFunction becomes the new cursor through
            // ListConsumer kind 1; an empty result sets 0 through ResetTask kind 1, which ends
            // paging.
            this.subscription = new SingleFlatMapMaybe(singleDoOnSuccess, new DispatchFunction(20)).doOnComplete(new ResetTask(this, 1)).subscribe(new ListConsumer(this, 1));
            // Runs after the assignment, so progress shows while the request is out.
            updateProgressState();
            updateEmptyState();
        }
    }

    /**
     * Inserts a batch into the day map and publishes the whole map once; a null list publishes
     * nothing, and an empty one republishes unchanged data.
     */
    public final void addTransactions(List list) {
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                Object obj = this.transactions;
                if (!hasNext) {
                    publish(TransactionsAction.SHOW_TRANSACTIONS, (Map) obj);
                    return;
                }
                Transaction transaction = (Transaction) it.next();
                // The key is the start of the transaction's day; a missing bucket is created by
                // ValueExtractor(9).
                ArrayList arrayList = (TransactionBucket) Map$_EL.computeIfAbsent((Map) obj, TimeUtils.startOfDay(transaction.time), new ValueExtractor(9));
                arrayList.getClass();
                // Each day's bucket stays sorted in descending order.
                int binarySearch = Collections.binarySearch(arrayList, transaction, Collections.reverseOrder(Comparator$_CC.comparing(new ValueExtractor(10))));
                // binarySearch returns -(insertion point) - 1 when no equal key exists, e.g. -3
                // becomes index 2; an equal key puts the new entry just before that match.
                if (binarySearch < 0) {
                    binarySearch = -(binarySearch + 1);
                }
                arrayList.add(binarySearch, transaction);
            }
        }
    }

    public final void updateEmptyState() {
        Disposable disposable = this.subscription;
        // No-orders shows only when no load is running and the cache has no groups, so it stays
        // hidden during a first load. The CacheHolder cast ties this method to the jobs mode,
        // which is where its callers in this class run.
        publish(OrdersAction.SHOW_NO_ORDERS, (disposable == null || disposable.isDisposed()) && ((TreeMap) ((CacheHolder) this.transactions).groups).isEmpty());
    }

    public final void updateProgressState() {
        Disposable disposable = this.subscription;
        // True exactly while subscription is live.
        publish(OrdersAction.SHOW_PROGRESS, disposable != null && !disposable.isDisposed());
    }
}
