/*
 * Answers an offer once its confirmation screen reports back, by subscribing to the view model's
 * accept call.
 */
package app.mapping;

import app.orderlist.PreordersViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import ordertracking.OfferTracker;

/** Kind 9: once the confirmation screen of an offer closes, the offer is answered. */
public final class OfferResultConsumer implements Consumer<Object> {
    public final int kind;

    public final PreordersViewModel viewModel;

    public final Object item;

    public OfferResultConsumer(int kind, PreordersViewModel viewModel, Object item) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void accept(Object screen) {
        // The screen value is not read; item must be an OfferTracker or the cast throws, and each
        // result goes to actionConsumer.
        viewModel.disposables.add(viewModel.offerUseCase.acceptOffer((OfferTracker) item).subscribe(viewModel.actionConsumer));
    }
}
