package changes;

/** What changed on the map, passed to an overlay callback. */
public interface ChangeEvent {
}
