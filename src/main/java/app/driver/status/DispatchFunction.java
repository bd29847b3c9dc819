package app.driver.status;

import app.dispatch.DispatchingCallback;
import app.map.route.RouteRequest;
import app.wallet.topup.TopUpMethodsPresenter;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;
import java.util.Optional;

import util.pair.Pair2;

/**
 * Stateless steps of the screen flows, chosen by kind. apply and test read kind independently;
 * test passes present results (a present Optional, a true Boolean, any other non-null value).
 */
public final class DispatchFunction implements Function, Predicate {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 12:
                // The running order's drop-off, marked on an offer's map; none while it has only
                // a pickup.
                return Maybe.fromOptional(Optional.ofNullable(((ordertracking.OrderTracker) obj).getRoute()));
            case 20:
                // The generation of a page of recent orders, or none when no older page is left.
                return Maybe.fromOptional(Optional.ofNullable(((session.TransactionsMapper.Page) obj).generation));
            case 13: {
                // The routing service's routes through the request's points, once they are known.
                RouteRequest request = (RouteRequest) obj;
                return request.result.flatMapObservable(new DispatchingCallback(request, 10));
            }
            case 14:
                return Optional.of(obj);
            case 15:
                return (CompletableSource) obj;
            case 23:
                // The jobs held by a (mode, jobs) pair, as a stream of one.
                return Observable.just((Collection) ((Pair2) obj).second);
            case 24:
            case 25:
                return ((Collection) obj).size();
            case 26:
                return Optional.ofNullable(((TopUpMethodsPresenter) obj).selectedMethod);
            case 27:
                // A finished send money screen reports whether its transfer succeeded; a Boolean
                // result is passed on as it is.
                if (obj instanceof app.sendmoney.SendMoneyPresenter) {
                    return ((app.sendmoney.SendMoneyPresenter) obj).succeeded;
                }
                return obj instanceof Boolean ? obj : Boolean.valueOf(obj != null);
            case 28:
            case 29:
                // The account lookup's answer: whether the driver took the account.
                return Optional.ofNullable(((lookup.AccountLookupPresenter) obj).value);
            default:
                // Kinds 5 and 11 pass the value on unchanged.
                return obj;
        }
    }

    @Override
    public final boolean test(Object obj) {
        if (obj instanceof Optional) {
            return ((Optional) obj).isPresent();
        }
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return obj != null;
    }
}
