package orders;

import api.payment.Channel;
import api.payment.Location;

/** The details of an order: its pickup channel and the pickup's place and contact. */
public final class OrderDetails {
    public final Channel channel;
    public final Info info;

    public OrderDetails(Channel channel, Info info) {
        this.channel = channel;
        this.info = info;
    }

    /** A stop of the order: where it is and whom to call there. */
    public static final class Info {
        public final Location location;
        public final OrderNote note;

        public Info(Location location, OrderNote note) {
            this.location = location;
            this.note = note;
        }
    }
}
