package wallettopup;

import api.ApiClient;

import app.gateway.GatewayBase;

/** The pay-gate client: sends account requests through api. */
public final class PayGateClient extends GatewayBase {
    public final ApiClient api;
    /** Reads the pay-gate payload of each response. */
    public final payment.mapping.PayGatePayloadMapper mapper;

    public PayGateClient(ApiClient api, payment.mapping.PayGatePayloadMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }
}
