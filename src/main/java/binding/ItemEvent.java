package binding;

/** An item shown in a list row. */
public interface ItemEvent {
}
