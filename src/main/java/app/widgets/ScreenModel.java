package app.widgets;

/** The widgets every screen model has: its navigation button and loading indicator. */
public abstract class ScreenModel {
    public final Object owner;
    public ReceiverHolder navigationButton;
    public ToggleState loadingIndicator;

    public ScreenModel(Object owner) {
        this.owner = owner;
    }
}
