package view;

import widget.BindingContext;

/** The state of a screen whose values are bound to the widgets of context. */
public abstract class BindingState extends app.widgets.ScreenModel {
    public final BindingContext context;

    public BindingState(BindingContext context) {
        super(context);
        this.context = context;
    }
}
