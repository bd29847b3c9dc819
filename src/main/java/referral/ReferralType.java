package referral;

/** How a driver was referred. */
public enum ReferralType {
    RECOMMENDED
}
