package app.common;

public final class Sentinel {
    private Sentinel() {
    }

    /**
     * The duration value meaning "not set": what MessageThread.getDuration gives for an order
     * without a summary.
     */
    public static long unset() {
        return 0L;
    }
}
