/*
 * Extends AppStrings with the texts of the checkout, contact and payment screens, so one object
 * supplies both the shared strings and these screen texts.
 */
package resources;

import strings.AppStrings;

/** The texts of the checkout, contact and payment screens. */
public interface ResourceStrings extends AppStrings {
    String fieldRequired();

    String phoneNumberInvalid();

    String emailInvalid();

    String primaryButtonLabel();

    String invalidText();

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

    String firstMethodLabel();

    String cardLabel();

    /**
     * Takes the card number as a String and builds the card label around it; cardLabel is the form
     * without a number.
     */
    String cardLabelWithNumber(String cardNumber);

    String fourthMethodLabel();

    String fifthMethodLabel();

    String sixthMethodLabel();

    String seventhMethodLabel();

    String eighthMethodLabel();

    String defaultPaymentLabel();

    String walletAndCardLabel();

    String walletAndCardLabelWithNumber(String cardNumber);

    String walletAndCashLabel();

    String walletAndTerminalLabel();

    String walletAndApplePayLabel();

    String enabledLabel();

    String disabledLabel();

    /**
     * The amount arrives already as text, so any money formatting happens before this call, not
     * here.
     */
    String amountLabel(String amount);
}
