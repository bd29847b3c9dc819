package dialogs;

import app.core.ButtonStyle;
import app.core.DialogButton;

/** A dialog button; clicks are matched to buttons by identity. */
public final class ButtonModel extends DialogButton {
    public final ButtonKind kind;

    public ButtonModel(String text, ButtonKind kind) {
        // Only a primary button keeps the primary style; every other kind is drawn as secondary.
        super(text, kind == ButtonKind.PRIMARY ? ButtonStyle.PRIMARY : ButtonStyle.SECONDARY);
        this.kind = kind;
    }
}
