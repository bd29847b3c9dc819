/*
 * Payment data contract that exposes a raw Observable stream, a PaymentResult lookup by string key
 * and a raw Collection snapshot.
 */
package app.data.source;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

import api.payment.PaymentResult;

public interface DataSource {

    Observable observe();

    PaymentResult fetch(String key);

    Collection snapshot();
}
