package dialogs;

import core.DialogContent;

/** A view that can show a dialog. */
public interface DialogHost {
    void show(DialogContent content);
}
