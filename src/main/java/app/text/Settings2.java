/*
 * Declares the texts of the booking screens and their dialogs, on top of those
 * app.settings.Settings2 already declares.
 */
package app.text;

/** Texts of the booking screens and their dialogs. */
public interface Settings2 extends app.settings.Settings2 {
    String primaryButtonText();

    /**
     * The remaining-time text, built around a duration that is already formatted as text.
     */
    String remainingTime(String duration);

    String jobTakenTitle();

    String jobTakenMessage();

    String jobDisposedTitle();

    String jobDisposedMessage();

    String addCreditTitle();

    String addCreditMessage();

    String switchingSubscriptionMessage();

    String orderStatusUpdateFailedMessage();
}
