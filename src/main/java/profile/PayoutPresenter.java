package profile;

import app.cache.CacheHolder;

import schema.PayoutReviewStatus;

/** A documents screen; it keeps the last payout review status that the driver's profile gave. */
public abstract class PayoutPresenter extends EditPresenter {
    public PayoutReviewStatus payoutReviewStatus;

    public PayoutPresenter(CacheHolder context) {
        super(context);
    }
}
