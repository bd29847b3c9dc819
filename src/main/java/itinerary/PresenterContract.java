package itinerary;

import schedule.Timeline;

import session.Failure;
import session.FailureContext;

/** What the offer screen asks of its presenter. */
public interface PresenterContract {
    void onError(String message, Failure failure, FailureContext failureContext);

    boolean isDismissible();

    boolean isBatch();

    Timeline getTimeline();
}
