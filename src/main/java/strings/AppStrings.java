package strings;

/** Texts of the app's dialogs in the current locale. */
public interface AppStrings {
    String okText();

    String cancelText();

    String codeDialogTitle();

    String codeDialogHint();
}
