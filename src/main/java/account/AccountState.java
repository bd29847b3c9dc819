package account;

/** The current account value, or null when there is none. */
public final class AccountState {
    public final Object current;

    public AccountState(Object current) {
        this.current = current;
    }
}
