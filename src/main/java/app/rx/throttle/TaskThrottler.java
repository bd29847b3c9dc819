/*
 * Runs queued ScheduledTask singles through two rate counters held by a ConfigStore: a weighted
 * counter charged with each task's priority and a unit counter charged 1 per task. drain looks
 * only at the head of the queue and asks both counters for a delay. It either starts the task at
 * once, records a slot in each counter and moves on to the next, or posts a ThrottleAction after
 * the longer delay. pause stops new starts and resume drains again, and lock guards the queue and
 * both flags.
 */
package app.rx.throttle;

import app.action.ThrottleAction;
import app.config.ConfigStore;
import app.core.ThrottleCompletion;
import app.messaging.ProtoAdapter;
import app.rx.rate.RateCounter;
import app.rx.rate.RateSlot;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class TaskThrottler {
    /**
     * Volatile so that drain can test both flags before taking the lock; scheduled is checked
     * again under the lock.
     */
    public volatile boolean paused;
    public volatile boolean scheduled;

    public final ConfigStore rateLimiter;
    public final Scheduler scheduler;
    public final Scheduler delayScheduler;
    /**
     * Only the head is ever considered, so a heavy task at the front holds back every task behind
     * it.
     */
    public final LinkedList queue = new LinkedList();
    public final Object lock = new Object();

    public TaskThrottler(
            ExecutorScheduler executorScheduler,
            ConfigStore configStore) {
        this.scheduler = executorScheduler;
        // Tasks run on the same executor scheduler that supplies the clock and the retry delays.
        this.delayScheduler = executorScheduler;
        this.rateLimiter = configStore;
        this.scheduled = false;
        this.paused = false;
    }

    /**
     * Pausing only sets the flag: a running task keeps running, and a retry that is already
     * scheduled is not cancelled.
     */
    public final void pause() {
        synchronized (this.lock) {
            if (!this.paused) {
                this.paused = true;
            }
        }
    }

    /**
     * drain is called outside the lock, and only when this call cleared the flag, so two resumes
     * in a row drain once.
     */
    public final void resume() {
        boolean shouldDrain;
        synchronized (this.lock) {
            if (this.paused) {
                this.paused = false;
                shouldDrain = true;
            } else {
                shouldDrain = false;
            }
        }
        if (shouldDrain) {
            drain();
        }
    }

    // Runs the first queued task once both rate counters allow it, or retries after the reported delay.
    public final void drain() {
        if (!this.scheduled && !this.paused) {
            synchronized (this.lock) {
                // scheduled is checked again here because another thread may have set it between
                // the unlocked check and taking the lock.
                if (!this.scheduled && this.queue.size() > 0) {
                    ScheduledTask scheduledTask = (ScheduledTask) this.queue.getFirst();
                    int priority = scheduledTask.priority;
                    Scheduler scheduler = this.delayScheduler;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    scheduler.getClass();
                    long now = scheduler.now(timeUnit);
                    ConfigStore configStore = this.rateLimiter;
                    long weight = priority;
                    // Both counters are asked at the same time now. For example, a priority 3 task
                    // with delays of 0 and 200 waits 200 ms, while delays of 0 and 0 start it at
                    // once.
                    long weightedDelay = ((RateCounter) configStore.weightedCounter).delayFor(weight, now);
                    long unitDelay = ((RateCounter) ((ProtoAdapter) configStore.unitCounterHolder).target).delayFor(1L, now);
                    // A negative weighted delay leaves the task queued without rescheduling.
                    long max = weightedDelay >= 0 ? Math.max(weightedDelay, unitDelay) : -1L;
                    // A zero delay from both counters admits the task. It is removed from the
                    // queue before it runs, so the recursive drain sees the next task.
                    if (max == 0) {
                        this.queue.remove(scheduledTask);
                        ConfigStore configStore2 = this.rateLimiter;
                        RateCounter rateCounter =
                                (RateCounter) ((ProtoAdapter) configStore2.unitCounterHolder).target;
                        rateCounter.getClass();
                        RateSlot rateSlot = new RateSlot();
                        rateSlot.time = now;
                        rateSlot.amount = 1L;
                        rateCounter.slots.add(rateSlot);
                        rateCounter.count = (int) (rateCounter.count + 1);
                        rateSlot.active = true;
                        RateCounter rateCounter2 = (RateCounter) configStore2.weightedCounter;
                        rateCounter2.getClass();
                        RateSlot rateSlot2 = new RateSlot();
                        rateSlot2.time = now;
                        rateSlot2.amount = weight;
                        rateCounter2.slots.add(rateSlot2);
                        rateCounter2.count = (int) (rateCounter2.count + weight);
                        // The Single runs on the executor with its value dropped, and
                        // onErrorComplete with alwaysTrue turns every error into completion, so
                        // the ThrottleCompletion given the weighted slot still runs when a task
                        // fails or is disposed.
                        Completable completable = scheduledTask.pending.subscribeOn(this.scheduler).ignoreElement();
                        completable.getClass();
                        Completable wrapped = completable.onErrorComplete(Functions.alwaysTrue());
                        ThrottleCompletion completion = new ThrottleCompletion(8, this, rateSlot2);
                        wrapped.getClass();
                        Disposable subscribe = new CompletableDoFinally(wrapped, completion).subscribe();
                        scheduledTask.disposable.set(subscribe);
                        this.scheduled = false;
                        // Recursing inside synchronized works because Java monitors are reentrant,
                        // and each level removes one task, so the depth is bounded by the number
                        // of tasks admitted now.
                        drain();
                    } else if (max > 0) {
                        // While this flag is set, no drain starts a task. The ThrottleAction fires
                        // on the delay scheduler after max milliseconds.
                        this.scheduled = true;
                        this.delayScheduler.scheduleDirect(
                                new ThrottleAction(this, 17), max, timeUnit);
                    }
                }
            }
        }
    }
}
