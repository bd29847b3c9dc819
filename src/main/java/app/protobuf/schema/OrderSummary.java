package app.protobuf.schema;

import api.payment.Channel;
import api.payment.Route;
import java.util.ArrayList;

public final class OrderSummary {
    public Channel id;

    public String displayName;

    public long timestamp;

    public long duration;

    public long createDate;

    public ArrayList<Route> routes;

    /** Location items of the route line. */
    public ArrayList points;

    public final int routeCount() {
        return routes == null ? 0 : routes.size();
    }
}
