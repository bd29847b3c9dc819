package index;

import inject.InstanceProvider;
import inject.Provider;

/**
 * Hands on the component that the source provides; kind names which of the graph's bindings it
 * stands for (17 and 18 on the API config, 23, 24 and 28 on the feature API, 25 to 27 on the
 * route table). Kinds 19 to 22 build the payload mappers of the user session's message registry.
 */
public final class IndexedFactory implements InstanceProvider {
    public final Provider source;
    public final int kind;

    public IndexedFactory(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Object value = source.get();
        switch (kind) {
            case 19:
                return new payment.mapping.ApplePayPayloadMapper(new api.payment.Serializer());
            case 20:
                return new payment.mapping.PayGatePayloadMapper(new api.payment.Serializer());
            case 21:
                return new payment.mapping.PayMethodPayloadMapper(new api.payment.Serializer());
            case 22:
                return new payment.mapping.ValidatePayloadMapper(new api.payment.Serializer());
            default:
                return value;
        }
    }
}
