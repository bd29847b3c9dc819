/*
 * Owns one Starter, which owns a Tracker with an event list. Starter keeps a startup state and two
 * flags. start sets both ready and running, while resume sets only running, so isReady stays false
 * until start has run.
 */
package tracker;

import java.util.ArrayList;

import startup.StartupState;

/** Holds the starter that brings the tracker up. */
public final class TrackerHost {
    public final Starter starter = new Starter();

    public static final class Starter {
        public final Tracker tracker = new Tracker();
        public StartupState state;
        public boolean ready;
        public boolean running;

        public void setState(StartupState state) {
            this.state = state;
        }

        public boolean isReady() {
            return ready;
        }

        public void start() {
            ready = true;
            running = true;
        }

        public void resume() {
            running = true;
        }
    }

    public static final class Tracker {
        public final ArrayList<Object> events = new ArrayList<>();

        /**
         * Clears only the events; the starter's flags and state are left as they are.
         */
        public void reset() {
            events.clear();
        }
    }
}
