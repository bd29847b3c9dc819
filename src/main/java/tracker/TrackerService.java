/*
 * Bundles a FIFO queue of Runnables with a controller that holds two flags and two signals.
 * dispatchNext takes the head of the queue and runs it on the calling thread; on an empty queue it
 * does nothing. Each Signal emits itself on its own PublishSubject when fired, so only observers
 * subscribed at that moment see it.
 */
package tracker;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayDeque;

/** Runs queued tracker work; controller signals a restart or reset when the queue is stuck. */
public final class TrackerService {
    public final State state = new State();
    public final Controller controller = new Controller();

    public State state() {
        return state;
    }

    public static final class State {
        public final Queue queue = new Queue();
        public Object lastResult;

        /** Runs the next queued item, if any. */
        public void dispatchNext() {
            // poll returns null on an empty deque instead of throwing, which is what the null
            // check below relies on.
            Runnable next = queue.items.poll();
            if (next != null) {
                next.run();
            }
        }
    }

    public static final class Queue {
        public final ArrayDeque<Runnable> items = new ArrayDeque<>();

        public int size() {
            return items.size();
        }
    }

    public static final class Controller {
        public final Flags flags = new Flags();
        public final Signal restartSignal = new Signal();
        public final Signal resetSignal = new Signal();
    }

    public static final class Flags {
        public boolean pending;
        public boolean active;

        /**
         * commit sets only active; pending keeps its value.
         */
        public void commit(boolean active) {
            this.active = active;
        }
    }

    public static final class Signal {
        public final PublishSubject<Signal> fired = PublishSubject.create();

        public void fire() {
            fired.onNext(this);
        }
    }
}
