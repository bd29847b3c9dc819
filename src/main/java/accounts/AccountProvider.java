package accounts;

/** Gives the account of the session its holder has. */
public final class AccountProvider {
    public final Object sessionHolder;

    public AccountProvider(Object sessionHolder) {
        this.sessionHolder = sessionHolder;
    }
}
