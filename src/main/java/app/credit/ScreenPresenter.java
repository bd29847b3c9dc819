/*
 * Drives four screens from one presenter class, chosen by the variant integer. The base
 * constructor fills this.model through createModel, and then the constructors and initView set
 * labels, icons and list binders for that variant. bindActions turns widget clicks into action
 * streams. onEvent first switches on the variant and then on the ordinal of the incoming event's
 * action type, and writes the result into the model. The variants are credit balance (0,
 * CreditState), channel selection (1, ChannelsViewState), trip list (2, DetailScreen) and
 * transactions (any other value, TransactionsModel). The pending field is shared state whose
 * meaning depends on the variant.
 */
package app.credit;

import profile.ActionWrapper;

import app.actions.ChannelActionType;
import app.actions.CreditAction;
import app.actions.TransactionListAction;
import app.actions.TripListAction;

import app.driver.status.DispatchFunction;

import app.protobuf.schema.BatchConfig;

import app.ui.contract.ListBinding;
import app.ui.contract.RecyclerListBinding;

import radar.SubscriptionHandler;

import app.widgets.ButtonState;
import app.widgets.DataSource;
import app.widgets.DialogHost;
import app.widgets.ReceiptState;
import app.widgets.ReceiverHolder;
import app.widgets.ScreenModel;
import app.widgets.SectionedList;
import app.widgets.ToggleState;

import app.widgets.basic.TextWidget;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.events.BalanceAction;
import app.ui.events.ChannelsAction;
import app.ui.events.ChannelsEvent;
import app.ui.events.FilterState;
import app.ui.events.OrderDetailsEvent;
import app.ui.events.OrdersAction;
import app.ui.events.PhotoEvent;
import app.ui.events.TimeZoneEvent;
import app.ui.events.TransactionsAction;

import api.payment.Currency;
import api.payment.Money;

import app.util.Balance;
import app.util.MoneyUtils;

import app.collections.DateFormatUtil;

import app.view.ActionFactory;
import app.view.ViewModelSelector;

import app.channels.ChannelItem;
import app.channels.ChannelsViewState;

import app.channels.views.ChannelViewFactory;

import app.orders2.DetailScreen;
import app.orders2.HeaderItem;
import app.orders2.TransactionBinder;

import app.driver.screen.ScreenLookupFunction;

import app.timesync.ValueExtractor;

import app.screens.OfferEvent;
import app.screens.TransactionItemMapper;
import app.screens.TransactionsModel;

import app.transactions.TransactionActionFactory;

import app.rows.TransactionRowBinder;

import app.itembinders.CreditItemBinder;

import app.binders.ChannelBinder;

import controllers.ControllerFactory;

import order.ActionSupplier;

import app.text.CoroutineRunner;

import app.format.CurrencyFormatter;
import app.format.DateFormatSet;

import app.strings.ResourceStrings;

import app.screen.ScreenEvent;
import app.screen.UiContext;

import app.settings.Settings2;

import app.icons.Scheduler2;

import app.presenter.BasePresenter;

import app.orders.di.OrdersComponent;

import suggest.SuggestionMapper;

import app.binding.CacheHolder;

import app.trips.TripItemMapper;

import app.time.TimeZones;

import app.dialogs.Dialogs;
import app.dialogs.actions.DialogAction;
import app.core.ButtonSpec;
import app.core.ButtonStyle;

import app.progress.ProgressLabel;

public final class ScreenPresenter extends BasePresenter {
    /**
     * Holds something different in each variant. In the credit screen it is the Money waiting for
     * a view, or null. In the channels screen it is the PublishSubject made in bindActions. In the
     * trip list it is the object from the orders component's calendar provider. In the
     * transactions screen it is the Currency used for group headers.
     */
    public Object pending;

