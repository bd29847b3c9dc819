package app.prompts;

/** Asks the user for the location permission. */
public interface PermissionPrompt {
    void request();
}
