package timers;

/** Makes the timer that runs while a call to the passenger is pending. */
public interface PendingTimerFactory {
}
