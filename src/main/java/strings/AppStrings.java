package strings;

/** Texts of the app's dialogs and screens in the current locale. */
public interface AppStrings {
    String okText();

    String cancelText();

    String codeDialogTitle();

    String codeDialogHint();

    String amountTitle();

    String dateTitle();

    String timeTitle();

    String totalTitle();

    String pickupTimeLabel();

    /** The label of a route's stops: count and the word for that many points. */
    String waypointsLabel(String count, String pointsWord);
}
