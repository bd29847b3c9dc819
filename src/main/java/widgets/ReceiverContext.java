package widgets;

/** What a screen state's widgets are built in: the presenter that owns the state. */
public interface ReceiverContext {
}
