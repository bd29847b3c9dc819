package strings;

/** Texts of the settings, offer and address screens in the current locale. */
public interface ResourceStrings {
    String demoAmount();

    String demoCurrency();

    String accountConfigurationTitle();

    String limitsIncreaseTitle();

    String additionalOperationTitle();

    String enterpriseAccessTitle();

    String changePhoneTitle();

    String foreignTransactionTitle();

    String deviceChangeTitle();

    String paymentDisputeTitle();

    String personalInfoResetTitle();

    String cashText();

    String extraFeeText();

    /** "2" when the house number is written before the street. */
    String getAddressFormat();

    String formatStreet(String street);
}
