package tracking;

import driver.session.DriverSession;
import driver.session.StatusChangeRequest;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/** The status change requests in flight; slow answers are logged on logger. */
public final class RequestTracker {
    public final DriverSession session;
    public final Logger logger;
    public final List<StatusChangeRequest> pending = new ArrayList<>();

    public RequestTracker(DriverSession session, Logger logger) {
        this.session = session;
        this.logger = logger;
    }
}
