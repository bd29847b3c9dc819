package timing;

import os.MainHandler;

/**
 * A countdown posted on a handler: first is the handler, second gets each tick, third runs at the
 * deadline and fourth is the tick runnable. Popup owners use the same four slots for their parts.
 */
public final class DelayedAction {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    /** Wall-clock time in milliseconds when third runs. */
    public long deadline;

    /** Stops the pending tick and deadline runnables. */
    public void cancel() {
        MainHandler handler = (MainHandler) first;
        if (handler != null) {
            handler.removeCallbacks((Runnable) third);
            handler.removeCallbacks((Runnable) fourth);
        }
    }
}
