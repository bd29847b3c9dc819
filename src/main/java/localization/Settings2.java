package localization;

/** Texts of the transaction rows. */
public interface Settings2 {
    String getUnpaidLabel();

    String getDefaultLabel();
}
