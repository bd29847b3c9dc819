package profile;

import app.cache.CacheHolder;

import schema.PayoutReviewStatus;

/** The payout screen's presenter; it keeps the last review status that it showed. */
public abstract class PayoutPresenter extends EditPresenter {
    public PayoutReviewStatus payoutReviewStatus;

    public PayoutPresenter(CacheHolder context) {
        super(context);
    }
}
