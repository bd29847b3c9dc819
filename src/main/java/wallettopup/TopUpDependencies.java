/*
 * Bundles the top-up service with the payment settings. TopUpResponseMapper reads the settings
 * when it parses response data.
 */
package wallettopup;

import api.payment.PaymentSettings;

import topup.TopUpService;

public final class TopUpDependencies {
    public final TopUpService service;
    public final PaymentSettings settings;

    public TopUpDependencies(TopUpService topUpService, PaymentSettings paymentSettings) {
        this.service = topUpService;
        this.settings = paymentSettings;
    }
}
