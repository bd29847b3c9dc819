/*
 * Holds the widget handles of the instant-offer screen. The three final handles bind in field
 * initialisers during construction. The presenter's constructor assigns the public non-final ones
 * right after creating this object, so those are null until then. The presenter then drives each
 * handle's text, visibility, enablement and click action.
 */
package app.driver.booking;

import screen.BasePresenter;

import views.ViewFactory;

import widgets.Countdown;
import widgets.IconView;
import widgets.ReceiverContext;
import widgets.ReceiverFilter;
import widgets.ReceiverHolder;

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
    /** The accept button, the status line and the loading header: widgets 14 to 16 of the host. */
    public final ReceiverFilter acceptView = bindText(new ViewFactory(14));
    public final ReceiverFilter statusView = bindText(new ViewFactory(15));
    public final ReceiverFilter headerView = bindText(new ViewFactory(16));

    public InstantOfferViews(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
