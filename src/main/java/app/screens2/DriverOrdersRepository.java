package app.screens2;

import java.util.function.Consumer;
import java.util.function.Supplier;

import app.context.CacheHolder;
import app.driver.session.SessionActions;
import app.navigation.Navigator;
import app.navigation.ScreenNavigator;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.PublishSubject;

import navigation.ScreenSwitcher;

/**
 * Opens screens for the driver's order flows. Each open builds the screen from its factory,
 * files it under a new request code and hands the code to the launcher, which shows the screen
 * (an activity, or shownScreens for screens hosted in place). The returned Maybe emits the
 * screen when finish(code) is called and completes empty on cancel(code). The flow starts on
 * subscription.
 */
public class DriverOrdersRepository extends ScreenNavigator implements navigation.ScreenNavigator, payment.PaymentProcessor {
    public final SessionActions actions;
    /** Screens that are shown in place rather than in an activity of their own. */
    public final PublishSubject<Object> shownScreens = PublishSubject.create();
    public final DriverOrdersRepository executor = this;
    public final DriverOrdersRepository flows = this;
    public final DriverOrdersRepository confirmations = this;
    public final DriverOrdersRepository launcher = this;
    public final DriverOrdersRepository stepRunner = this;

    /** The request codes and their screens; this class only adds the ways in. */
    private final ScreenSwitcher requests = new ScreenSwitcher(null);

    public DriverOrdersRepository(Navigator navigator, CacheHolder cacheHolder, SessionActions actions) {
        super(navigator, cacheHolder);
        this.actions = actions;
        cacheHolder.orders = this;
    }

    public final Maybe<Object> open(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return requests.openForResult(caller, screenFactory, launcher);
    }

    public final Completable run(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return open(caller, screenFactory, launcher).ignoreElement();
    }

    /** The page that task (a Supplier) builds, shown by callback (a Consumer of its code). */
    @Override
    public final Completable open(Object from, Object task, Object callback) {
        return run(from, (Supplier<?>) task, (Consumer) callback);
    }

    @Override
    public final Completable openChannels(Object from) {
        return run(from, new ScreenFactory(this, 8), new ActivityLauncher(this, 27));
    }

    /** With orders held by the session, the step that shows the current order's page. */
    @Override
    public final Maybe<Object> fetchOrders(Object from) {
        return Maybe.defer(() -> ((driver.session.DriverSession) cacheHolder.session).ordersById.isEmpty() ? Maybe.empty()
                : Maybe.just(run(from, new ScreenFactory(this, 17), code -> show((Integer) code))));
    }

    public final Maybe<Object> execute(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return open(caller, screenFactory, launcher);
    }

    public final Maybe<Object> confirm(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return open(caller, screenFactory, launcher);
    }

    public final Maybe<Object> load(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return open(caller, screenFactory, launcher);
    }

    public final Maybe<Object> observe(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return open(caller, screenFactory, launcher);
    }

    public final Maybe<Object> start(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return open(caller, screenFactory, launcher);
    }

    public final Maybe<Object> startFlow(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return open(caller, screenFactory, launcher);
    }

    public final Maybe<Object> startForResult(Object caller, Supplier<?> screenFactory, Consumer launcher) {
        return open(caller, screenFactory, launcher);
    }

    /** The screen filed under code, or null when its flow has ended. */
    public final Object screenFor(int code) {
        return requests.screenFor(code);
    }

    /** Shows the screen of code in place; closing the screen ends the code with it as the result. */
    public final void show(int code) {
        Object screen = requests.screenFor(code);
        if (screen != null) {
            if (screen instanceof presenter.Presenter) {
                ((presenter.Presenter) screen).onClose = () -> finish(code);
            } else if (screen instanceof profile.BasePresenter) {
                ((profile.BasePresenter) screen).onClose = () -> finish(code);
            } else if (screen instanceof app.profile.BaseProfilePresenter) {
                ((app.profile.BaseProfilePresenter) screen).onClose = () -> finish(code);
            }
            shownScreens.onNext(screen);
        }
    }

    /** Ends the flow of code with its screen as the result. */
    public final void finish(int code) {
        requests.finish(code);
    }

    /** Ends the flow of code without a result. */
    public final void cancel(int code) {
        requests.cancel(code);
    }
}
