package receipts;

/** A payment receipt: when it was issued. */
public final class Receipt {
    public final long timestamp;

    public Receipt(long timestamp) {
        this.timestamp = timestamp;
    }
}
