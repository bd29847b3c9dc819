package suppliers;

import java.util.concurrent.Callable;

import topupmodel.PaymentDetails;

/** The wallet stored on the payment details; null (an empty Maybe) when none is stored yet. */
public final class DetailsSupplier implements Callable<Object> {
    public final PaymentDetails details;
    public final int kind;

    public DetailsSupplier(PaymentDetails details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return details.walletChannel;
    }
}
