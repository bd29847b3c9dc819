package ui;

/** Binds a screen to the views of its UI context. */
public class UiBinding {
    public final UiContext context;

    public UiBinding(UiContext context) {
        this.context = context;
    }
}
