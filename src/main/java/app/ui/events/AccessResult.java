/*
 * Pairs a PayoutMenuSection with an enabled flag, both set once in the constructor.
 */
package app.ui.events;

import app.credit.PayoutMenuSection;

public final class AccessResult {
    public final PayoutMenuSection accountInfo;
    public final boolean enabled;

    public AccessResult(PayoutMenuSection payoutMenuSection, boolean enabled) {
        this.accountInfo = payoutMenuSection;
        this.enabled = enabled;
    }
}
