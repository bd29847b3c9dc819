package callbacks;

/** Marks the app's Play services task callback; its methods come from the task listeners. */
public interface Callback {
}
