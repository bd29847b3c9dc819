package usecase;

import storage.CreditStorage;

/** Reads and keeps the credit screen's state in its storage. */
public final class CreditStateUseCase {
    public final CreditStorage storage;

    public CreditStateUseCase(CreditStorage storage) {
        this.storage = storage;
    }
}
