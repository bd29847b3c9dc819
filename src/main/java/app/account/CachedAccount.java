package app.account;

import java.util.List;

/**
 * An account kept in the read state store by channel, with its balances.
 */
public final class CachedAccount {
    public final List balances;

    public CachedAccount(List balances) {
        this.balances = balances;
    }
}
