package interaction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import transport.Connection;

/** What the payment screen talks to: the payment service and the driver's balance events. */
public final class PaymentInteractor {
    public final Service service;
    public final Observable<Object> balances;

    public PaymentInteractor(Service service, Observable<Object> balances) {
        this.service = service;
        this.balances = balances;
    }

    public Observable<Object> balanceEvents() {
        return balances;
    }

    /** Sends requests on api's connection and publishes the payment status and price events. */
    public static final class Service {
        public final Api api;
        public final PublishSubject<Object> paymentStatusEvents = PublishSubject.create();
        public final PublishSubject<Object> prices = PublishSubject.create();

        public Service(Api api) {
            this.api = api;
        }

        public Observable<Object> priceEvents() {
            return prices;
        }
    }

    public static final class Api {
        public final Connection connection;

        public Api(Connection connection) {
            this.connection = connection;
        }
    }
}
