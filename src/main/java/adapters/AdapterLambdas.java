package adapters;

import app.checkout.CheckoutScreen;

/** Item binder of a checkout screen list; kind picks the list. */
public final class AdapterLambdas {
    public final CheckoutScreen screen;
    public final int kind;

    public AdapterLambdas(CheckoutScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }
}
