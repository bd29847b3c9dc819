package dialogs;

import actions.DialogAction;

import drawable.Icon;

import java.util.List;

/** A dialog with an icon, a note and at least one action to select; dismissAction runs on dismiss. */
public final class SelectionDialog {
    public final Icon icon;
    public final String title;
    public final String message;
    public final String note;
    public final List<DialogAction> actions;
    public final DialogAction dismissAction;

    public SelectionDialog(Icon icon, String title, String message, String note, List<DialogAction> actions,
            DialogAction dismissAction) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.note = note;
        this.actions = actions;
        this.dismissAction = dismissAction;
    }
}
