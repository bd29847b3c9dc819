package app.history;

/** The credit history list of the credit info screen. */
public class CreditHistoryView {
}