    /**
     * Variant goes through super() because this.model is already filled when super returns, and
     * createModel switches on variant. Variant 1 needs nothing more here; its labels and binder
     * are set in initView.
     */
    public ScreenPresenter(UiContext uiContext, int variant) {
        super(uiContext, variant);
        // Variant 1 skips all setup here. Variant 3 takes the transactions branch. Any other value
        // goes through the credit branch, which casts the model to CreditState.
        if (variant != 1) {
            if (variant != 3) {
                Settings2 settings = settings();
                CreditState creditState = (CreditState) this.model;
                creditState.networkReceiver.setValue(settings.creditTitle());
                creditState.navigationButton.setValue(((Scheduler2) this.icons).resolve("ARROW_LEFT"));
                creditState.wifiMonitor.setValue(settings.topUpLabel());
                creditState.mobileMonitor.setValue(settings.transferLabel());
                // Credit list rows are drawn by a CreditItemBinder that holds this presenter.
                creditState.statusCallback.setItemBinder(new CreditItemBinder(this, 19));
                addSubscription(new ActionWrapper(new SubscriptionHandler(this, 5), 1));
                return;
            }
            // Transactions branch: it sets the back icon, hides the loading indicator and installs
            // separate header and row binders.
            TransactionsModel transactionsModel = (TransactionsModel) this.model;
            transactionsModel.navigationButton.setValue(((Scheduler2) this.icons).resolve("ARROW_LEFT"));
            transactionsModel.loadingIndicator.setVisible(false);
            SectionedList list = transactionsModel.transactionsList;
            list.headerBinder = new TransactionRowBinder(13);
            ListBinding binding = list.binding;
            // An already attached binding is refreshed so its rows redraw with the new binder;
            // while no binding is attached there is nothing to redraw.
            if (binding != null) {
                ((RecyclerListBinding) binding).refresh();
            }
            SectionedList list2 = transactionsModel.transactionsList;
            list2.itemBinder = new TransactionRowBinder(14);
            // The same refresh step runs again after the item binder is swapped.
            ListBinding binding2 = list2.binding;
            if (binding2 != null) {
                ((RecyclerListBinding) binding2).refresh();
            }
        }
    }

    public ScreenPresenter(UiContext uiContext, OrdersComponent ordersComponent) {
        // This constructor always uses variant 2, so createModel has built a DetailScreen before
        // the cast below.
        super(uiContext, 2);
        this.pending = (SuggestionMapper) ordersComponent.calendarProvider.get();
        Settings2 settings = settings();
        DetailScreen detailScreen = (DetailScreen) this.model;
        detailScreen.navigationButton.setValue(((Scheduler2) this.icons).resolve("ARROW_LEFT"));
        detailScreen.primaryAction.setValue(settings.tripsTitle());
        detailScreen.loadingIndicator.setVisible(false);
        detailScreen.secondaryAction.setValue(settings.tripsHint());
        SectionedList list = detailScreen.viewMode;
        // One TransactionBinder holding this presenter serves as header binder and a second as
        // item binder, each followed by a refresh of any attached binding.
        list.headerBinder = new TransactionBinder(this);
        ListBinding binding = list.binding;
        if (binding != null) {
            ((RecyclerListBinding) binding).refresh();
        }
        SectionedList list2 = detailScreen.viewMode;
        list2.itemBinder = new TransactionBinder(this);
        ListBinding binding2 = list2.binding;
        if (binding2 != null) {
            ((RecyclerListBinding) binding2).refresh();
        }
    }

    public final void showCredit(CreditInfoView creditInfoView, Money money) {
        int precision = MoneyUtils.SCALE;
        Long amount;
        Double credit;
        // amounts are kept in hundredths
        if (money != null && (amount = money.amount) != null) {
            // The dividing only decides whether a credit exists. For example, amount 12345 gives
            // 123.45 and is non-null, so the label shows the currency formatter's output for the
            // whole Money.
            credit = amount.longValue() / 100.0;
        } else {
            credit = null;
        }
        CreditState creditState = (CreditState) this.model;
        if (credit != null) {
            String text = this.services.getCurrencyFormatter().format(money);
            MoneyUtils.currencyCode(money == null ? null : money.currency);
            TextWidget creditLabel = creditState.connectionListener;
            creditLabel.setValue(text);
            creditState.connectionListener.setVisible(true);
        } else {
            creditState.connectionListener.setVisible(false);
            creditState.connectionListener.setValue(null);
        }
        // pending is cleared in both branches, which drops any Money that onEvent stored while no
        // view was attached.
        this.pending = null;
    }

