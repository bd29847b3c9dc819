package view;

import widget.BindingContext;

/** The state of a screen whose values are bound to the widgets of context. */
public abstract class BindingState {
    public final BindingContext context;

    public BindingState(BindingContext context) {
        this.context = context;
    }
}
