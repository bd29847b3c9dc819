package progress;

import strings.AppStrings;

/** The message of a loading overlay: a text of the app's strings, by kind. */
public final class LoadingDialog {
    public final AppStrings strings;
    public final int kind;

    public LoadingDialog(AppStrings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }
}
