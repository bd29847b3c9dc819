package app.filters;

import app.orderlist.PreordersViewModel;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;

import util.pair.Pair2;

/** Passes (mode, state) pairs once the state holds the loaded jobs. */
public final class ModeFilter implements Predicate {
    public final PreordersViewModel viewModel;
    public final int kind;

    public ModeFilter(PreordersViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object pair) {
        return ((Pair2) pair).second instanceof Collection;
    }
}
