package resources;

import strings.AppStrings;

/** The texts of the checkout and contact screens. */
public interface ResourceStrings extends AppStrings {
    String fieldRequired();

    String closeDescription();

    String closeText();

    String continueText();

    String dismissText();

    String verifyText();

    String phoneNumberLabel();

    String emailLabel();

    String codeLabel();

    String feeLabel();

    String codeErrorMessage();

    String emailErrorText();

    String phoneErrorText();
}
