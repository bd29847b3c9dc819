package app.profile;

import app.model.CurrencyKind;
import app.model.PaymentProvider;

/**
 * A payment account entry. Accounts are grouped by avatarUrl, which holds the entry's provider,
 * and then by displayName, which holds its currency.
 */
public final class ChatProfile {
    public final PaymentProvider avatarUrl;

    public final CurrencyKind displayName;

    public ChatProfile(PaymentProvider avatarUrl, CurrencyKind displayName) {
        this.avatarUrl = avatarUrl;
        this.displayName = displayName;
    }
}
