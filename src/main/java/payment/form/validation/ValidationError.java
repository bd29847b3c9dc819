/*
 * Names each payment-form validation failure, one constant per field and kind: either a malformed
 * value or a missing required one.
 */
package payment.form.validation;

public enum ValidationError {
    NUMBER_INVALID,
    EXPIRE_DATE_INVALID,
    CVV_INVALID,
    EMAIL_INVALID,
    POSTAL_CODE_INVALID,
    NUMBER_REQUIRED,
    EXPIRE_DATE_REQUIRED,
    CVV_REQUIRED,
    POSTAL_CODE_REQUIRED,
    NAME_REQUIRED,
    EMAIL_REQUIRED,
    DNI_REQUIRED,
    CITY_REQUIRED,
    STREET_ADDRESS_1_REQUIRED,
    PAYER_NAME_REQUIRED,
    INVALID_PHONE_NUMBER,
    REQUIRED_PHONE_NUMBER
}