    @Override
    public final Observable bindActions() {
        switch (this.variant) {
            case 0:
                CacheHolder cacheHolder = new CacheHolder(this, new ActionFactory(4));
                CreditState creditState = (CreditState) this.model;
                cacheHolder.bind(creditState.navigationButton, CreditAction.EXIT);
                cacheHolder.bind(creditState.wifiMonitor, CreditAction.TOP_UP);
                cacheHolder.bind(creditState.mobileMonitor, CreditAction.TRANSFER);
                // Clicks on credit list rows pass through the selector before they become
                // SELECT_ITEM actions.
                cacheHolder.bindMapped(creditState.statusCallback.clicks, CreditAction.SELECT_ITEM, new ViewModelSelector(12));
                return cacheHolder.build();
            case 1:
                // The subject is created here, so any code pushing into pending as a Subject
                // relies on bindActions having run first in this variant.
                this.pending = PublishSubject.create();
                CacheHolder cacheHolder2 = new CacheHolder(this, new ActionFactory(11));
                ChannelsViewState channelsViewState = (ChannelsViewState) this.model;
                cacheHolder2.bind(channelsViewState.navigationButton, ChannelActionType.EXIT);
                cacheHolder2.bind(channelsViewState.dataStore, ChannelActionType.SAVE);
                Subject subject = (Subject) this.pending;
                DispatchFunction dispatchFunction = new DispatchFunction(11);
                // Values pushed into the subject are mapped by DispatchFunction and merged with
                // the exit and save actions into the one stream returned.
                cacheHolder2.merge(new ObservableMap(subject, dispatchFunction));
                return cacheHolder2.build();
            case 2:
                CacheHolder cacheHolder3 = new CacheHolder(this, new ActionFactory(22));
                DetailScreen detailScreen = (DetailScreen) this.model;
                cacheHolder3.bind(detailScreen.navigationButton, TripListAction.EXIT);
                // Item clicks and more clicks on the trip list are each mapped through their own
                // lookup function before becoming SELECT_TRIP or SHOW_MORE.
                cacheHolder3.bindMapped(detailScreen.viewMode.itemClicks, TripListAction.SELECT_TRIP, new ScreenLookupFunction(20));
                cacheHolder3.bindMapped(detailScreen.viewMode.moreClicks, TripListAction.SHOW_MORE, new ScreenLookupFunction(21));
                return cacheHolder3.build();
            default:
                CacheHolder cacheHolder4 = new CacheHolder(this, new TransactionActionFactory(8));
                TransactionsModel transactionsModel = (TransactionsModel) this.model;
                cacheHolder4.bind(transactionsModel.navigationButton, TransactionListAction.EXIT);
                // Transaction row clicks and more clicks go through ValueExtractor mappers, so
                // their payloads become part of the details and show-more actions.
                cacheHolder4.bindMapped(transactionsModel.transactionsList.itemClicks, TransactionListAction.SHOW_TRANSACTION_DETAILS, new ValueExtractor(12));
                cacheHolder4.bindMapped(transactionsModel.transactionsList.moreClicks, TransactionListAction.SHOW_MORE, new ValueExtractor(13));
                return cacheHolder4.build();
        }
    }

    @Override
    public final ScreenModel createModel() {
        switch (this.variant) {
            case 0:
                CreditState creditState = new CreditState(this);
                creditState.networkReceiver = creditState.addLabel(new ViewModelSelector(7));
                // The credit amount label is a ButtonState, which showCredit and onEvent toggle
                // visible and set.
                creditState.connectionListener = new ButtonState(creditState, new ViewModelSelector(8));
                creditState.wifiMonitor = new ReceiverHolder(creditState, new ViewModelSelector(9));
                creditState.mobileMonitor = new ReceiverHolder(creditState, new ViewModelSelector(10));
                creditState.statusCallback = new ReceiptState(creditState, new ViewModelSelector(11));
                return creditState;
            case 1:
                ChannelsViewState channelsViewState = new ChannelsViewState(this);
                channelsViewState.channelsFilter = channelsViewState.addLabel(new ChannelViewFactory(9));
                channelsViewState.selectedFilter = channelsViewState.addLabel(new ChannelViewFactory(10));
                channelsViewState.channelsStore = new DataSource(channelsViewState, new ChannelViewFactory(11));
                channelsViewState.dataStore = new ReceiverHolder(channelsViewState, new ChannelViewFactory(12));
                return channelsViewState;
            case 2:
                DetailScreen detailScreen = new DetailScreen(this);
                detailScreen.primaryAction = detailScreen.addLabel(new ScreenLookupFunction(16));
                detailScreen.secondaryAction = detailScreen.addLabel(new ScreenLookupFunction(17));
                detailScreen.layout = new ToggleState(detailScreen, new ScreenLookupFunction(18));
                // The trip list is a SectionedList; onEvent fills it with day groups and hides it
                // when the layout toggle is on.
                detailScreen.viewMode = new SectionedList(detailScreen, new ScreenLookupFunction(19));
                return detailScreen;
            default:
                TransactionsModel transactionsModel = new TransactionsModel(this);
                transactionsModel.transactionsList = new SectionedList(transactionsModel, new ValueExtractor(11));
                return transactionsModel;
        }
    }

