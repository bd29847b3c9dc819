package view;

/** The view that a screen makes for itself. */
public abstract class ScreenView {
    public final ViewContext context;

    public ScreenView(ViewContext context) {
        this.context = context;
    }
}
