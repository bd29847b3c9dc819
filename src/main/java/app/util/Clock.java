package app.util;

/** The time source of the app, in epoch milliseconds. */
public interface Clock {
    long now();
}
