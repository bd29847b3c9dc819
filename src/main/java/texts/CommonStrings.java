package texts;

/** Texts shared by screens: dialog buttons, contact buttons and warnings. */
public interface CommonStrings {
    String confirmTitle();

    String declineTitle();

    String closeTitle();

    String messageTitle();

    String phoneTitle();

    String feeWarningMessage(String fee);
}
