package app.protobuf.schema;

import api.payment.Channel;
import api.payment.GeoPlace;

/**
 * Asks the server to move an order to a new status.
 */
public final class OrderRequest {
    public Channel channel;

    public OrderStatus status;

    public GeoPlace geoPlace;

    public RideDetails rideDetails;

    public String description;

    public boolean active;
}
