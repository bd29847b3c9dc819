/*
 * Turns a ResponseBuilder into a Pair2 of its channel and the list built by running each of its
 * items through SwitchFunction variant 12 with DateFormatUtil.mapAll.
 */
package payment.mapping;

import app.protobuf.schema.ResponseBuilder;

import app.theme.SwitchFunction;

import helpers.DateFormatUtil;

import java.util.ArrayList;
import java.util.function.Function;

import api.payment.Channel;

import logging.Logger;

import util.pair.Pair2;

public final class PaymentListMapper implements Function<ResponseBuilder, Pair2> {

    public final Logger log =
            Logger.getLogger(PaymentListMapper.class);

    public PaymentListMapper() {
        super();
    }

    @Override
    public Pair2 apply(ResponseBuilder responseBuilder) {

        Channel channel = responseBuilder.channel;

        ArrayList paymentMethods = DateFormatUtil.mapAll(responseBuilder.items, new SwitchFunction(this, 12));

        // The channel goes into the pair unchanged, next to the newly built list.
        return new Pair2(channel, paymentMethods);
    }
}
