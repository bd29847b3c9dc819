package usecase;

/**
 * One repository as a use case. kind tells the repository apart: 0 balance, 1 loyalty, 2 credit,
 * 3 tariff, 4 office, 5 payment.
 */
public final class RepositoryUseCase {
    public final Object repository;
    public final int kind;

    public RepositoryUseCase(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }
}
