/*
 * Drives the order list screen. createState wires the filters and sources, and createStream merges
 * their changes, list-view events and offer decisions into one action stream. handleEvent applies
 * incoming filter events: it groups loaded orders by day for the paging source, switches which
 * controls are enabled, and sends requests through the list view. Both createStream and
 * handleEvent read the ScreenHolder that createState produces.
 */
package app.orderlist;

import android.text.format.DateUtils;

import app.action.OrderAction;

import app.state.DataSource;
import app.state.ListView;
import app.state.ProviderSource;
import app.state.ScreenState;
import app.state.ValueSource;

import app.stream.CacheHolder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.ui.events.FilterEvent;
import app.ui.events.ListWithLabel;
import app.ui.events.PreorderAction;

import app.presenter.BasePresenter;

import app.event.UiContext;
import app.event.UiEvent;

import suggest.SuggestionMapper;

import app.core.ActionPayload;
import app.core.Priority;

import controllers.ControllerFactory;

import app.pipeline.PipelineStep;

import app.rx.actions.ActionSpec;

import app.tracker.TimestampExtractor;

import app.tripdetails.ActivityFieldGetter;

import app.util.HybridList;

import app.view.PairCombiner;

import app.messages.MessageThread;

import ordertracking.Trackable;

import app.request.Request;
import app.request.RequestBuilder;

import app.dates.DateFormatUtil;

import app.offers.OfferFunctions;

import app.loader.RequestLoader;

import app.callback.ActionCallback;

public final class OrderListPresenter extends BasePresenter {

    public OrderListPresenter(final UiContext context) {
        super(context);
    }

    /**
     * Created anew in createStream. OfferDecisionRunnable pushes accept and reject events into it,
     * so it must exist before any offer button is tapped.
     */
    public PublishSubject actionSubject;

    /**
     * Turns a thread's first or last message into the pickup and dropoff names shown by
     * OrderBinder.
     */
    public SuggestionMapper jobFormatLookup;

    @Override
    public final Observable createStream() {
        // The subject is created before it is added to the builder, so each built stream gets its
        // own subject.
        this.actionSubject = PublishSubject.create();
        final CacheHolder builder = new CacheHolder(this, new PairCombiner(28));
        // Reads the state as a ScreenHolder, so createState must have run first.
        final ScreenHolder h = (ScreenHolder) this.state;
        builder.addAction(h.exitInput, OrderAction.EXIT);
        builder.addActionIf(h.handlerSet, OrderAction.ENABLE_PREORDERS_WHEN_OFFLINE);
        // Listener-set changes pass through a distinct-until-changed filter with the given
        // comparer, so repeated equal values do not emit SET_FILTER twice in a row.
        builder.addMapped(
                new ObservableDistinctUntilChanged<>(h.listenerSet.changes, Functions.identity(), new OfferFunctions(9)),
                OrderAction.SET_FILTER,
                new ActivityFieldGetter(15));
        builder.addMapped(
                h.pageFilter.pages, OrderAction.SHOW_JOB_DETAILS, new ActivityFieldGetter(16));
        builder.addStream(this.actionSubject);
        builder.addStream(h.listView.events);
        return builder.build();
    }

    @Override
    public final ScreenState createState() {
        final ScreenHolder h = new ScreenHolder(this);
        h.primaryFilter = h.filterOf(new ActivityFieldGetter(8));
        h.secondaryFilter = h.filterOf(new ActivityFieldGetter(9));
        h.handlerSet = h.handlerOf(new ActivityFieldGetter(10));
        h.listenerSet = new DataSource(h, new ActivityFieldGetter(11));
        h.routeSet = new ValueSource(h, new ActivityFieldGetter(12));
        h.dateFilter = h.filterOf(new ActivityFieldGetter(13));
        h.pageFilter = new ProviderSource(h, new ActivityFieldGetter(14));
        return h;
    }

