package app.driver.ontheway;

import timers.Processable;

/**
 * The timer that runs while a call to the passenger is pending; it stops like any Processable.
 */
public interface PendingTimer extends Processable {
}
