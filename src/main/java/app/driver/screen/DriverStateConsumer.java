/*
 * Handles RxJava emissions for OrderPaymentController, with route picking the handler at
 * construction. Route 0 recovers from an error, route 1 checks a cost typed by the driver and
 * stores it in the controller's TripSummary as trip cost or extra cost depending on costType,
 * routes 2 and 3 refresh cost, detail and payment displays on a channels signal, and route 4
 * follows order status changes. Route 5 and the default only redraw the screen. Every route works
 * through the shared controller, reading and writing its orderState, flags and screen state.
 */
package app.driver.screen;

import channels.ChannelsLoad;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.MoneyUtils;

import ordertracking.OrderTracker;

import api.payment.Money;

import pricing.RideStatusSets;

import app.protobuf.schema.BatchConfig;
import schema.FeatureState;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.TripSummary;

import uievents.ScreenEvent;

public final class DriverStateConsumer implements Consumer {
    public final int route;
    public final OrderPaymentController state;

    public DriverStateConsumer(OrderPaymentController driverScreenController, int index) {
        this.route = index;
        this.state = driverScreenController;
    }

    @Override
    public final void accept(Object obj) {
        OrderStatus reviewSummary = OrderStatus.REVIEW_SUMMARY;
        int i = this.route;
        // Only route 4 assigns this; it holds the trip cost of the summary being replaced.
        Money previousTripCost = null;
        OrderPaymentController controller = this.state;
        switch (i) {
            case 0: {
                // The error itself is not read; every failure resets the screen the same way.
                Throwable e = (Throwable) obj;
                controller.isConfirming = false;
                controller.setProgressVisible(false);
                controller.advanceState();
                controller.refreshAll();
                return;
            }
            case 1: {
                Double cost = (Double) obj;
                // Ordinal 0 writes the value to tripCost and ordinal 1 to extraCost; any other
                // ordinal drops the value without refreshing anything.
                int ordinal = controller.costType.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // The allowed range is 0 to 1E16 inclusive; a null cost passes and later
                        // clears the extra cost.
                        if (cost != null && (cost < 0.0 || cost > 1E16)) {
                            controller.showCostOutOfRange(cost);
                        } else {
                            Money tripCost = controller.orderState.tripCost;
                            int scale = MoneyUtils.SCALE;
                            Long cents;
                            Double tripAmount;
                            if (tripCost != null && (cents = tripCost.amount) != null) {
                                // The Money amount is divided by 100, so an amount of 1250 gives
                                // 12.5 here.
                                tripAmount = cents.longValue() / 100.0;
                            } else {
                                tripAmount = null;
                            }
                            // The extra cost may not push the whole trip cost out of range.
                            if (tripAmount != null && cost != null) {
                                double tripAmountValue = tripAmount;
                                // Example: a 12.5 trip with an extra cost of -20 totals -7.5,
                                // which is reported and nothing is stored.
                                double total = cost + tripAmountValue;
                                if (total < 0.0 || total > 1E16) {
                                    controller.showCostOutOfRange(total);
                                    return;
                                }
                            }
                            // Zero or null removes the extra cost instead of storing a zero
                            // amount; an existing Money is updated in place, keeping its other
                            // settings.
                            if (cost != null && cost.doubleValue() != 0.0) {
                                TripSummary orderState = controller.orderState;
                                Money extraCost = orderState.extraCost;
                                if (extraCost == null) {
                                    orderState.extraCost = MoneyUtils.fromDouble(cost, controller.paymentConfig);
                                } else {
                                    extraCost.amount = MoneyUtils.toCents(cost);
                                }
                            } else {
                                controller.orderState.extraCost = null;
                            }
                            // These refreshes run only after the new value is stored, so they read
                            // the updated summary.
                            controller.updateCostDisplay();
                            controller.updateDiscount();
                            controller.updateExtraCost();
                        }
                    }
                } else {
                    // Unlike the extra cost path, an out-of-range trip cost is only logged, and
                    // the two refreshes below still run with the old value.
                    if (cost != null && (cost < 0.0 || cost > 1E16)) {
                        controller.logger.log("Too big trip cost");
                    } else {
                        // The zero test is on the converted cents, so a null or zero result from
                        // toCents clears tripCost.
                        Long cents = MoneyUtils.toCents(cost);
                        if (cents != null && cents.longValue() != 0L) {
                            TripSummary orderState = controller.orderState;
                            Money tripCost = orderState.tripCost;
                            if (tripCost == null) {
                                orderState.tripCost = new Money(cents, controller.paymentConfig);
                            } else {
                                tripCost.amount = cents;
                            }
                        } else {
                            controller.orderState.tripCost = null;
                        }
                    }
                    controller.updateCostDisplay();
                    controller.updateDiscount();
                }
                return;
            }
            case 2: {
                ChannelsLoad signal = (ChannelsLoad) obj;
                // batchConfig is read before the card source refresh; the costs are touched only
                // while the order is at REVIEW_SUMMARY.
                OrderTracker orderFlow = controller.orderFlow;
                BatchConfig batchConfig = orderFlow.getOrder().batchConfig;
                controller.updateCardSource();
                if (orderFlow.getStatus() == reviewSummary) {
                    TripSummary orderState = controller.orderState;
                    if (orderState != null && batchConfig.discountMode == FeatureState.DISABLED) {
                        // With discounts disabled and no payment config, every cost in the summary
                        // is cleared before the redraw; with a config the costs stay and are only
                        // redrawn.
                        if (controller.paymentConfig == null) {
                            orderState.tripCost = null;
                            orderState.reviewTotal = null;
                            orderState.extraCost = null;
                            orderState.surcharge = null;
                            orderState.deliveryCost = null;
                        }
                        controller.updateCostDisplay();
                        controller.updateDiscount();
                    }
                }
                // These three run for every channels signal, whatever the status.
                controller.advanceState();
                controller.updateExtraCostPermission();
                controller.updateOrderDetails();
                return;
            }
            case 3: {
                ChannelsLoad signal = (ChannelsLoad) obj;
                controller.updateCostDisplay();
                controller.updateOrderDetails();
                controller.updatePaymentStatus();
                return;
            }
            case 4: {
                OrderTracker orderTracker = (OrderTracker) obj;
                OrderStatus orderStatus = orderTracker.getStatus();
                // FINISHED is tested first, so a status found in both sets only fetches the
                // payment status.
                if (RideStatusSets.FINISHED.contains(orderStatus)) {
                    controller.fetchPaymentStatus();
                } else if (RideStatusSets.COMPLETED.contains(orderStatus)) {
                    controller.advanceState();
                    if (orderTracker.getOrder().costs != null) {
                        // Take the new summary but keep the costs entered locally where it has none.
                        TripSummary summary = orderTracker.getOrder().costs;
                        TripSummary orderState = controller.orderState;
                        Money extraCost;
                        // Both locals stay null when there is no earlier summary, so the new one
                        // is taken as it is.
                        if (orderState != null) {
                            extraCost = orderState.extraCost;
                        } else {
                            extraCost = null;
                        }
                        if (orderState != null) {
                            previousTripCost = orderState.tripCost;
                        }
                        // The order's own costs object becomes orderState and is then filled in,
                        // so local costs are written into that object.
                        controller.orderState = summary;
                        // A local value survives only where the new summary's field is null; any
                        // value the new summary carries wins.
                        if (extraCost != null && summary.extraCost == null) {
                            summary.extraCost = extraCost;
                        }
                        if (previousTripCost != null && summary.tripCost == null) {
                            summary.tripCost = previousTripCost;
                        }
                        controller.refreshAll();
                    }
                    // At REVIEW_SUMMARY total-cost editing is left alone; in the other completed
                    // states it is switched off and the details redrawn.
                    if (orderStatus != reviewSummary) {
                        controller.updateExtraCostPermission();
                        controller.setProperty(ScreenEvent.ALLOW_CHANGE_TOTAL_COST, Boolean.FALSE);
                        controller.updateOrderDetails();
                    }
                    controller.updatePaymentStatus();
                    controller.updatePaymentUi();
                } else {
                    // A status in neither set moves the screen to state 3, as route 5 does for
                    // every tracker.
                    controller.screenState = 3;
                    controller.refreshScreen();
                }
                return;
            }
            case 5: {
                OrderTracker orderTracker = (OrderTracker) obj;
                // The tracker is not read.
                controller.screenState = 3;
                controller.refreshScreen();
                return;
            }
            default: {
                // The Boolean is not read; any emission just redraws.
                Boolean value = (Boolean) obj;
                controller.refreshScreen();
                return;
            }
        }
    }
}
