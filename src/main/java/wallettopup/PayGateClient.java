package wallettopup;

import api.ApiClient;

import app.gateway.GatewayBase;

/** The pay-gate client: sends account requests through api. */
public final class PayGateClient extends GatewayBase {
    public final ApiClient api;

    public PayGateClient(ApiClient api) {
        this.api = api;
    }
}