    @Override
    public final void onEvent(ScreenEvent screenEvent) {
        switch (this.variant) {
            case 0:
                TimeZoneEvent timeZoneEvent = (TimeZoneEvent) screenEvent;
                BalanceAction balanceAction = (BalanceAction) timeZoneEvent.type;
                Object obj = timeZoneEvent.payload;
                switch (balanceAction.ordinal()) {
                    case 0:
                        Money money = (Money) obj;
                        int precision = MoneyUtils.SCALE;
                        Long amount;
                        Double credit;
                        // Same hundredths test as in showCredit. For example, amount 500 gives
                        // 5.0, so the balance is shown at once when a view exists, and otherwise
                        // the Money is kept in pending.
                        if (money != null && (amount = money.amount) != null) {
                            credit = amount.longValue() / 100.0;
                        } else {
                            credit = null;
                        }
                        CreditState creditState = (CreditState) this.model;
                        if (credit != null) {
                            if (view() != null) {
                                showCredit((CreditInfoView) view(), money);
                                return;
                            }
                            this.pending = money;
                            return;
                        }
                        // No usable amount: the label is hidden and cleared and any stored Money
                        // is dropped.
                        creditState.connectionListener.setVisible(false);
                        creditState.connectionListener.setValue(null);
                        this.pending = null;
                        return;
                    case 1:
                        ((CreditState) this.model).statusCallback.setValue((List) obj);
                        return;
                    case 2:
                        ToggleState topUpToggle = ((CreditState) this.model).mobileMonitor;
                        Boolean bool = (Boolean) obj;
                        // The Boolean payload drives the state of the transfer toggle widget.
                        topUpToggle.state.update(bool);
                        return;
                    case 3:
                        DialogHost dialogHost = ((CreditState) this.model).dialogHost;
                        ActionSupplier actionSupplier = new ActionSupplier(16);
                        String okLabel = this.services.getStrings().okLabel();
                        // The dialog has a single primary OK button whose action comes from the
                        // supplier; its title and message come from settings.
                        DialogAction dialogAction = new DialogAction(actionSupplier, new ButtonSpec(okLabel, ButtonStyle.PRIMARY));
                        Dialogs.show(settings().topUpLabel(), settings().topUpMessage(), dialogAction, dialogHost);
                        return;
                    case 4:
                        ((CreditState) this.model).messages.show(new ControllerFactory(this, 9), true, 3000L);
                        return;
                    default:
                        return;
                }
            case 1:
                ChannelsEvent channelsEvent = (ChannelsEvent) screenEvent;
                ChannelsAction channelsAction = (ChannelsAction) channelsEvent.type;
                Object obj2 = channelsEvent.payload;
                switch (channelsAction.ordinal()) {
                    case 0:
                        ((ChannelsViewState) this.model).navigationButton.setValue(((Scheduler2) this.icons).resolve(((Boolean) obj2).booleanValue() ? "CROSS" : "ARROW_LEFT"));
                        return;
                    case 1:
                        FilterState filterState = (FilterState) obj2;
                        ArrayList arrayList = new ArrayList();
                        boolean anyDifferent = false;
                        // Each stop becomes one ChannelItem. It is checked when its id is in the
                        // filter's tags, and marked different when its address is not the same
                        // reference as the filter's address.
                        for (BatchConfig batchConfig : (List<BatchConfig>) filterState.stops) {
                            String label = CoroutineRunner.formatLabel(batchConfig.address, batchConfig.name, batchConfig.details, this.services.getStrings());
                            boolean contains = filterState.tags.contains(batchConfig.id);
                            boolean different = batchConfig.address != filterState.address;
                            arrayList.add(new ChannelItem(batchConfig.id, label, contains, different));
                            // The flag accumulates across stops. For example, with three stops
                            // where one has another address object, anyDifferent ends true.
                            anyDifferent |= different;
                        }
                        Boolean bool2 = anyDifferent;
                        ChannelsViewState channelsViewState = (ChannelsViewState) this.model;
                        channelsViewState.channelsStore.setItems(arrayList);
                        // The hint label's state is updated from whether any stop was marked
                        // different.
                        channelsViewState.selectedFilter.state.update(bool2);
                        return;
                    case 2:
                        // A true payload shows the progress overlay with its label, and false
                        // hides it.
                        if (((Boolean) obj2).booleanValue()) {
                            ((ChannelsViewState) this.model).progress.show(new ProgressLabel(this.services.getStrings(), 13));
                            return;
                        } else {
                            ((ChannelsViewState) this.model).progress.hide();
                            return;
                        }
                    default:
                        return;
                }
            case 2:
                OrderDetailsEvent orderDetailsEvent = (OrderDetailsEvent) screenEvent;
                OrdersAction ordersAction = (OrdersAction) orderDetailsEvent.type;
                Object obj3 = orderDetailsEvent.payload;
                switch (ordersAction.ordinal()) {
                    case 0:
                        ToggleState toggleState = ((DetailScreen) this.model).loadingIndicator;
                        Boolean bool3 = (Boolean) obj3;
                        toggleState.state.update(bool3);
                        return;
                    case 1:
                        Boolean bool4 = (Boolean) obj3;
                        DetailScreen detailScreen = (DetailScreen) this.model;
                        detailScreen.layout.state.update(bool4);
                        // The layout toggle and the list are kept opposite: true turns the toggle
                        // state on and hides the list.
                        detailScreen.viewMode.setVisible(!bool4.booleanValue());
                        return;
                    case 2:
                        Map map = (Map) obj3;
                        Settings2 settings = settings();
                        CurrencyFormatter currencyFormatter = this.services.getCurrencyFormatter();
                        ArrayList arrayList2 = new ArrayList();
                        // keys are day numbers
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Multiplying by 86400000 turns a day number into epoch milliseconds
                            // before the time zone offset is subtracted. For example, day 19000
                            // gives 1641600000000 minus the offset. Each day's trips are then
                            // mapped into rows under that header, in the map's iteration order.
                            arrayList2.add(new Balance(new HeaderItem((((Long) entry.getKey()).longValue() * 86400000L) - TimeZones.offset()), DateFormatUtil.mapList((Collection) entry.getValue(), new TripItemMapper(1, settings, currencyFormatter))));
                        }
                        ((DetailScreen) this.model).viewMode.setItems(arrayList2);
                        return;
                    default:
                        return;
                }
            default:
                PhotoEvent photoEvent = (PhotoEvent) screenEvent;
                TransactionsAction transactionsAction = (TransactionsAction) photoEvent.type;
                Object obj4 = photoEvent.payload;
                switch (transactionsAction.ordinal()) {
                    case 0:
                        ToggleState toggleState2 = ((TransactionsModel) this.model).loadingIndicator;
                        Boolean bool5 = (Boolean) obj4;
                        toggleState2.state.update(bool5);
                        return;
                    case 1:
                        // The currency is kept for the group headers in the next case. If groups
                        // arrive before any currency event, the headers get whatever pending
                        // holds, which is null in this variant until then.
                        this.pending = (Currency) obj4;
                        return;
                    case 2:
                        Map map2 = (Map) obj4;
                        ArrayList arrayList3 = new ArrayList();
                        ResourceStrings strings = this.services.getStrings();
                        DateFormatSet dateFormats = this.services.getDateFormats();
                        CurrencyFormatter currencyFormatter2 = this.services.getCurrencyFormatter();
                        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                            // Each map key becomes an OfferEvent header built with the stored
                            // currency and the date formats, followed by that key's transactions
                            // mapped into rows.
                            arrayList3.add(new Balance(new OfferEvent((Long) entry2.getKey(), (Currency) this.pending, dateFormats), DateFormatUtil.mapList((Collection) entry2.getValue(), new TransactionItemMapper(strings, dateFormats, currencyFormatter2))));
                        }
                        ((TransactionsModel) this.model).transactionsList.setItems(arrayList3);
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public final void initView() {
        switch (this.variant) {
            case 1:
                super.initView();
                Settings2 settings = settings();
                ChannelsViewState channelsViewState = (ChannelsViewState) this.model;
                channelsViewState.channelsFilter.setValue(settings.channelsTitle());
                channelsViewState.selectedFilter.setValue(settings.channelsHint());
                // Channel rows are bound by a ChannelBinder that holds this presenter and the
                // settings.
                channelsViewState.channelsStore.setBinder(new ChannelBinder(27, this, settings));
                channelsViewState.dataStore.setValue(settings.saveLabel());
                return;
            default:
                super.initView();
                return;
        }
    }
}
