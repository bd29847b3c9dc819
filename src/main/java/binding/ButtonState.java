package binding;

import app.ui.contract.ViewState;

import java.util.function.Function;

/** A button of a screen state: its text and its normal or error look. */
public final class ButtonState extends ReceiverHolder {
    public ViewState state;

    public ButtonState(Object owner, Function widget) {
        super(owner, widget);
    }

    public final void setState(ViewState state) {
        this.state = state;
    }
}
