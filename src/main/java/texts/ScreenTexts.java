/*
 * Declares the texts that the checkout and top-up screens read, adding to the shared dialog,
 * contact and warning texts it inherits from CommonStrings.
 */
package texts;

/** Texts of the checkout and top-up screens. */
public interface ScreenTexts extends CommonStrings {
    String nameLabel();

    String surnameLabel();

    String instructionTitle();

    String confirmButtonText();

    String contactTitle();

    String contactErrorMessage();

    String registrationTitle();

    String alternativeRegistrationTitle();

    String amountLabel();

    String methodLabel();

    String topUpErrorTitle();

    String topUpErrorMessage();

    String attentionTitle();

    String attentionMessage();

    String attentionNote();

    String attentionAction();

    String statusTitle();

    String couponStatusText();

    /**
     * These two status texts take the card or method value that the returned text is built around;
     * the other getters in this interface take nothing.
     */
    String cardStatusText(String card);

    String methodStatusText(String method);
}
