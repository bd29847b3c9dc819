package onboarding;

/** The onboarding hints and how often each was shown, counted in counterStore. */
public final class OnboardingHints {
    public final Object counterStore;
    public final int kind;

    public OnboardingHints(Object counterStore, int kind) {
        this.counterStore = counterStore;
        this.kind = kind;
    }
}
