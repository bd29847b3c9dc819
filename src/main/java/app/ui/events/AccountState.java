package app.ui.events;

/** The state of a picked account row: the account it shows. */
public final class AccountState {
    public final Object accountInfo;

    public AccountState(Object accountInfo) {
        this.accountInfo = accountInfo;
    }
}
