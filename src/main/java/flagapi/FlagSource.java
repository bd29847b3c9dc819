package flagapi;

/** The state of a feature flag, and the choice it makes for a request. */
public interface FlagSource {
    boolean isEnabled();

    boolean isActive();

    boolean isPending();

    FlagChoice select(int n);
}
