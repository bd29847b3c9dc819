package app.settings;

/**
 * Localized texts of the driver's account screens; the trip list's rows (TransactionItem) read
 * their texts through localization.Settings2.
 */
public interface Settings2 extends localization.Settings2 {
    String title();

    String subtitle();

    String vehicleModel();

    String vehicleColor();

    String vehicleYear();

    String vehiclePlate();

    String vehicleLabel();

    String vehiclePassengers();

    String creditTitle();

    String topUpLabel();

    String topUpMessage();

    String transferLabel();

    String tripsTitle();

    String tripsHint();

    String channelsTitle();

    String channelsHint();

    String saveLabel();

    String orderTitle();

    String offerTitle();

    /** The transfer comment: sender name, sender account, recipient title and message. */
    String formatComment(String name, String account, String recipientTitle, String recipientMessage);
}
