package app.credit;

/**
 * Result of the credit cards screen: whether the user chose to add a new card.
 */
public final class CreditCardsPresenter {
    public boolean openAddCreditCardScreen;
}
