/*
 * Turns a BundleResponse into a Pair2 of its channel and the list built by running each item
 * through SwitchFunction variant 13 with DateFormatUtil.mapAll.
 */
package payment.mapping;

import app.protobuf.schema.BundleResponse;

import java.util.ArrayList;
import java.util.function.Function;

import api.payment.Channel;

import app.theme.SwitchFunction;

import helpers.DateFormatUtil;

import util.pair.Pair2;

public final class BundleListMapper implements Function<BundleResponse, Pair2> {

    public BundleListMapper() {
        super();
    }

    @Override
    public Pair2 apply(BundleResponse bundleResponse) {

        Channel channel = bundleResponse.channel;

        // The mapper passes itself as the owner; PaymentListMapper uses variant 12 for its items
        // instead.
        ArrayList paymentMethods = DateFormatUtil.mapAll(bundleResponse.items, new SwitchFunction(this, 13));

        return new Pair2(channel, paymentMethods);
    }
}