    @Override
    public final void handleEvent(final UiEvent event) {
        // The event must be a FilterEvent whose action is a PreorderAction. Cases follow that
        // action's ordinal, and unlisted ordinals are ignored.
        final FilterEvent fe = (FilterEvent) event;
        final ScreenHolder h = (ScreenHolder) this.state;
        final Object value = fe.value;
        switch (((PreorderAction) fe.action).ordinal()) {
            case 2:
                {
                    final ListWithLabel pair = (ListWithLabel) value;
                    // The pair's items go to zipWith along with a pipeline step holding this
                    // presenter and the pair, and the result is loaded into the listener set.
                    h.listenerSet.load(DateFormatUtil.zipWith(pair.items, new PipelineStep(3, this, pair)));
                    break;
                }
            case 3:
                {
                    final Collection<Trackable> orders = (Collection<Trackable>) value;
                    final boolean isEmpty = orders.isEmpty();
                    // Paging is enabled only when there are orders, while route and date controls
                    // are enabled only when there are none, so one side is active at a time.
                    h.pageFilter.setEnabled(!isEmpty);
                    final HybridList pageList =
                            new HybridList(Comparator.comparingLong(new TimestampExtractor(2)));
                    final HashMap<Long, List<OrderTimerItem>> indexed = new HashMap<>();
                    // Orders are grouped by the day of their local timestamp
                    for (final Trackable order : orders) {
                        final long dueMillis =
                                ((MessageThread) order).getDuration() + ((MessageThread) order).getTimestamp();
                        // Integer division by a day's millis; for example, 90,000,000 ms gives day
                        // index 1.
                        final long dayIndex = dueMillis / DateUtils.DAY_IN_MILLIS;
                        // computeIfAbsent runs the step only for the first order of each day
                        // index, so per-day setup against pageList happens once per day and later
                        // orders reuse that day's list.
                        final List<OrderTimerItem> group =
                                indexed.computeIfAbsent(dayIndex, new PipelineStep(2, pageList, order));
                        // Each order gets its own item with a new formatter supplier, which also
                        // fixes its countdown text at this moment.
                        final OrderTimerItem timerItem = new OrderTimerItem(order, new ControllerFactory(this, 11));
                        group.add(timerItem);
                    }
                    // The paging source is replaced in one call with the built list's items, after
                    // all orders are grouped.
                    h.pageFilter.replace((ArrayList) pageList.items);
                    h.routeSet.setEnabled(isEmpty);
                    h.dateFilter.setEnabled(isEmpty);
                    break;
                }
            case 4:
                h.listView.refresh();
                final RequestBuilder builder = new RequestBuilder();
                builder.ids = this.session().filterIds();
                builder.dates = this.session().filterDates();
                builder.addValue(new ActionSpec(12), this.session().pageSizeValue());
                builder.addString(
                        new ActionSpec(13), this.context.getTranslations().labels());
                builder.addFlag(
                        new ActionSpec(14), this.context.getTranslations().labels());
                final Request request = builder.build();
                h.listView.show(request);
                break;
            case 1:
                h.handlerSet.setChecked((Boolean) value);
                break;
            case 0:
                // When preorders are present the toggle is set and the handler set is disabled,
                // and the reverse when they are absent.
                final boolean hasPreorders = (Boolean) value;
                h.preorderToggle.toggle.set(hasPreorders);
                h.handlerSet.setEnabled(!hasPreorders);
                break;
            case 5:
                final ListView listView = h.listView;
                // Cases 5 and 6 differ only in the action spec and the session loader. Both tag
                // the callback with the locale and primary priority and load into the list view.
                final ActionCallback eventHandler =
                        new ActionCallback(
                                new ActionSpec(15),
                                new ActionPayload(this.context.getTranslations().localeTag(), Priority.PRIMARY));
                RequestLoader.load(null, session().loadOrders(), eventHandler, listView);
                break;
            case 6:
                final ListView listView1 = h.listView;
                final ActionCallback eventHandler1 =
                        new ActionCallback(
                                new ActionSpec(11),
                                new ActionPayload(this.context.getTranslations().localeTag(), Priority.PRIMARY));
                RequestLoader.load(null, this.session().loadCancelled(), eventHandler1, listView1);
                break;
            case 7:
                // Route requests carry a region flag, the session's route ids and a locale value.
                final RequestBuilder routeBuilder = new RequestBuilder();
                routeBuilder.addFlag(
                        new ActionSpec(9), this.context.getTranslations().regionTag());
                routeBuilder.ids = this.session().loadRoutes();
                routeBuilder.addValue(
                        new ActionSpec(10), this.context.getTranslations().localeTag());
                final Request routeRequest = routeBuilder.build();
                h.listView.show(routeRequest);
                break;
            default:
                break;
        }
    }
}
