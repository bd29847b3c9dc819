/*
 * Flat-map step that disposes the selection's c field when it is a Disposable, then continues with
 * the value it received, wrapped in Maybe.just.
 */
package rx;

import app.credit.CreditPresenter;

import com.google.android.gms.internal.measurement.P1_2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

/** Kind 24 releases the selection's subscriptions and continues with the chosen result. */
public final class FlatMapFunction implements Function {
    public final int kind;
    public final CreditPresenter presenter;
    public final P1_2 selection;

    public FlatMapFunction(int kind, CreditPresenter presenter, P1_2 selection) {
        this.kind = kind;
        this.presenter = presenter;
        this.selection = selection;
    }

    @Override
    public final Object apply(Object chosen) {
        // The instanceof check also fails for a null c, so nothing is disposed then.
        if (selection.c instanceof Disposable) {
            ((Disposable) selection.c).dispose();
        }
        return Maybe.just(chosen);
    }
}
