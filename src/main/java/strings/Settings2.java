package strings;

/** Texts of the on-the-way screen's buttons and dialogs. */
public interface Settings2 {
    String cancelDialogTitle();

    String cancelDialogMessage();

    String wazeTitle();

    String yandexTitle();

    String googleTitle();

    String otherNavigatorTitle();

    String callTitle();

    String alternativeCallTitle();

    String thirdButtonTitle();

    String transferTitle();

    String arrivedTitle();

    String finishTitle();
}
