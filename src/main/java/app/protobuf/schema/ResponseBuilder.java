/*
 * A plain holder of a Channel and two untyped lists, with no encoding.
 */
package app.protobuf.schema;

import api.payment.Channel;
import java.util.ArrayList;
import java.util.List;

public final class ResponseBuilder {
    public Channel channel;

    public List amounts;

    public ArrayList items;
}
