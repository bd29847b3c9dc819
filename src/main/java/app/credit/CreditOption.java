package app.credit;

/**
 * Credit menu options, in the order CreditPresenter dispatches on.
 */
public enum CreditOption {
    OFFERS,
    APPROVAL,
    ORDER_DETAILS,
    TRANSACTIONS,
    ADD_CREDIT
}
