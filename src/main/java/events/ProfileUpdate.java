package events;

/** The profile values shown in settings; a user type of ordinal 1 is a demo user. */
public final class ProfileUpdate {
    public final Enum<?> userType;
    public final String amount;
    public final String currency;

    public ProfileUpdate(Enum<?> userType, String amount, String currency) {
        this.userType = userType;
        this.amount = amount;
        this.currency = currency;
    }
}
