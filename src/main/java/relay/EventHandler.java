package relay;

/** Handles the items of the streams it is bound to; kind tells which stream an item came from. */
public interface EventHandler {
    void handle(int kind, Object value);
}
