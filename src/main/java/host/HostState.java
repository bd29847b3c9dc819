package host;

import api.payment.Money;
import api.payment.OrderState;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * What a host shares with its screens: the active office, the user's settings, the offices and
 * balance known so far, and the streams that report their changes.
 */
public final class HostState {
    public final BehaviorSubject activeOffice = BehaviorSubject.create();
    public Object settings;
    /** The offices known so far, by id. */
    public final Map<Object, OrderState> offices = new LinkedHashMap<>();
    /** The last balance; null while none is known. */
    public Money balance;
    /** Each full office list the server returns. */
    public final PublishSubject<List> schedulerRunnerResponses = PublishSubject.create();
    /** Each office that changed. */
    public final PublishSubject<OrderState> mutate = PublishSubject.create();
    /** Each balance the server returns; empty when there is none. */
    public final PublishSubject<Optional<Money>> balanceResponses = PublishSubject.create();

    /** Keeps a full office list and passes it on. */
    public void onOffices(List<OrderState> list) {
        offices.clear();
        for (OrderState office : list) {
            offices.put(office.id, office);
        }
        schedulerRunnerResponses.onNext(list);
    }

    /** Keeps a changed office and passes it on. */
    public void onOfficeChanged(OrderState office) {
        offices.put(office.id, office);
        mutate.onNext(office);
    }

    /** Keeps a balance (null for none) and passes it on. */
    public void onBalance(Money value) {
        balance = value;
        balanceResponses.onNext(Optional.ofNullable(value));
    }
}
