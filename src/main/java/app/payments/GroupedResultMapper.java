/*
 * Function that pairs a collected value with the key of the GroupedObservable it came from,
 * building a Balance.
 */
package app.payments;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.List;
import java.util.Map;

import app.model.CurrencyKind;
import app.model.PaymentProvider;
import app.util.Balance;

public final class GroupedResultMapper implements Function {
    public final int caseIndex;

    public final GroupedObservable group;

    public GroupedResultMapper(GroupedObservable groupedObservable, int caseIndex) {
        this.caseIndex = caseIndex;
        this.group = groupedObservable;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        GroupedObservable groupedObservable = this.group;
        // Case 0 expects a PaymentProvider key and a Map value, and any other index expects a
        // CurrencyKind key and a List; a mismatch fails with ClassCastException.
        switch (caseIndex) {
            case 0:
                return new Balance((PaymentProvider) groupedObservable.getKey(), (Map) obj);
            default:
                return new Balance((CurrencyKind) groupedObservable.getKey(), (List) obj);
        }
    }
}
