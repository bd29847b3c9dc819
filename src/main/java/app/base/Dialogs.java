package app.base;

import java.util.Optional;

/**
 * Keeps the dialog that is currently shown, if any.
 */
public final class Dialogs {
    public Object dialog;

    public final Optional findDialog() {
        return Optional.ofNullable(dialog);
    }
}
