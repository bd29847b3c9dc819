package widget;

/** The screen that a state's bindings are bound to. */
public interface BindingContext {
}
