package router;

/** The driver's app states that the router shows; AppStateHandler numbers them from 1. */
public enum DriverAppState {
    MAIN,
    ON_THE_WAY,
    PAYMENT
}
