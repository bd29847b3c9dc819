package app.account;

import java.util.List;

/**
 * The balances of one account, one Money per currency: the account option of its channel that
 * the top-up's amount page shows the balance of (PaymentService.client).
 */
public final class AccountGroup {
    public final api.payment.Channel channel;
    public final List balances;

    public AccountGroup(api.payment.Channel channel, List balances) {
        this.channel = channel;
        this.balances = balances;
    }
}
