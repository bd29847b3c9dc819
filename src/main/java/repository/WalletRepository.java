package repository;

/** The driver's wallet; source is the remote source its calls go to. */
public final class WalletRepository {
    public final Object source;

    public WalletRepository(Object source) {
        this.source = source;
    }
}
