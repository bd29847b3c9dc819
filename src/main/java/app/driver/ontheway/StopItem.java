package app.driver.ontheway;

/**
 * One stop of an order's route as listed on screen: its kind key and two address lines.
 */
public final class StopItem {
    public final String value;
    public final String line1;
    public final String line2;

    public StopItem(String value, String line1, String line2) {
        this.value = value;
        this.line1 = line1;
        this.line2 = line2;
    }
}
