/*
 * A plain holder pairing one channel with an untyped list of items.
 */
package app.protobuf.schema;

import api.payment.Channel;
import java.util.ArrayList;

public final class BundleResponse {
    public Channel channel;

    public ArrayList items;
}
