package app.driver.ontheway;

/** The panel of the on-the-way map whose button follows the my-location flag. */
public interface CallPanel {
    void setCallVisible(boolean visible);
}
