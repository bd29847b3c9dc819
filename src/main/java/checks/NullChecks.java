package checks;

public final class NullChecks {
    private NullChecks() {
    }

    /** Fails when a component did not provide the value. */
    public static <T> T requireProvided(T value) {
        return Checks.requireProvided(value);
    }
}
