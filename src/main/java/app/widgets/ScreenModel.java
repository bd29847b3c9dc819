package app.widgets;

import java.util.function.Function;

/** The widgets every screen model has: its navigation button and loading indicator. */
public abstract class ScreenModel {
    public final Object owner;
    public final ReceiverHolder navigationButton = new ReceiverHolder(this, null);
    public final ToggleState loadingIndicator = new ToggleState(this, null);
    public final ProgressSlot progress = new ProgressSlot();
    public final MessageBar messages = new MessageBar();
    /** Where the screen's alerts go; the host sets it when it attaches. */
    public DialogHost dialogHost;

    public ScreenModel(Object owner) {
        this.owner = owner;
    }

    /** A new text label of this screen; viewGetter picks its widget. */
    public final ReceiverHolder addLabel(Function viewGetter) {
        return new ReceiverHolder(this, viewGetter);
    }
}
