package binding;

/** The row view an item is bound to. */
public interface Target {
}
