package app.account;

import java.util.List;

/**
 * The balances of one account, one Money per currency.
 */
public final class AccountGroup {
    public final List balances;

    public AccountGroup(List balances) {
        this.balances = balances;
    }
}
