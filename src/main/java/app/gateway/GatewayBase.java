package app.gateway;

/** Base of the payment gateway clients. */
public abstract class GatewayBase {
}
