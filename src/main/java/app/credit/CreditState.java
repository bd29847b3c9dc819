package app.credit;

import view.BindingState;

import widget.BindingContext;
import widget.ButtonBinding;
import widget.ImageBinding;
import widget.ListBinding;
import widget.TextBinding;

/**
 * Bindings for the credit screen. The constructor leaves them unset, so they stay null until
 * assigned.
 */
public final class CreditState extends BindingState {
    public TextBinding titleBinding;
    public ListBinding listBinding;
    public ButtonBinding primaryButton;
    public ButtonBinding secondaryButton;
    public ImageBinding imageBinding;

    public CreditState(BindingContext context) {
        super(context);
    }
}
