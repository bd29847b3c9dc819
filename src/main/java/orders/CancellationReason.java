package orders;

/** Why the driver cancels an order; the cancellation dialog offers one button per reason. */
public enum CancellationReason {
    NO_PASSENGER,
    PASSENGER_DECIDED_NOT_TO_GO,
    DRIVER_CANNOT_GO,
    OTHER;
}
