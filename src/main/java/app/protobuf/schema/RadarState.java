package app.protobuf.schema;

/**
 * The radar's state, message 411: the channel and payload that the radar's offer switch hands to
 * the trip controller (read as a PaymentEvent).
 */
public final class RadarState extends PaymentEvent {
    @Override
    public int getId() {
        return 411;
    }
}
