package index;

import inject.InstanceProvider;
import inject.Provider;

/**
 * Hands on the component that the source provides; kind names which of the graph's bindings it
 * stands for (18 on the API config, 23 and 28 on the feature API, 25 to 27 on the route table).
 * Kind 17 builds the chat message index and 24 gives the feature API's chat messages. Kinds 19 to
 * 22 build the payload mappers of the user session's message registry.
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
        if (kind == 17) {
            // The chat message index (EventRelay's connector), kept in the app's preferences.
            return new app.chat.state.ChatMessageIndex(new storage.PreferenceStore(sdk.AppContextHolder.getApplicationContext()));
        }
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
            case 24:
                // The chat messages that arrive on the session, which EventRelay feeds to the index.
                return ((app.api.SessionHandler) value).chatMessages;
            default:
                return value;
        }
    }
}
