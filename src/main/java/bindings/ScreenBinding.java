package bindings;

import ui.UiBinding;
import ui.UiContext;

/** The binding of a screen selected by kind (13: the store screen) to its UI context. */
public final class ScreenBinding extends UiBinding {
    public final int kind;

    public ScreenBinding(UiContext context, int kind) {
        super(context);
        this.kind = kind;
    }
}
