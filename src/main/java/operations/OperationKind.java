package operations;

/** An account operation the user can ask support for; the settings screen titles each one. */
public enum OperationKind {
    ACCOUNT_CONFIGURATION,
    LIMITS_INCREASE,
    TEMPORARY_LIMITS_INCREASE,
    ADDITIONAL_OPERATION,
    ENTERPRISE_ACCESS,
    CHANGE_PHONE,
    FOREIGN_TRANSACTION,
    DEVICE_CHANGE,
    PAYMENT_DISPUTE,
    PERSONAL_INFO_RESET;
}
