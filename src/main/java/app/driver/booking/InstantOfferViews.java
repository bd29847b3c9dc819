package app.driver.booking;

import screen.BasePresenter;

import widgets.Countdown;
import widgets.IconView;
import widgets.ReceiverContext;
import widgets.ReceiverFilter;
import widgets.ReceiverHolder;

/**
 * View bindings for the offer screen. InstantOfferPresenter assigns every field in its constructor
 * before using them.
 */
public final class InstantOfferViews extends BasePresenter {
    public ReceiverFilter addressView;
    public ReceiverFilter cashView;
    public ReceiverFilter paymentView;
    public ReceiverFilter trafficView;
    public IconView starView;
    public ReceiverFilter etaView;
    public ReceiverFilter routeView;
    public ReceiverHolder timeView;
    public ReceiverFilter favoriteView;
    public ReceiverHolder detailsView;
    public ReceiverHolder pickupView;
    public ReceiverFilter distanceView;
    public Countdown timelineView;

    public InstantOfferViews(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
