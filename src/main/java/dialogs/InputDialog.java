package dialogs;

import java.util.List;

/** A dialog with a text field; the first action receives the entered text. */
public final class InputDialog extends Dialog {
    public final String hint;
    public final String pattern;
    public final int maxLength;

    public InputDialog(String title, String message, List<ButtonModel> buttons, List<Object> actions,
            String hint, String pattern, int maxLength) {
        super(title, message, buttons, actions);
        this.hint = hint;
        this.pattern = pattern;
        this.maxLength = maxLength;
    }
}
