package gateway;

import api.payment.ApiResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Reads a gateway response: kinds 0 and 1 unwrap the response's value; kind 2 hands the value on
 * as a Single for a flatMap.
 */
public final class GatewayResponseMapper implements Function {
    public final PaymentGateway gateway;
    public final int kind;

    public GatewayResponseMapper(PaymentGateway gateway, int kind) {
        this.gateway = gateway;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        Object value = response instanceof ApiResponse ? ((ApiResponse) response).value : response;
        return kind == 2 ? Single.just(value) : value;
    }
}
