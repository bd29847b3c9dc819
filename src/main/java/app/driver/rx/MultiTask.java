/*
 * Bundles several deferred jobs behind one object: Rx retry and resume functions, a delayed
 * executor submission, a stored-entry write, an event-store attempt update and a timed choice
 * dialog. Each constructor puts its arguments into first, second, third and timeout in a different
 * order, so what those fields hold depends on the constructor used and the method then called.
 * apply and schedule branch on kind; the other methods ignore it. The kind-1 retry in apply builds
 * a fresh MultiTask with the four-argument constructor so every later error is handled the same
 * way.
 */
package app.driver.rx;

import app.presentation.dispatch.DispatchingConsumer;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import contacts.ContactInfo;

import deferred.EntrySaver;
import deferred.ServiceRef;

import dialogs.ChoiceDialog;

import futures.FutureCompleter;

import handlers.SelectionHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import model.EntryContext;
import model.EntryKey;
import model.EntryRequest;

import modules.DriverModule;

import driver.session.DriverSession;
import ontheway.OnTheWayView;

import os.MainHandler;

import payload.EntryPayload;

import persistence.EventStore;
import persistence.NextRequestUpdate;

import presenter.DialogFactory;

import rxutil.DelayedResubscribe;

import scheduling.ActionRunnable;
import scheduling.DelayedExecutor;
import scheduling.DelayedTask;
import scheduling.ScheduledRunnable;

import sql.SqlTask;

import state.EventContext;

import storage.DefaultEntryWriter;

import sync.Transaction;

import tasks.CallableTask;

import ticks.TickRunnable;

import time.TimeSource;

import timing.DelayedAction;

import ui.PopupCallback;
import ui.Popup;
import ui.ViewContext;

import upload.Uploader;

import views.ContextProvider;

public final class MultiTask implements Function, Transaction, DelayedTask, EntrySaver, DialogFactory {
    /**
     * Read as a DelayedExecutor by schedule, a key by saveEntry, an Uploader by updateAttempts, a
     * DelayedAction by create, and by apply as a RecentEntryStore, TimeUnit or Single for kind 0,
     * kind 1 and any other kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Read as a delay by schedule and apply, as an offset added to the clock by updateAttempts, as
     * a start time by create, and as the long passed to write by saveEntry.
     */
    public final long timeout;
    public final int kind;
    public MultiTask(
        Object sessionStore,
        Object cache,
        long currentTimeMillis,
        Object reporter,
        int kind
    ) {
        this.kind = kind;
        this.first = sessionStore;
        this.second = cache;
        this.timeout = currentTimeMillis;
        this.third = reporter;
    }
    public MultiTask(
        Object sessionStore,
        long currentTimeMillis,
        Object error,
        Object attempts,
        int kind
    ) {
        this.kind = kind;
        this.first = sessionStore;
        this.timeout = currentTimeMillis;
        this.second = error;
        this.third = attempts;
    }
    public MultiTask(
        Object sessionStore,
        Iterable idsToUpdate,
        Object session,
        long error,
        int kind
    ) {
        this.kind = kind;
        this.first = sessionStore;
        this.second = idsToUpdate;
        this.third = session;
        this.timeout = error;
    }

    /**
     * Always kind 1, with the field layout that apply case 1 reads back, so the retry can rebuild
     * itself.
     */
    public MultiTask(long timeout, Completable input, Scheduler scheduler, TimeUnit unit) {
        this.kind = 1;
        this.timeout = timeout;
        this.first = unit;
        this.second = scheduler;
        this.third = input;
    }

    @Override
    public ScheduledFuture schedule(FutureCompleter executor) {
        long delay = this.timeout;
        Object unit = this.third;
        Object task = this.second;
        DelayedExecutor scheduler = (DelayedExecutor) this.first;
        switch (kind) {
            case 1: {
                // Kind 1 submits second as a Runnable and every other kind as a Callable; both go
                // to the executor's schedule with timeout as the delay in the TimeUnit held in
                // third, and that call's future is returned.
                Runnable runnable = (Runnable) task;
                ScheduledRunnable scheduled = new ScheduledRunnable(scheduler, runnable, executor, 1);
                return scheduler.executor.schedule(scheduled, delay, (TimeUnit) unit);
            }
            default: {
                Callable callable = (Callable) task;
                CallableTask scheduled = new CallableTask(scheduler, callable, executor, 1);
                return scheduler.executor.schedule(scheduled, delay, (TimeUnit) unit);
            }
        }
    }

    @Override
    public void saveEntry(final ServiceRef provider) {
        String key = (String) first;
        String value = (String) second;
        EntryPayload payload = (EntryPayload) this.third;
        ((DefaultEntryWriter) provider.get()).write(key, value, timeout, payload);
        return;
    }

