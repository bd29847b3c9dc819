package entries;

import api.payment.Channel;

/** A saved card and the account it pays from. */
public final class CardInfo {
    public final Account account;

    public CardInfo(Account account) {
        this.account = account;
    }

    public static final class Account {
        public final Channel channel;
        /** The payment method stored with the account, null for none. */
        public final Object method;

        public Account(Channel channel, Object method) {
            this.channel = channel;
            this.method = method;
        }
    }
}
