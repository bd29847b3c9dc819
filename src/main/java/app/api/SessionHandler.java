package app.api;

import app.bus.EventBus;

import driver.session.DriverSession;

import java.util.HashMap;
import java.util.function.Function;

/**
 * Gives access to the driver session, both as the session and as the API that updates its
 * settings; the graph's remote services (index 23, 24 and 28 on the feature API) are this API.
 */
public class SessionHandler extends http.HttpClient implements EventBus, remote.UpdateRepository,
        app.driver.rx.StateSource, app.driver.rx.BusBinder, app.driver.rx.RouteResolver {
    public final DriverSession session;
    public final WalletApi api;
    /** Handlers by message id that see a message before the session handles it. */
    public final HashMap<Integer, Function> handlers = new HashMap<>();
    /** The chat messages (schema.Message, id 2101) that arrive on the session. */
    public final wallettopup.MessageStore chatMessages = new wallettopup.MessageStore();

    public SessionHandler(DriverSession session) {
        this.session = session;
        this.api = session;
        handlers.put(2101, message -> {
            chatMessages.post(message);
            return true;
        });
        // The server's time: the session's clock offset, then the time sync screen's re-check.
        handlers.put(2060, message -> {
            session.timeOffset.setOffset(((api.payment.SyncTimeResponse) message).offset(System.currentTimeMillis()));
            session.syncTimeResponses.onNext(message);
            return true;
        });
        // Replies of the requests that wait on the session's updates: the recent orders (283), the
        // check of a changed contact (177), an order's status change refused (or confirmed) by
        // the server (2230), and the online switch refused by the server (2300).
        Function reply = message -> {
            session.updates.onNext(message);
            return true;
        };
        handlers.put(283, reply);
        handlers.put(177, reply);
        handlers.put(2230, reply);
        handlers.put(2300, reply);
        // An order's summary: the reply of the order fetch (the trip details' route), as its route
        // points and travel time.
        handlers.put(2115, message -> {
            app.protobuf.schema.OrderSummary summary = (app.protobuf.schema.OrderSummary) message;
            session.updates.onNext(new app.places.EmptyPlace(summary.points, summary.duration));
            return true;
        });
        // The ways to reach support, which the settings list offers (get in touch).
        handlers.put(2390, message -> {
            session.supportContacts = (model.SupportContacts) message;
            return true;
        });
        // The heatmap: the reply of the request that waits on the session's updates.
        handlers.put(2128, message -> {
            app.protobuf.schema.HeatMapResult heatmap = (app.protobuf.schema.HeatMapResult) message;
            session.updates.onNext(new data.HeatmapRepository.Entry(heatmap.zones, heatmap.expiresAt));
            return true;
        });
    }
}
