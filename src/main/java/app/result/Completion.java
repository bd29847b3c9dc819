package app.result;

/**
 * A result that only says the operation completed.
 */
public interface Completion {
}
