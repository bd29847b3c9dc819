package fenvibex;

import model.PaymentChannel;

/** The Fenvibex account of a top-up: its payment channel and the details the amount screen shows. */
public final class FenvibexAccount {
    public final PaymentChannel channel;
    public final Object details;

    public FenvibexAccount(PaymentChannel channel, Object details) {
        this.channel = channel;
        this.details = details;
    }
}
