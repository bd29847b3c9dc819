package tracker;

import app.messaging.ProtoAdapter;

/** Posted on the scheduler when a tracker turns ready; resumes the observer there. */
public final class ReadyTask implements Runnable {
    public final TrackerScheduler scheduler;
    public final ProtoAdapter observer;

    public ReadyTask(TrackerScheduler scheduler, ProtoAdapter observer) {
        this.scheduler = scheduler;
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.onResumed();
    }
}
