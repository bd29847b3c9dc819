/*
 * Filters offer streams down to the presenter's own job: both type values pass an item only when
 * it is the very same OfferTracker instance as jobInfo.
 */
package app.driver.booking;

import io.reactivex.rxjava3.functions.Predicate;

import ordertracking.OfferTracker;

public final class PresenterPredicate implements Predicate {
    public final int type;
    public final SubscriptionPresenter presenter;

    public PresenterPredicate(SubscriptionPresenter subscriptionPresenter, int type) {
        this.type = type;
        this.presenter = subscriptionPresenter;
    }

    @Override
    public final boolean test(Object obj) {
        int i5 = this.type;
        boolean z = false;
        DialogPresenter dialogPresenter = this.presenter;
        OfferTracker offerTracker = (OfferTracker) obj;
        switch (i5) {
            case 0:
                // The comparison is by reference, not equals, so a distinct tracker with equal
                // contents is rejected.
                if (offerTracker == dialogPresenter.jobInfo) {
                    z = true;
                }
                break;
            default:
                if (offerTracker == dialogPresenter.jobInfo) {
                    z = true;
                }
                break;
        }
        return z;
    }
}
