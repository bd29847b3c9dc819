/*
 * Maps a ProtoMessage to a ValidateResult holding the message info. The body is parsed as a
 * ValidatePayload with the injected serializer, and any exception from that is logged. The
 * returned result depends only on the message.
 */
package payment.mapping;

import messages.MessageInfo;

import validation.ValidateResult;

import parsing.MessageParser;

import java.util.function.Function;

import api.payment.Serializer;
import api.payment.ValidatePayload;

import logging.Logger;

import protocol.ProtoMessage;

public final class ValidatePayloadMapper implements Function<ProtoMessage, ValidateResult> {

    public static final Logger log = Logger.getLogger(ValidatePayloadMapper.class);

    public final Serializer serializer;

    public ValidatePayloadMapper(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public ValidateResult apply(ProtoMessage message) {
        return deserializePayload(message);
    }

    public final ValidateResult deserializePayload(ProtoMessage message) {

        ValidateResult result = new ValidateResult(new MessageInfo(message));

        try {
            MessageParser.parse(message.body, ValidatePayload.class, serializer);
        } catch ( Exception e) {
            log.error("Issue during deserialization pay-gate payload", e);
        }

        return result;
    }
}
