package resources;

/** The texts of the checkout and contact screens. */
public interface ResourceStrings {
    String closeDescription();

    String closeText();

    String cancelText();

    String continueText();

    String dismissText();

    String okText();

    String verifyText();

    String phoneNumberLabel();

    String emailLabel();

    String codeLabel();

    String feeLabel();

    String codeErrorMessage();

    String emailErrorText();

    String phoneErrorText();
}
