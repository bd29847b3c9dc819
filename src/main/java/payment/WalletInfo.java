package payment;

import api.payment.Channel;

/** The server's report of a wallet. */
public final class WalletInfo {
    public final Wallet wallet;

    public WalletInfo(Wallet wallet) {
        this.wallet = wallet;
    }

    /** A wallet, known by its channel. */
    public static final class Wallet {
        public final Channel channel;

        public Wallet(Channel channel) {
            this.channel = channel;
        }
    }
}
