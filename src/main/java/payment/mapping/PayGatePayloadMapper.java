/*
 * Maps a ProtoMessage to a PayGateResult carrying the message info. The body is parsed as
 * PayGateInfo with the injected serializer, and its value and extra fields are copied across. An
 * IOException while parsing is logged, and the result comes back with those fields unset.
 */
package payment.mapping;

import messages.MessageInfo;

import paygate.PayGateResult;

import parsing.MessageParser;

import java.io.IOException;
import java.util.function.Function;

import api.payment.PayGateInfo;
import api.payment.Serializer;

import logging.Logger;

import protocol.ProtoMessage;

public final class PayGatePayloadMapper implements Function<ProtoMessage, PayGateResult> {

    public static final Logger log = Logger.getLogger(PayGatePayloadMapper.class);

    public final Serializer serializer;

    public PayGatePayloadMapper(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public PayGateResult apply(ProtoMessage message) {
        return deserializePayload(message);
    }

    public final PayGateResult deserializePayload(ProtoMessage message) {

        PayGateResult result = new PayGateResult(new MessageInfo(message));

        try {
            PayGateInfo payload = MessageParser.parse(message.body, PayGateInfo.class, serializer);
            // Both fields are set only after parse returns, so a failed parse leaves both unset
            // rather than one of them.
            result.value = payload.value;
            result.extra = payload.extra;
        } catch (IOException e) {
            log.error("Issue during deserialization pay-gate payload", e);
        }

        return result;
    }
}
