/*
 * Gathers an input dialog's texts, pattern, length limit and buttons. The constructor puts the
 * primary confirm button and its action at index 0. Every later button is secondary, with its
 * action at the same index. build copies both lists into an InputDialog.
 */
package dialogs;

import java.util.ArrayList;
import java.util.List;

/** Builds an input dialog; the confirm action comes first. maxLength 0 means no limit. */
public final class InputDialogBuilder {
    public String title;
    public String message;
    public String hint;
    public String pattern;
    public int maxLength;
    public final List<ButtonModel> buttons = new ArrayList<>();
    public final List<Object> actions = new ArrayList<>();

    public InputDialogBuilder(Object onConfirm, String confirmText) {
        buttons.add(new ButtonModel(confirmText, ButtonKind.PRIMARY));
        actions.add(onConfirm);
    }

    public void addAction(Object action, String text) {
        buttons.add(new ButtonModel(text, ButtonKind.SECONDARY));
        actions.add(action);
    }

    /**
     * Behaves exactly like addAction; only the parameter type differs.
     */
    public void addNegativeButton(DialogAction action, String text) {
        addAction(action, text);
    }

    public InputDialog build() {
        return new InputDialog(title, message, new ArrayList<>(buttons), new ArrayList<>(actions), hint, pattern,
                maxLength);
    }
}
