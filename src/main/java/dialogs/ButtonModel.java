package dialogs;

/** A dialog button; clicks are matched to buttons by identity. */
public final class ButtonModel {
    public final String text;
    public final ButtonKind kind;

    public ButtonModel(String text, ButtonKind kind) {
        this.text = text;
        this.kind = kind;
    }
}
