package screen;

/** The view of a screen that a presenter drives. */
public interface BaseView {
    /** Runs task on the view's thread after delayMillis, and again every delayMillis if repeat. */
    void schedule(Runnable task, boolean repeat, long delayMillis);
}
