package routing;

/**
 * Posted by the driver main screen (kind 4) once onResume has registered its subscriptions. What
 * the screen ran here can't be read from the caller, so it runs nothing.
 */
public final class RouterRunnable implements Runnable {
    public final Object screen;
    public final int kind;

    public RouterRunnable(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
