package confirmation;

/** The texts of a confirmation screen. */
public interface ConfirmationTexts {
    String titleText();

    String messageText();

    String confirmText();

    String cancelText();
}
