package app.cache;

import java.util.List;

/**
 * A snapshot of the wallets loaded in one response.
 */
public final class WalletCache {
    public final List wallets;

    public WalletCache(List wallets) {
        this.wallets = wallets;
    }
}
