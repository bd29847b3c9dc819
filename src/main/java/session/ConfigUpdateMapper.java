package session;

import api.payment.Channel;

import io.reactivex.rxjava3.functions.Consumer;

import topupmodel.PaymentDetails;

/** Keeps a newly created wallet on the payment details, so later top-ups find it stored. */
public final class ConfigUpdateMapper implements Consumer<Channel> {
    public final PaymentDetails details;
    public final int kind;

    public ConfigUpdateMapper(PaymentDetails details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void accept(Channel wallet) {
        details.walletChannel = wallet;
    }
}
