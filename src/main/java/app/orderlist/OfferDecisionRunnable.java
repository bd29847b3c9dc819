/*
 * A click handler that turns an accept or reject tap on an offer into an action event on the
 * presenter's action subject.
 */
package app.orderlist;

import app.action.ActionEvent;
import app.action.OrderAction;

import ordertracking.OfferTracker;

public final class OfferDecisionRunnable implements Runnable {

    public final int action;

    public final OfferTracker offer;

    public final OrderListPresenter presenter;

    public OfferDecisionRunnable(
            final OrderListPresenter presenter, final OfferTracker offer, final int action) {
        this.action = action;
        this.presenter = presenter;
        this.offer = offer;
    }

    @Override
    public void run() {
        // Action 0 means accept, and every other value rejects. The presenter's actionSubject must
        // already exist, which createStream ensures.
        switch (this.action) {
            case 0:
                this.presenter.actionSubject.onNext(new ActionEvent(OrderAction.ACCEPT_OFFER, this.offer));
                break;
            default:
                this.presenter.actionSubject.onNext(new ActionEvent(OrderAction.REJECT_OFFER, this.offer));
                break;
        }
    }
}
