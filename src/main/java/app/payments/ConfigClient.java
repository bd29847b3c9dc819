package app.payments;

import api.payment.Channel;
import api.payment.Money;
import backend.ServiceClient;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import ordertracking.LookupMode;
import radar.RouteBusHolder;

/**
 * A client over one payment source; kind tells which source holds: 0 settings, 1 driver cache,
 * 2 scoped cache, 3 deferred lookup, 4 subscription binder, 5 error observer or ZainCash, 6 HTTP
 * client, 13 a bus holder, 16 another client. Kind 11 has no source; it is the shared queue.
 */
public final class ConfigClient {
    public final int kind;

    public final Object source;

    /** The backend service behind the client; EventRelay follows its state for the current order. */
    public final ServiceClient api = new ServiceClient();

    public ConfigClient(int kind) {
        this(null, kind);
    }

    public ConfigClient(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /**
     * Sends money to the party of rideId. A kind 16 client hands the transfer to the client it
     * wraps; a kind 13 client sends it over its bus, which must be a Transfers.
     */
    public final Single send(Channel rideId, Money amount, String comment) {
        if (kind == 16) {
            return ((ConfigClient) source).send(rideId, amount, comment);
        }
        return ((Transfers) ((RouteBusHolder) source).bus).send(rideId, amount, comment);
    }

    /**
     * Finds the recipients that match query in mode. A kind 16 client hands the search to the
     * client it wraps; a kind 13 client asks its bus, which must be a Recipients.
     */
    public final Single<List<Object>> search(LookupMode mode, String query) {
        if (kind == 16) {
            return ((ConfigClient) source).search(mode, query);
        }
        return ((Recipients) ((RouteBusHolder) source).bus).search(mode, query);
    }

    /** A bus that can look up recipients. */
    public interface Recipients {
        Single<List<Object>> search(LookupMode mode, String query);
    }

    /** The request a Recipients bus sends: the recipients whose mode's number matches query. */
    public static final class SearchRequest {
        public final LookupMode mode;
        public final String query;

        public SearchRequest(LookupMode mode, String query) {
            this.mode = mode;
            this.query = query;
        }
    }

    /** A bus that can send money; the Single gives the send result. */
    public interface Transfers {
        Single send(Channel rideId, Money amount, String comment);
    }

    /** The request a Transfers bus sends: amount to the party of rideId, with comment. */
    public static final class TransferRequest {
        public final Channel rideId;
        public final Money amount;
        public final String comment;

        public TransferRequest(Channel rideId, Money amount, String comment) {
            this.rideId = rideId;
            this.amount = amount;
            this.comment = comment;
        }
    }
}
