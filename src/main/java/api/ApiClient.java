/*
 * Bundles two ways of reaching the backend in one object that serves as both platform.ApiClient
 * and app.network.ApiClient. Callers use service for typed calls such as subscribe or
 * deleteProfile, or transport to send a raw request object.
 */
package api;

import billing.PaymentRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import model.DeleteProfileRequest;
import model.SubscribeRequest;
import model.UnsubscribeRequest;

/** The backend API: typed calls (service) and raw requests (transport). */
public class ApiClient implements platform.ApiClient, app.network.ApiClient {
    public final Service service;
    public final Transport transport;

    public ApiClient(Service service, Transport transport) {
        this.service = service;
        this.transport = transport;
    }

    public interface Service {
        Single subscribe(SubscribeRequest request);

        Completable unsubscribe(UnsubscribeRequest request);

        Single submit(PaymentRequest request);

        Single deleteProfile(DeleteProfileRequest request);
    }

    public interface Transport {
        /**
         * Accepts any request object, and the Single's element type is left undeclared, so callers
         * cast the result themselves.
         */
        Single send(Object request);
    }
}
