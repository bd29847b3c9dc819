/*
 * Records one status-change request. Its channel and status are fixed at construction, and the
 * start time is first set there. tracker and finishedAt are filled in later, with finishedAt
 * reading 0 until then. toString prints every field except the tracker.
 */
package driver.session;

import api.payment.Channel;

import tracking.RequestTracker;

/** A request to change an order's status, with its start and finish times. */
public class StatusChangeRequest {
    public final Channel channel;
    public final Object status;
    public RequestTracker tracker;
    public long startedAt;
    public long finishedAt;

    public StatusChangeRequest(Channel channel, Object status, long startedAt) {
        this.channel = channel;
        this.status = status;
        this.startedAt = startedAt;
    }

    @Override
    public String toString() {
        return "StatusChangeRequest{channel=" + channel + ", status=" + status + ", startedAt=" + startedAt
                + ", finishedAt=" + finishedAt + '}';
    }
}
