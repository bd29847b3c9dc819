package balance;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.Collections;

/** The driver's balances by account; observers get the latest and every update. */
public class BalanceRepository {
    public final BehaviorSubject<Collection> balances = BehaviorSubject.createDefault(Collections.emptyList());

    public Observable<Collection> observe() {
        return balances;
    }

    public void update(Collection items) {
        balances.onNext(items);
    }
}
