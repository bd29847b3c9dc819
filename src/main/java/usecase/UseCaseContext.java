package usecase;

/** What the app hands the credit use cases to run with. */
public interface UseCaseContext {
}
