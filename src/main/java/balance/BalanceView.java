package balance;

/** The view that shows the driver's balance. */
public interface BalanceView {
}
