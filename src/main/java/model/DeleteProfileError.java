package model;

/** Why the profile could not be deleted, as the server said it. */
public final class DeleteProfileError {
    public final String message;

    public DeleteProfileError(String message) {
        this.message = message;
    }
}
