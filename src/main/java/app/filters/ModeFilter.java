package app.filters;

import app.orderlist.PreordersViewModel;
import app.repository.OfferListRepository;
import app.trips.data.OfferStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;

import ordertracking.TrackingType;

import util.pair.Pair2;

/**
 * Tests (mode, state) pairs for a state that holds the loaded jobs; as a function it turns each
 * (mode, state) pair into the (mode, jobs) pairs of that mode: the offers held now, or the order
 * list.
 */
public final class ModeFilter implements Predicate, Function {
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

    @Override
    public final Object apply(Object value) {
        Object mode = ((Pair2) value).first;
        if (mode == TrackingType.OFFER) {
            OfferStream stream = (OfferStream) ((OfferListRepository) viewModel.offerUseCase.repository).stream;
            return Observable.just(new Pair2(mode, stream.cache.copyEntries()));
        }
        return viewModel.orderUseCase.observeList().map(jobs -> new Pair2(mode, jobs));
    }
}
