package callflow;

/** The ordinals matter: CallPresenter switches on them. */
public enum CallEventType {
    SET_PICKUP,
    SET_DROPOFF,
    START_COUNTDOWN
}
