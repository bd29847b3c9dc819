package schema;

/** The driver's profile state: onboarding progress and the payout review. */
public final class DriverProfile {
    public boolean onboardingComplete;
    public PayoutReviewStatus payoutReviewStatus;
}
