/*
 * Collects a dialog's title, message and buttons, pairing each button with its action at the same
 * index in two parallel lists. build copies both lists into a Dialog, so buttons added afterwards
 * don't reach a dialog already built.
 */
package dialogs;

import java.util.ArrayList;
import java.util.List;

public final class DialogBuilder {
    public String title;
    public String message;
    public final List<ButtonModel> buttons = new ArrayList<>();
    public final List<Object> actions = new ArrayList<>();

    public void addButton(Object action, String text) {
        add(action, text, ButtonKind.PRIMARY);
    }

    public void addCancelButton(Object action, String text) {
        add(action, text, ButtonKind.CANCEL);
    }

    public void addDestructiveButton(Object action, String text) {
        add(action, text, ButtonKind.DESTRUCTIVE);
    }

    public Dialog build() {
        return new Dialog(title, message, new ArrayList<>(buttons), new ArrayList<>(actions));
    }

    /**
     * The only place the lists grow, which keeps buttons and actions the same length and
     * index-aligned.
     */
    private void add(Object action, String text, ButtonKind kind) {
        buttons.add(new ButtonModel(text, kind));
        actions.add(action);
    }
}
