/*
 * Runs one of five actions on an InstantOfferPresenter, chosen by type: declining the offer,
 * requesting data, two ways of starting the purchase, or finishing after the countdown.
 */
package app.driver.booking;

import app.driver.status.OfferEvents;
import ordertracking.OfferTracker;

public final class PresenterRunnable implements Runnable {
    public final int type;
    public final InstantOfferPresenter presenter;

    public PresenterRunnable(InstantOfferPresenter instantOfferPresenter, int type) {
        this.type = type;
        this.presenter = instantOfferPresenter;
    }

    @Override
    public final void run() {
        int i5 = this.type;
        InstantOfferPresenter instantOfferPresenter = this.presenter;
        switch (i5) {
            case 0:
                OfferTracker offerTracker = (OfferTracker) instantOfferPresenter.jobInfo;
                OfferEvents.report(offerTracker.getRideKey(), false, 3);
                instantOfferPresenter.repository.declineOffer(offerTracker);
                // The screen closes only after the decline has been reported and handed to the
                // repository.
                instantOfferPresenter.close();
                break;
            case 1:
                instantOfferPresenter.requestData();
                break;
            case 2:
                OfferEvents.report(((OfferTracker) instantOfferPresenter.jobInfo).getRideKey(), false, 2);
                instantOfferPresenter.startPurchase();
                break;
            case 3:
                // Unlike case 2, this path first marks the presenter paused, collapses the pickup
                // view and resets the timeline, then reports with 4 instead of 2.
                instantOfferPresenter.isPaused = true;
                InstantOfferViews instantOfferViews = instantOfferPresenter.views;
                instantOfferViews.pickupView.setExpanded(false);
                instantOfferViews.timelineView.reset();
                OfferEvents.report(((OfferTracker) instantOfferPresenter.jobInfo).getRideKey(), false, 4);
                instantOfferPresenter.startPurchase();
                break;
            default:
                // Clears the stored countdown task before the presenter's loading finish runs.
                instantOfferPresenter.countdownTask = null;
                instantOfferPresenter.onFinishLoading();
                break;
        }
    }
}
