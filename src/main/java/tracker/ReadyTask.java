package tracker;

/**
 * Posted on the tracker's scheduler when the tracker becomes ready. What it ran can't be read
 * from the caller (ProtoAdapter.onReadyChanged), so it runs nothing.
 */
public final class ReadyTask implements Runnable {
    public final TrackerScheduler scheduler;
    public final Object observer;

    public ReadyTask(TrackerScheduler scheduler, Object observer) {
        this.scheduler = scheduler;
        this.observer = observer;
    }

    @Override
    public void run() {
    }
}
