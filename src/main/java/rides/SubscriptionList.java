package rides;

import java.util.List;

/** The driver's subscriptions as the account screen shows them. */
public final class SubscriptionList {
    public final List items;

    public SubscriptionList(List items) {
        this.items = items;
    }
}
