package strings;

/** Texts of the on-the-way screen's buttons and dialogs. */
public interface Settings2 {
    String cancelDialogTitle();

    String cancelDialogMessage();

    /** The label of the cancellation dialog's button for reason. */
    String cancelReasonTitle(orders.CancellationReason reason);

    String wazeTitle();

    String yandexTitle();

    String googleTitle();

    String otherNavigatorTitle();

    String callTitle();

    String alternativeCallTitle();

    String thirdButtonTitle();

    String transferTitle();

    String arrivedTitle();

    /** Status titles of the on-the-way screen (StatusTitles). */
    String onTheWayTitle();

    String transferringTitle();

    String paymentTitle();

    String finishTitle();

    String headerButtonTitle();

    String passengerTitle(String name);

    String cancelTitle();

    String callPassengerTitle();

    String linkedOrderTitle();

    String linkedOrderCancelledTitle();

    String cancelledWithFeeMessage(String fee);

    String cancelledWithPenaltyMessage(String penalty);

    String cancelledByDispatcherMessage();

    String cancelledNoTaxiMessage();

    String cancelledDecidedNotToGoMessage();
}
