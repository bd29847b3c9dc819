package cards;

/** A bank card shown as its brand and last digits, e.g. "Visa •••• 4242". */
public final class BankCard {
    public final String brand;
    public final String lastDigits;

    public BankCard(String brand, String lastDigits) {
        this.brand = brand;
        this.lastDigits = lastDigits;
    }

    public final String label() {
        return brand + " •••• " + lastDigits;
    }
}
