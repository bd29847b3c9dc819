package launch;

/** Keeps the screen on while the driver's state asks for it. */
public final class ScreenStateBinder {
    public final Object keepScreenOn;

    public ScreenStateBinder(Object keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }
}
