/*
 * Runs the scheduled-jobs screen. onCreate links three streams: the view side's actions go to the
 * presenter, the screen state's day list goes into the main list, and the section items go into
 * the strip above it; onDestroy disposes all three. Output reaches accept, which shows its own
 * dialogs for a new preorder and three notices and hands every other event to the view side, the
 * OrderListPresenter held as the presenter's uiState. The rest of the overrides give that view
 * side the presenter's formatter context, router settings, default icons and texts. The views come
 * from ten lazy parts, each built by one factory from its index 0 to 9 on first getValue.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionEvent;
import app.action.OrderAction;
import app.driver.booking.Icons;
import app.driver.ui.ScheduledJobsViewFactory;
import app.driver.ui.ScheduledJobsListView;
import app.event.UiEvent;
import app.format.CurrencyFormatter;
import app.format.DateFormatSet;
import app.format.FormatSource;
import app.format.NumberFormatter;
import app.orderlist.OrderListPresenter;
import app.orderlist.OrderListView;
import app.orderlist.PreordersViewModel;
import app.presenter.BasePresenter;
import app.region.IconProvider;
import app.settings.Settings2;
import app.routing.ScreenActivity;
import app.strings.ResourceStrings;
import app.ui.contract.ContentViewImpl;
import app.ui.events.PreorderAction;
import app.util.Balance;
import app.widget.ReceiverListener;

import adapter.MultiTypeAdapter;
import adapter.SingleTypeAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.lanviren.taxi.R;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import kotlin.Lazy;
import kotlin.LazyKt;

import listview.RecyclerViewList;

/**
 * The driver's scheduled jobs, on the screen filed under its request code; each part is made on
 * first use.
 */
