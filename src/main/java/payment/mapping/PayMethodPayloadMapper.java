/*
 * Maps a ProtoMessage to a PayMethodResult holding the message info. The body is parsed with the
 * injected serializer into a payload class chosen by the pay type carried on the result. Four
 * fields, value, extra, third and fourth, are then copied from that payload. Ordinal 6 parses a
 * StripeMethodPayload and ordinal 4 a PayMethodPayload. Every other ordinal leaves those fields
 * unset. An IOException is logged, not thrown.
 */
package payment.mapping;

import messages.MessageInfo;

import paymethod.PayMethodResult;

import parsing.MessageParser;

import java.io.IOException;
import java.util.function.Function;

import api.payment.PayMethodPayload;
import api.payment.Serializer;
import api.payment.StripeMethodPayload;

import logging.Logger;

import protocol.PayType;
import protocol.ProtoMessage;

public final class PayMethodPayloadMapper implements Function<ProtoMessage, PayMethodResult> {

    public static final Logger log = Logger.getLogger(PayMethodPayloadMapper.class);

    public final Serializer serializer;

    public PayMethodPayloadMapper(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public PayMethodResult apply(ProtoMessage message) {
        return deserializePayload(message);
    }

    public final PayMethodResult deserializePayload(ProtoMessage message) {

        // The pay type switched on below is read from this result and must be non-null, since
        // ordinal() is called on it.
        PayMethodResult result = new PayMethodResult(new MessageInfo(message));

        // dispatch on the ordinal of the message's pay type
        switch (((PayType) result.payType).ordinal()) {
            // Ordinals follow the declaration order of PayType's constants, so reordering or
            // inserting constants changes which branch runs.
            case 6:
                try {
                    StripeMethodPayload payload = MessageParser.parse(message.body, StripeMethodPayload.class, serializer);
                    result.value = payload.value;
                    result.extra = payload.extra;
                    result.third = payload.third;
                    result.fourth = payload.fourth;
                } catch (IOException e) {
                    log.error("Issue during deserialization pay-gate payload", e);
                }
                break;

            // Copies the same four fields as the Stripe branch, taken from the other payload type.
            case 4:
                try {
                    PayMethodPayload payload = MessageParser.parse(message.body, PayMethodPayload.class, serializer);
                    result.value = payload.value;
                    result.extra = payload.extra;
                    result.third = payload.third;
                    result.fourth = payload.fourth;
                } catch (IOException e) {
                    log.error("Issue during deserialization pay-gate payload", e);
                }
                break;
        }

        return result;
    }


}
