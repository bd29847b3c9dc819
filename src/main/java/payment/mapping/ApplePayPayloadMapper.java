/*
 * Maps a ProtoMessage to an ApplePayResult that carries the message info. The result's value comes
 * from the body, parsed with the injected serializer. Native Apple Pay messages parse a
 * PayGatePayload and Stripe Apple Pay messages a StripePayload. Any other pay type returns the
 * result with value unset. An IOException during parsing is logged instead of thrown.
 */
package payment.mapping;

import messages.MessageInfo;

import applepay.ApplePayResult;

import parsing.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Function;

import api.payment.PayGatePayload;
import api.payment.Serializer;
import api.payment.StripePayload;

import logging.Logger;

import protocol.PayType;
import protocol.ProtoMessage;

public final class ApplePayPayloadMapper implements Function<ProtoMessage, ApplePayResult> {

    public static final Logger log = Logger.getLogger(ApplePayPayloadMapper.class);

    public final Serializer serializer;

    public ApplePayPayloadMapper(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public ApplePayResult apply(ProtoMessage message) {
        return deserializePayload(message);
    }

    public final ApplePayResult deserializePayload(ProtoMessage message) {

        // The result is created before parsing, so a result carrying the message info is still
        // returned when parsing fails.
        ApplePayResult result = new ApplePayResult(new MessageInfo(message));

        if (message.payType == PayType.BY_NATIVE_APPLE_PAY) {
            try {
                PayGatePayload payload = MessageParser.parse(message.body, PayGatePayload.class, serializer);
                ArrayList items = payload.items;
                result.value = payload.value;
            } catch (IOException e) {
                log.error("Issue during deserialization pay-gate payload", e);
            }
        } else if (message.payType == PayType.BY_STRIPE_APPLE_PAY) {
            try {
                StripePayload payload = MessageParser.parse(message.body, StripePayload.class, serializer);
                result.value = payload.value;
            } catch (IOException e) {
                log.error("Issue during deserialization pay-gate payload", e);
            }
        }

        return result;
    }
}
