package cards;

/** A bank card picked for a top-up, shown by its own label. */
public final class BankCard {
    public final String label;

    public BankCard(String label) {
        this.label = label;
    }

    public final String label() {
        return label;
    }
}
