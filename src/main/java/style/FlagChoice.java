package style;

/** Options for printing a message; a summary prints only the message's name. */
public final class FlagChoice {
    public static final FlagChoice DEFAULT = new FlagChoice(false);

    public final boolean summary;

    public FlagChoice(boolean summary) {
        this.summary = summary;
    }

    public boolean isSummary() {
        return summary;
    }
}
