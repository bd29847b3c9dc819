package profile;

import presenter.BasePresenter;

import schema.PayoutReviewStatus;

/** The payout screen's presenter; it keeps the last review status that it showed. */
public abstract class PayoutPresenter extends BasePresenter {
    public PayoutReviewStatus payoutReviewStatus;

    public PayoutPresenter(Object context) {
        super(context);
    }
}
