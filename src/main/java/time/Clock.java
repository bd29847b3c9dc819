package time;

/** The clock screens read the time from, in epoch milliseconds. */
public interface Clock extends app.util.Clock {
}
