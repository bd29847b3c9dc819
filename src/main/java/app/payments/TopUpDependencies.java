package app.payments;

import wallettopup.TopUpClient;

/** What a top-up needs from outside the PaymentService: the top-up client. */
public final class TopUpDependencies {
    public final TopUpClient client;

    public TopUpDependencies(TopUpClient client) {
        this.client = client;
    }
}
