package effects;

/** TripDetailsPresenter switches on ordinal(), so the order is fixed. */
public enum TripDetailsEffectType {
    SHOW_TRIP,
    SHOW_FARE,
    SHOW_FARE_ERROR,
    SHOW_FARE_SETTLED,
    SHOW_DRIVER,
    SHOW_PAYMENTS,
    SHOW_FARE_DETAILS,
    SHOW_TRACK
}
