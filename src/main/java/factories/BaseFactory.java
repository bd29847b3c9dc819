/*
 * Abstract base that stores four dependencies once, in the constructor, for subclasses to use when
 * they implement toState, createWorker and newSettings. The Scheduler2 in the scheduler field is a
 * separate object from the RxJava Scheduler that createWorker receives.
 */
package factories;

import app.core.ChannelsScreen;
import app.overlay.OverlayActivityTracker;
import channelfactory.ChannelFactory;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.List;
import scheduling.Scheduler2;

/** Makes the channel worker, its state and its settings from the shared dependencies. */
public abstract class BaseFactory {
    public final ChannelFactory channelFactory;
    public final OverlayActivityTracker overlayActivities;
    /**
     * Raw List; this class fixes no element type.
     */
    public final List list;
    public final Scheduler2 scheduler;

    public BaseFactory(ChannelFactory channelFactory, OverlayActivityTracker overlayActivities, List list, Scheduler2 scheduler) {
        this.channelFactory = channelFactory;
        this.overlayActivities = overlayActivities;
        this.list = list;
        this.scheduler = scheduler;
    }

    public abstract Object toState(ChannelsScreen worker);

    public abstract Object createWorker(Scheduler scheduler);

    public abstract Object newSettings();
}
