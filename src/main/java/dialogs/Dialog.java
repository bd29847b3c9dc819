package dialogs;

import java.util.List;

/** A dialog: title and message (either may be null) and its buttons, each with its action. */
public class Dialog {
    public final String title;
    public final String message;
    public final List<ButtonModel> buttons;
    public final List<Object> actions;

    public Dialog(String title, String message, List<ButtonModel> buttons, List<Object> actions) {
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.actions = actions;
    }
}
