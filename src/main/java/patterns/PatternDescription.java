package patterns;

/** A regular expression that a whole text must match. */
public final class PatternDescription {
    public final String pattern;

    public PatternDescription(String pattern) {
        this.pattern = pattern;
    }
}
