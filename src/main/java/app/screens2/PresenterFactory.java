/*
 * Builds the order-related presenter chosen by kind, for the OrderTracker held by the factory, on
 * each call to get. Every case passes the navigator's cacheHolder and the tracker, or data taken
 * from it, to a constructor. Some cases also set an entry transition on the new object. Each call
 * returns a new instance, and nothing is kept between calls.
 */
package app.screens2;

import api.payment.Channel;

import app.account.OrderDetailsPresenter;
import app.cache.CacheHolder;
import app.core.Transition;
import app.driver.booking.BookingPresenter;
import app.driver.screen.OrderScreenPresenter;
import app.navigation.ScreenNavigator;
import ordertracking.OrderTracker;
import app.ordertracking.OrderTrackingPresenter;
import app.ordertracking.OrderTrackingScreen;
import app.protobuf.schema.OrderInfo;
import chat.ChatPresenter;
import schema.TripMessage;

import java.util.function.Supplier;

public final class PresenterFactory implements Supplier {
    public final int kind;
    /**
     * Only its cacheHolder is read, so a null navigator fails on the first get.
     */
    public final DriverOrdersRepository navigator;
    public final OrderTracker source;

    public PresenterFactory(DriverOrdersRepository navigator, OrderTracker orderTracker, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.source = orderTracker;
    }

    @Override
    public final Object get() {
        Transition toBottom = Transition.TO_BOTTOM;
        int kind = this.kind;
        OrderTracker source = this.source;
        ScreenNavigator private_business_proxy = this.navigator;
        switch (kind) {
            case 0:
                CacheHolder cacheHolder = private_business_proxy.cacheHolder;
                OrderTrackingPresenter orderTrackingInService = new OrderTrackingPresenter(cacheHolder, source);
                // Case 0 alone enters from left to right; the other cases that set a transition
                // use TO_BOTTOM.
                orderTrackingInService.transition = Transition.LEFT_TO_RIGHT;
                return orderTrackingInService;
            case 1:
                // Throws NullPointerException here when the navigator is null, before the order is
                // read.
                private_business_proxy.getClass();
                // The order's own channel is required: getOrder() must return an order, or this
                // line throws NullPointerException.
                Channel channel2 = source.getOrder().channel;
                // The info channel is optional: the tracker's state holds the order's message (a
                // TripMessage, TripSyncSubscriber); with no state value or no order info in it
                // (its value) null goes as the third argument.
                Object obj = source.state.value;
                Channel channel = null;
                OrderInfo orderInfo = obj == null ? null : (OrderInfo) ((TripMessage) obj).value;
                if (orderInfo != null) {
                    channel = orderInfo.channel;
                }
                CacheHolder cacheHolder2 = private_business_proxy.cacheHolder;
                ChatPresenter chatPresenter = new ChatPresenter(cacheHolder2, channel2, channel);
                chatPresenter.transition = toBottom;
                return chatPresenter;
            case 2:
                CacheHolder cacheHolder3 = private_business_proxy.cacheHolder;
                // Cases 2 and 3 build the same screen type with the same arguments and the same
                // transition.
                OrderTrackingScreen orderTrackingHandshakingScreen = new OrderTrackingScreen(cacheHolder3, source);
                orderTrackingHandshakingScreen.transition = toBottom;
                return orderTrackingHandshakingScreen;
            case 3:
                CacheHolder cacheHolder4 = private_business_proxy.cacheHolder;
                OrderTrackingScreen orderTrackingArrivingScreen = new OrderTrackingScreen(cacheHolder4, source);
                orderTrackingArrivingScreen.transition = toBottom;
                return orderTrackingArrivingScreen;
            // Cases 4, 5 and the default set no transition, so they keep whatever their
            // constructors assign.
            case 4:
                CacheHolder cacheHolder5 = private_business_proxy.cacheHolder;
                return new OrderScreenPresenter(cacheHolder5, source, true);
            case 5:
                CacheHolder cacheHolder6 = private_business_proxy.cacheHolder;
                return new OrderDetailsPresenter(cacheHolder6, source);
            // Any kind outside 0–5, negatives included, yields a BookingPresenter.
            default:
                CacheHolder cacheHolder7 = private_business_proxy.cacheHolder;
                return new BookingPresenter(cacheHolder7, source);
        }
    }
}