public class DriverScheduledJobsActivity extends ScreenActivity<PreordersViewModel>
        implements OrderListView, app.event.UiContext, BasePresenter.Services, BasePresenter.Session, FormatSource,
        BiConsumer<Object, Object> {
    /**
     * Each part runs its factory only on the first getValue. The raw cast lets the untyped Lazy be
     * held as Lazy<AppBarLayout>.
     */
    public final Lazy<AppBarLayout> appBarLayout = (Lazy) LazyKt.lazy(new ScheduledJobsViewFactory(this, 0));
    /**
     * onCreate reads this as a RecyclerViewList and uses its view and adapter for the section
     * strip.
     */
    public final Lazy i0 = LazyKt.lazy(new ScheduledJobsViewFactory(this, 1));
    public final Lazy<RecyclerView> recyclerView = (Lazy) LazyKt.lazy(new ScheduledJobsViewFactory(this, 2));
    public final Lazy k0 = LazyKt.lazy(new ScheduledJobsViewFactory(this, 3));
    public final Lazy j0 = LazyKt.lazy(new ScheduledJobsViewFactory(this, 4));
    /**
     * onCreate casts this to ScheduledJobsListView and takes its list's adapter as a
     * MultiTypeAdapter.
     */
    public final Lazy q0 = LazyKt.lazy(new ScheduledJobsViewFactory(this, 5));
    public final Lazy m0 = LazyKt.lazy(new ScheduledJobsViewFactory(this, 6));
    public final Lazy p0 = LazyKt.lazy(new ScheduledJobsViewFactory(this, 7));
    public final Lazy o0 = LazyKt.lazy(new ScheduledJobsViewFactory(this, 8));
    /** Shown with the placeholder text when there are no scheduled jobs. */
    public final Lazy<View> placeHolder = (Lazy) LazyKt.lazy(new ScheduledJobsViewFactory(this, 9));
    public boolean scheduledJobsVisible;
    /**
     * All three subscriptions are made together in onCreate and disposed together in onDestroy.
     * They stay null when the presenter is missing or already closed.
     */
    private Disposable actions;
    private Disposable rows;
    private Disposable sectionRows;

    @Override
    protected int layout() {
        return R.layout.activity_driver_scheduled_jobs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no presenter, or a closed one, nothing is subscribed, and onDestroy sees this
        // because actions is null.
        if (presenter != null && !presenter.closed) {
            // The page's actions go to the screen.
            actions = view().createStream().subscribe(action -> presenter.handleAction((ui.UiEvent) action));
            // Each day's header, then its rows, in the list.
            MultiTypeAdapter adapter = (MultiTypeAdapter) ((ScheduledJobsListView) q0.getValue()).getList().adapter;
            // Flattens the days into one list of headers and rows. For days (A, [r1, r2]) and (B,
            // [r3]) the adapter gets [A, r1, r2, B, r3], and each emission replaces the whole
            // list.
            rows = ((app.orderlist.ScreenHolder) view().state).pageFilter.items.subscribe(days -> {
                List<Object> items = new ArrayList<>();
                for (Object day : days) {
                    items.add(((Balance) day).first);
                    items.addAll((List) ((Balance) day).second);
                }
                adapter.setItems(items);
            });
            // The Orders and Offers sections with their counts, in the strip above the list; a tap
            // on one picks it (ActivityHolderCreator 11).
            RecyclerViewList strip = (RecyclerViewList) i0.getValue();
            ReceiverListener sections = ((app.orderlist.ScreenHolder) view().state).listenerSet;
            // The section listener gets the strip as its content view before its items are
            // subscribed.
            sections.view = new ContentViewImpl(strip.view);
            sectionRows = sections.items.subscribe(((SingleTypeAdapter) strip.adapter)::setItems);
        }
    }

    @Override
    protected void onDestroy() {
        // actions is assigned in the same branch as rows and sectionRows, so a non-null actions
        // means all three exist.
        if (actions != null) {
            actions.dispose();
            rows.dispose();
            sectionRows.dispose();
        }
        // The subscriptions are disposed before the base class tears down the page.
        super.onDestroy();
    }

    /** The screen's view side, made when its state was built. */
    private OrderListPresenter view() {
        // An unchecked cast, so uiState must be an OrderListPresenter, and presenter must already
        // be set.
        return (OrderListPresenter) presenter.uiState;
    }

    /** What the screen shows goes to its view side; a new preorder is offered for the calendar. */
    @Override
    public void accept(Object action, Object event) {
        // The dialog's button posts ADD_TO_CALENDAR to the presenter; dismissing the dialog sends
        // nothing.
        if (action == PreorderAction.NOTIFY_FUTURE_ORDER_CREATED) {
            new AlertDialog.Builder(this).setMessage(R.string.driver_future_order)
                    .setPositiveButton(R.string.driver_add_to_calendar, (d, which) -> presenter.handleAction(
                            new ActionEvent(OrderAction.ADD_TO_CALENDAR, null))).show();
        } else if (action == PreorderAction.REQUEST_ADD_CREDIT || action == PreorderAction.NOTIFY_SWITCHING_SUBSCRIPTION
                || action == PreorderAction.NOTIFY_ORDER_STATUS_UPDATE_FAILED) {
            // The notices are shown here; the view side's cases for them build requests nothing shows.
            new AlertDialog.Builder(this).setMessage(action == PreorderAction.REQUEST_ADD_CREDIT ? getStrings().addCreditMessage()
                    : action == PreorderAction.NOTIFY_SWITCHING_SUBSCRIPTION ? getStrings().switchingSubscriptionMessage()
                    : getStrings().orderStatusUpdateFailedMessage()).setPositiveButton(android.R.string.ok, null).show();
        } else {
            // Only the event is passed on, cast to app.event.UiEvent; the action argument is not
            // forwarded.
            view().handleEvent((UiEvent) event);
        }
    }

    /* What the screen's view side is built with: the screen's texts, formatters and icons. */
    @Override
    public ResourceStrings getStrings() {
        // Texts, currency, dates, numbers and region data all come from the presenter's formatter
        // context, so each getter needs presenter set.
        return presenter.formatterContext.getTranslations();
    }

    @Override
    public CurrencyFormatter getCurrencyFormatter() {
        return presenter.formatterContext.getCurrencyFormatter();
    }

    @Override
    public DateFormatSet getDateFormats() {
        return presenter.formatterContext.getDateFormats();
    }

    @Override
    public Settings2 settings() {
        // Settings come from the presenter's router, not from the formatter context.
        return presenter.router.getSettings();
    }

    @Override
    public Object icons() {
        // The same static default icon set is returned on every call.
        return Icons.defaults;
    }

    @Override
    public ResourceStrings getTranslations() {
        // Returns what getStrings returns, so both getters give the same texts.
        return getStrings();
    }

    @Override
    public NumberFormatter getNumberFormatter() {
        return presenter.formatterContext.getNumberFormatter();
    }

    @Override
    public IconProvider getRegionData() {
        return presenter.formatterContext.getRegionData();
    }

    /* The rows' texts. */
    @Override
    public String todayText() {
        // Today's label comes from the app's resources, while the accept and reject labels come
        // from the presenter's texts.
        return getString(R.string.today);
    }

    @Override
    public String acceptLabel() {
        return getStrings().acceptText();
    }

    @Override
    public String rejectLabel() {
        return getStrings().declineTitle();
    }

    /* The notices' texts: adding credit (title, message, button), switching subscription, a failed status update, a new preorder. */
    @Override
    public Object filterIds() {
        // Returns the add-credit dialog title.
        return getStrings().addCreditTitle();
    }

    @Override
    public Object filterDates() {
        return getStrings().addCreditMessage();
    }

    @Override
    public Object pageSizeValue() {
        // The add-credit button text comes from the app's resources.
        return getString(R.string.driver_add_credit);
    }

    @Override
    public Single loadOrders() {
        // An already-complete Single, so subscribers get the message at once, with no loading.
        return Single.just(getStrings().switchingSubscriptionMessage());
    }

    @Override
    public Single loadCancelled() {
        return Single.just(getStrings().orderStatusUpdateFailedMessage());
    }

    @Override
    public Object loadRoutes() {
        // The same resource the new-preorder dialog in accept shows.
        return getString(R.string.driver_future_order);
    }
}
