package creditcards;

/** The screen that lists the driver's credit cards. */
public interface CreditCardsView {
}
