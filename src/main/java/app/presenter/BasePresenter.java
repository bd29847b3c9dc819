package app.presenter;

import app.event.UiEvent;
import app.format.CurrencyFormatter;
import app.format.DateFormatSet;
import app.mvp.BaseView;
import app.screen.ScreenEvent;
import app.settings.Settings2;
import app.state.ScreenState;
import app.strings.ResourceStrings;
import app.widgets.ScreenModel;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of screen presenters and widget holders. The constructor builds the model and the state
 * through the hooks, so subclasses must have what the hooks read in place before super returns.
 * A context that is a Services also gives the formatters, strings and icons; one that is a
 * FormatterContext is also the formatters.
 */
public abstract class BasePresenter extends mvp.FormattingPresenter implements ui.UiState, ui.ReceiverContext {
    /** The context as given. */
    public final Object host;
    /** The context's texts and formatters; null when the context gives none. */
    public final app.format.FormatSource context;
    public final Services services;
    public final Object icons;
    public final Object model;
    public final Object state;
    public final List<Runnable> subscriptions = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public BaseView view;

    /** Which screen a presenter serving several builds; set before the hooks run. */
    public final int variant;

    public BasePresenter(Object context) {
        this(context, 0);
    }

    public BasePresenter(Object context, int variant) {
        this.variant = variant;
        this.host = context;
        this.context = context instanceof app.format.FormatSource ? (app.format.FormatSource) context : null;
        this.formatters = context instanceof app.format.FormatterContext ? (app.format.FormatterContext) context : null;
        this.services = context instanceof Services ? (Services) context : null;
        this.icons = services != null ? services.icons() : null;
        this.model = createModel();
        this.state = createState();
    }

    /** The screen model; null for presenters without one. */
    public ScreenModel createModel() {
        return null;
    }

    /** The widget state; null for presenters without one. */
    public ScreenState createState() {
        return null;
    }

    /** The screen's actions, each handed to onEvent. */
    public Observable bindActions() {
        return Observable.empty();
    }

    /** The UI events, each handed to handleEvent. */
    public Observable createStream() {
        return Observable.empty();
    }

    public void onEvent(ScreenEvent event) {
    }

    public void handleEvent(UiEvent event) {
    }

    public void initView() {
        disposables.add(bindActions().subscribe(event -> onEvent((ScreenEvent) event)));
        disposables.add(createStream().subscribe(event -> handleEvent((UiEvent) event)));
    }

    /** Runs subscriber each time a view attaches. */
    public final void addSubscription(Runnable subscriber) {
        subscriptions.add(subscriber);
    }

    public final void attach(BaseView view) {
        this.view = view;
        initView();
        for (Runnable subscriber : subscriptions) {
            subscriber.run();
        }
    }

    public final void detach() {
        view = null;
        disposables.clear();
    }

    public final BaseView view() {
        return view;
    }

    public final Settings2 settings() {
        return services.settings();
    }

    /** The session the screen shows: the context, which must be a Session where this is called. */
    public final Session session() {
        return (Session) host;
    }

    /** What a session context supplies to the order list screens: texts, filters and loads. */
    public interface Session {
        String todayText();

        String acceptLabel();

        String rejectLabel();

        /** The ids and dates the order list is filtered by, and the page size. */
        Object filterIds();

        Object filterDates();

        Object pageSizeValue();

        /** The order history, and the cancelled orders, as one request each. */
        io.reactivex.rxjava3.core.Single loadOrders();

        io.reactivex.rxjava3.core.Single loadCancelled();

        /** The ids of the routes to request. */
        Object loadRoutes();
    }

    /** What a screen context supplies to its presenter. */
    public interface Services {
        ResourceStrings getStrings();

        CurrencyFormatter getCurrencyFormatter();

        DateFormatSet getDateFormats();

        Settings2 settings();

        Object icons();
    }
}
