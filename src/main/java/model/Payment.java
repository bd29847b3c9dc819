package model;

/** A payment made from the wallet. */
public final class Payment {
    public final String id;

    public Payment(String id) {
        this.id = id;
    }
}