    @Override
    public Object updateAttempts() {
        Uploader uploader = (Uploader) first;
        Iterable ids = (Iterable) second;
        EventContext context = (EventContext) third;
        EventStore store = (EventStore) uploader.store;
        // An empty id list skips the attempt increment, but the next request time is still
        // written.
        if (ids.iterator().hasNext()) {
            String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(ids);
            // The SqlTask carries both the increment and a per-transport count of events that
            // reached 16 or more attempts.
            store.runInTransaction(new SqlTask(store, update,
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 1));
        }

        // For example a clock at 10,000 and a timeout of 30,000 store a next request time of
        // 40,000.
        long nextRequestTime = ((TimeSource) uploader.clock).currentTime() + timeout;
        store.runInTransaction(new NextRequestUpdate(nextRequestTime, context));
        return null;
    }

    @Override
    public Popup create() {
        DelayedAction owner = (DelayedAction) first;
        List items = (List) second;
        List extras = (List) third;
        ContactInfo contact = ((DriverSession) ((DriverModule) owner.second).session).contacts.current();
        String title = contact.getTitle();
        String subtitle = contact.getSubtitle();
        OnTheWayView view = (OnTheWayView) ((DriverSession) ((DriverModule) owner.second).session).views.peek();
        ChoiceDialog result = null;
        ChoiceDialog dialog;
        // With no view on top of the session's stack no dialog is built, null is returned and the
        // existing timer is left running.
        if (view != null) {
            ContextProvider provider = (DriverOnTheWayActivity) view;
            ViewContext viewContext = provider.viewContext();
            dialog = new ChoiceDialog(provider, provider, viewContext);
        } else {
            dialog = null;
        }
        if (dialog != null) {
            dialog.setTitle(title);
            dialog.setMessage(subtitle);
            dialog.setItems(items);
            dialog.setCallback((PopupCallback) owner.first);
            // The previous timer kept in owner.fourth is cancelled before the new one replaces it.
            DelayedAction active = (DelayedAction) owner.fourth;
            if (active != null) {
                active.cancel();
            }
            MainHandler handler = (MainHandler) owner.third;
            SelectionHandler selectionHandler = dialog.selectionHandler;
            DispatchingConsumer onSelect = new DispatchingConsumer(selectionHandler, 18);
            ActionRunnable onTimeout = new ActionRunnable(25, owner, extras);
            // The new timer holds the handler, the selection consumer, a tick runnable and a
            // runnable built from onTimeout.
            DelayedAction timer = new DelayedAction();
            timer.fourth = new TickRunnable(timer, 25);
            timer.first = handler;
            timer.second = onSelect;
            timer.third = new ActionRunnable(26, timer, onTimeout);
            owner.fourth = timer;
            // Remaining part of a five-second window that started at the stored time.
            long remaining = 5000L - (System.currentTimeMillis() - timeout);
            DelayedAction current = (DelayedAction) owner.fourth;
            // Examples: a start 2,000 ms ago leaves 3,000; 7,000 ms ago gives -2,000, clamped to
            // 0, so the timeout runnable is posted with no delay.
            if (remaining < 0L) {
                remaining = 0L;
            }
            current.deadline = System.currentTimeMillis() + remaining;
            ((Runnable) current.fourth).run();
            ((MainHandler) current.first).postDelayed((Runnable) current.third, remaining);
            result = dialog;
        }
        return result;
    }

    @Override
    public Object apply(Object input) {
        long delay = this.timeout;
        switch (kind) {
            case 0: {
                RecentEntryStore store = (RecentEntryStore) first;
                EntryContext context = (EntryContext) second;
                EntryKey key = (EntryKey) third;
                EntryRequest request = (EntryRequest) input;
                // The Maybe calls SessionCallable when subscribed, with timeout as its base time.
                SessionCallable callable = new SessionCallable(this.timeout, store, request, key, context);
                return new MaybeFromCallable(callable);
            }
            case 1: {
                TimeUnit unit = (TimeUnit) first;
                Scheduler scheduler = (Scheduler) second;
                Completable completable = (Completable) third;
                // Wait, then run the completable again with the same error handling.
                return Completable.timer(delay, unit, scheduler)
                        .andThen(completable.onErrorResumeNext(new MultiTask(delay, completable, scheduler, unit)));
            }
            default: {
                Single single = (Single) first;
                TimeUnit unit = (TimeUnit) second;
                Scheduler scheduler = (Scheduler) third;
                // A null scheduler falls back to Schedulers.computation() for the delay, while the original
                // null is still passed on.
                Scheduler resolved = scheduler == null ? Schedulers.computation() : scheduler;
                return single.onErrorResumeNext(new DelayedResubscribe(delay, unit, resolved, single, scheduler));
            }
        }
    }
}
