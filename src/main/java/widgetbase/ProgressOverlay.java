package widgetbase;

import progress.LoadingDialog;

/** The loading overlay of a screen view; dialog is null while hidden. */
public final class ProgressOverlay {
    public LoadingDialog dialog;

    public void show(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public void hide() {
        this.dialog = null;
    }

    public boolean isShown() {
        return dialog != null;
    }
}
