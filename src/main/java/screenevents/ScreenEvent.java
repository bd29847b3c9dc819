package screenevents;

/** An event of a screen, of a type, with an optional payload. */
public class ScreenEvent {
    public final Enum<?> type;
    public final Object payload;

    public ScreenEvent(Enum<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
