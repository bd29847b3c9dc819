package ordertracking;

import common.Checks;

import app.messages.MessageThread;
import app.messages.ProfileWrapper;
import app.order.OrderModel;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.FareDetails;
import app.protobuf.schema.FareMode;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderStep;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.PaymentFlags;
import app.protobuf.schema.PriceStep;
import app.protobuf.schema.ResultEntry;
import app.protobuf.schema.SamplingConfig;
import app.protobuf.schema.TripSummary;

import api.payment.Channel;
import api.payment.Currency;
import api.payment.DriverInfo;
import api.payment.Money;
import api.payment.Location;
import api.payment.Payment;
import api.payment.PaymentStatus;
import api.payment.Route;

import channels.ChannelsLoad;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pricing.PriceCalculator;
import pricing.RideStatusSets;

import timesync.TimeSyncer;

import app.trips.TrackedItem;
import app.util.MoneyUtils;

/**
 * Tracks an order whose value is an OrderEnvelope. Most getters dereference getOrder() directly
 * and fail when no envelope is set. Only getOrder, getStatus and getRate tolerate that.
 */
public final class OrderTracker extends MessageThread
        implements TrackedItem, OrderModel, Order, orders.TrackedOrder, orderdata.TrackedOrder,
        orders.Job, orders.OnlineOrder {
    public ProfileWrapper state;
    public SamplingConfig pricing;
    public boolean accepted;
    /** Why the order was disposed of (the server's message that ends it); null while it is live. */
    public FareDetails fare;
    public final PublishSubject updates = PublishSubject.create();
    public final TimeSyncer timeSyncer;
    public int currentStep;
    /** Set once the driver has been told of this order as an assigned preorder. */
    public boolean futureNotified;
    /** The passenger and route content of the current envelope; kept in step by setValue. */
    public orderdata.OrderData data;
    /** Set by requestCancel: the driver confirmed cancelling this order. */
    public boolean cancelRequested;
    /** The last fix of the order's taximeter, as OrderListPresenter samples it for the UI list. */
    public Location location;

    public OrderTracker(TimeSyncer timeSyncer, OrderEnvelope orderEnvelope) {
        this.timeSyncer = timeSyncer;
        // updates is initialised with the field declarations before this body runs, so setValue
        // can already emit on it. currentStep starts at 0 before this call, so the step that
        // setValue derives stays.
        this.currentStep = 0;
        if (orderEnvelope != null) {
            setValue(orderEnvelope);
        }
    }

    /**
     * Time and distance are the sampled base plus its extras. For example, 1200.4 plus 300.3 gives
     * a distance of 1500.7, which rounds to 1501. The cost is chosen in this order: the active
     * fixed payment if there is one, otherwise zero when the fare mode is DISABLED, otherwise a
     * priced total.
     */
    public final TripSummary computeFare(BatchConfig batchConfig, SamplingConfig samplingConfig, Currency currency) {
        PaymentFlags paymentFlags = getOrder().payment;
        double rate = getRate();
        long longValue = samplingConfig.startTime + samplingConfig.extraTime;
        TripSummary tripSummary = new TripSummary();
        tripSummary.time = longValue;
        double longValue2 = samplingConfig.startDistance + Double.valueOf(samplingConfig.extraDistance);
        tripSummary.distance = Math.round(longValue2);
        Money money;
        boolean hasFix;
        if (paymentFlags == null || !paymentFlags.active) {
            if (batchConfig.fareMode == FareMode.DISABLED) {
                Long money2 = 0L;
                tripSummary.tripCost = new Money(money2, currency);
            } else {
                hasFix = false;
                money = new Money(0L, currency);
                // This accumulator starts from the sample's rate with zero time and distance. Each
                // step that is not yet applied adds its time, distance, duration and extra
                // distance to it.
                SamplingConfig steps = new SamplingConfig(samplingConfig.rate, 0L, 0L, 0.0d);
                ArrayList<PriceStep> pricingSteps = samplingConfig.steps;
                if (pricingSteps != null) {
                    for (int i = 0; i < samplingConfig.steps.size(); i++) {
                        ArrayList arrayList;
                        // entries already applied on the payment replace the matching step
                        if (paymentFlags != null && (arrayList = paymentFlags.entries) != null && arrayList.size() > i && ((ResultEntry) paymentFlags.entries.get(i)).applied) {
                            money = MoneyUtils.add(money, ((ResultEntry) paymentFlags.entries.get(i)).amount);
                            // hasFix is set only when the first entry has been applied, and it
                            // changes how calculatePrice prices the remaining steps.
                            if (i == 0) {
                                hasFix = true;
                            }
                        }
                        else {
                            PriceStep priceStep = (PriceStep) samplingConfig.steps.get(i);
                            long startTime = steps.startTime;
                            steps.startTime = (priceStep.time + startTime);
                            double startDistance = steps.startDistance;
                            steps.startDistance = (priceStep.distance + startDistance);
                            long extraTime = steps.extraTime;
                            steps.extraTime = (priceStep.duration + extraTime);
                            double extraDistance = steps.extraDistance;
                            steps.extraDistance = (priceStep.extraDistance + extraDistance);
                        }
                    }
                }
                // Amounts from applied entries are added to the price computed for the remaining
                // steps.
                money = MoneyUtils.add(money, PriceCalculator.calculatePrice(batchConfig, currency, steps, hasFix, rate).price);
                tripSummary.tripCost = money;
                tripSummary.extraCost = null;
            }
        }
        else {
            money = paymentFlags.amount;
            tripSummary.tripCost = money;
            tripSummary.extraCost = null;
        }
        // The total is trip cost plus extra cost when extra cost is present, and it takes the
        // currency argument rather than the trip cost's own currency. Example: a trip cost of 1250
        // with no extra gives total and final costs of 1250.
        money = tripSummary.tripCost;
        if (money != null) {
            long total = money.amount.longValue();
            Money extraCost = tripSummary.extraCost;
            if (extraCost != null) {
                total += extraCost.amount.longValue();
            }
            tripSummary.totalCost = (new Money(Long.valueOf(total), currency));
            tripSummary.finalCost = (tripSummary.totalCost);
        }
        return tripSummary;
    }

    /**
     * When there is a time, the timestamp is shifted by the syncer midpoint: timestamp 10000 with
     * midpoint 2000 gives 8000. Only a positive result is returned. Otherwise the fallback is the
     * STARTED time plus the payment's time.
     */
    public final Long getEstimatedPickup() {
        long j;
        if (hasTime()) {
            TimeSyncer timeSyncer = getTimeSyncer();
            long l = getTimestamp();
            synchronized (timeSyncer) {
                // The syncer lock is held while its bounds are read. It throws while low exceeds
                // high.
                if (timeSyncer.low <= timeSyncer.high) {
                    j = l - timeSyncer.midpoint();
                } else {
                    throw new RuntimeException("TimeSyncer is not initialized");
                }
            }
        }
        else {
            j = 0L;
        }
        if (j > 0L) {
            return j;
        }
        // This STARTED time is already shifted by getStatusTime.
        Long statusTime = getStatusTime(OrderStatus.STARTED);
        if (statusTime != null) {
            PaymentFlags paymentFlags = getOrder().payment;
            if (paymentFlags != null) {
                return statusTime + paymentFlags.time;
            }
        }
        return null;
    }

    /**
     * Only cancelled statuses yield an estimated price. Any other status gives null.
     */
    public final Money getEstimatedPrice() {
        OrderStatus status = getStatus();
        Money money = null;
        if (RideStatusSets.CANCELLED.contains(status)) {
            money = findStatusEntry(status, false).estimatedPrice;
        }
        return money;
    }

    /**
     * Besides a cancelled status, this also requires tipsEnabled in the order config.
     */
    public final Money getFinalPrice() {
        Money money = null;
        OrderStatus status = getStatus();
        if (RideStatusSets.CANCELLED.contains(status)) {
            if (getOrder().config.tipsEnabled) {
                money = findStatusEntry(status, false).finalPrice;
            }
        }
        return money;
    }

    /**
     * Returns the index of the last timeline step, or 0 when there are no steps.
     */
    public final int getLastStepIndex() {
        ArrayList orderSteps = getOrder().timeline.steps;
        OrderStep orderStep = (OrderStep) (orderSteps != null && orderSteps.size() > 0 ? orderSteps.get(orderSteps.size() - 1) : null);
        if (orderStep == null) {
            return 0;
        }
        return orderStep.index;
    }

    public final Money getCurrentPrice() {
        Money money = null;
        if (getOrder().pause != null) {
            money = getOrder().pause.amount;
        }
        return money;
    }

    /**
     * Returns the time of the last matching step minus the syncer midpoint, or null when no step
     * matches. It throws if the syncer bounds are inverted.
     */
    public final Long getStatusTime(OrderStatus orderStatus) {
        OrderStep findStatusEntry = findStatusEntry(orderStatus, false);
        if (findStatusEntry == null) {
            return null;
        }
        long time = findStatusEntry.time;
        TimeSyncer timeSyncer = this.timeSyncer;
        synchronized (timeSyncer) {
            if (timeSyncer.low > timeSyncer.high) {
                throw new RuntimeException("TimeSyncer is not initialized");
            }
            return time - timeSyncer.midpoint();
        }
    }

    /**
     * Same lookup as getStatusTime, without the clock adjustment.
     */
    public final Long getRawStatusTime(OrderStatus orderStatus) {
        OrderStep findStatusEntry = findStatusEntry(orderStatus, false);
        if (findStatusEntry == null) {
            return null;
        }
        return Long.valueOf(findStatusEntry.time);
    }

    public final OrderData getOrder() {
        OrderEnvelope orderEnvelope = (OrderEnvelope) this.value;
        return orderEnvelope != null ? orderEnvelope.order : null;
    }

    /**
     * With z false the last matching step wins. With z true the first one does.
     */
    public final OrderStep findStatusEntry(OrderStatus orderStatus, boolean z) {
        OrderStep statusListEntry = null;
        for (OrderStep step : (List<OrderStep>) Checks.orEmpty(getOrder().timeline.steps)) {
            OrderStatus status = step.status;
            // A step in a status this client does not know matches none.
            if (status == null) {
                continue;
            }
            // detailed statuses are matched as the status group they belong to
            switch (status.ordinal()) {
                case 3:
                    status = OrderStatus.CANCELLED_NO_PASSENGER;
                    break;
                case 6:
                    status = OrderStatus.CANCELLED_DRIVER_OFFLINE;
                    break;
                case 9:
                    status = OrderStatus.CANCELLED_SEARCH_EXCEEDED;
                    break;
                case 14:
                case 15:
                case 16:
                case 17:
                    status = OrderStatus.SEARCH;
                    break;
                case 19:
                    status = OrderStatus.STARTED;
                    break;
                case 22:
                case 23:
                    status = OrderStatus.ARRIVED;
                    break;
                default:
                    break;
            }

            if (status != orderStatus) {
                continue;
            }
            statusListEntry = step;
            if (z) {
                break;
            }
        }
        return statusListEntry;
    }

    public final OrderStatus getStatus() {
        OrderData orderData = getOrder();
        return orderData != null ? orderData.status : null;
    }

    /**
     * Sums only PAID payments. The result is null, not zero, when none are paid.
     */
    public final Money getTotalPaid() {
        Money money = null;
        for (Payment payment : (List<Payment>) Checks.orEmpty(getOrder().timeline.payments)) {
            if (payment.status == PaymentStatus.PAID) {
                money = MoneyUtils.add(money, payment.money);
            }
        }
        return money;
    }

    public final String getDriverContact() {
        // state is not set by the constructor and must be assigned before this is called. A
        // missing address gives null.
        DriverInfo address = this.state.getAddress();
        return address == null ? (String) null : address.phone;
    }

    /**
     * Returns the timeline's own list when present, otherwise a new empty list.
     */
    public final ArrayList getPaymentsList() {
        ArrayList arrayList = getOrder().timeline.payments;
        return arrayList == null ? new ArrayList() : arrayList;
    }

    @Override
    public final long getCount() {
        // The count reported here is the timeline's creation time.
        return getOrder().timeline.createdAt;
    }

    @Override
    public Long getTimeOrNull() {
        return this.getOrder().timeline.updatedAt;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public BatchConfig getRideState() {
        return getOrder().config;
    }

    @Override
    public Money getPrice() {
        PaymentFlags f = this.getOrder().payment;
        return f == null ? null : f.amount;
    }

    @Override
    public boolean isEnabled() {
        // Enabled only while the status is outside the ACTIVE set.
        return !RideStatusSets.ACTIVE.contains(this.getStatus());
    }

    @Override
    public Observable getObservable() {
        return this.updates;
    }

    @Override
    public Channel getId() {
        return this.getOrder().id;
    }

    @Override
    public final TrackingType getKind() {
        return TrackingType.ORDER;
    }

    @Override
    public final Money getFixedPrice() {
        PaymentFlags flags = getOrder().payment;
        return flags != null && flags.active ? flags.amount : (Money) null;
    }

    /** Stops following the order: it is marked done and its pending clear runs. */
    @Override
    public final void release() {
        markDone();
    }

    @Override
    public void setValue(Object obj) {

        OrderEnvelope envelope = (OrderEnvelope) obj;
        Object old = this.value;

        // The previous status is read before value is replaced. Both subjects then fire on every
        // call.
        OrderStatus prev = old == null ? null : ((OrderEnvelope) old).order.status;
        // The taximeter counts the driver's fixes here, on the device: once it has counted one, the
        // server's later copies of the same order, which can't carry those counts, keep it while
        // they bring no taximeter or one of the same start.
        SamplingConfig counted = old == null ? null : ((OrderEnvelope) old).order.taximeter;
        if (counted != null && counted.lastLocation != null && envelope != null && envelope.order != null
                && Objects.equals(envelope.order.id, ((OrderEnvelope) old).order.id)
                && (envelope.order.taximeter == null || envelope.order.taximeter.startTime == counted.startTime)) {
            envelope.order.taximeter = counted;
        }
        this.value = envelope;
        this.data = envelope == null || envelope.order == null ? null : envelope.order.passenger;

        subject.onNext(Optional.ofNullable(getSummary()));
        updates.onNext(ChannelsLoad.INSTANCE);

        OrderStatus current = this.getStatus();
        // currentStep moves only on a status change that maps to a flag. It is clamped to the last
        // step: flag 5 with 4 steps gives 3. A step count of 0 gives -1.
        if (current != prev) {
            Integer flag = RideStatusSets.toFlag(current);
            if (flag != null) {
                this.currentStep = Math.min(flag.intValue(), this.getPointCount() - 1);
            }
        }
    }

    @Override
    public OrderSummary getSummary() {
        return this.getOrder().summary;
    }

    @Override
    public final Channel getChannel() {
        return getOrder().id;
    }

    @Override
    public double getRate() {
        // A missing order or a zero rate gives 1.0.
        double rate = getOrder() != null ? getOrder().rate : 0;
        if (rate == 0.0) {
            rate = 1.0;
        }
        return rate;
    }

    /** The route to the order's destination: its last route, null while it has only a pickup. */
    @Override
    public Route getRoute() {
        return getLastMessage();
    }

    public final OrderSummary summary() {
        return getSummary();
    }

    /** The route of the step the driver is heading to. */
    public final Route getCurrentRoute() {
        return getRoute(currentStep);
    }

    /** Taken by a driver: past the search, in a known status. */
    @Override
    public final boolean isAccepted() {
        OrderStatus status = getStatus();
        return status != OrderStatus.SEARCH && status != OrderStatus.UNKNOWN;
    }

    @Override
    public final boolean isCancelled() {
        return RideStatusSets.CANCELLED.contains(getStatus());
    }

    /** The pickup's address name; null when the pickup has none. */
    @Override
    public final String getAddress() {
        Route pickup = getFirstMessage();
        return pickup == null || pickup.address == null ? null : pickup.address.name;
    }

    /** The pickup time, 0 when the order has none. */
    @Override
    public final long getStartTime() {
        Long pickupTime = getPickupTime();
        return pickupTime == null ? 0L : pickupTime;
    }

    /** The driver saw the order end: its notification is cleared. */
    @Override
    public final void onCancelConfirmed() {
        markDone();
    }

    /** A scheduled order carries a pickup time of its own, as a scheduled offer does. */
    public final boolean isScheduled() {
        return hasTime();
    }

    /** The route the driver goes to next: for a linked order, its pickup until it starts. */
    public final Route getNextRoute() {
        return getCurrentRoute();
    }

    /** The route of the order's last timeline step, null when the summary has no such route. */
    public final Route getActiveRoute() {
        return getRoute(getLastStepIndex());
    }

    public final int getVersion() {
        return getOrder().version;
    }

    public final orders.OrderDetails getDetails() {
        return getOrder().details;
    }

    /** The phone of the passenger to call, from the order's contact note. */
    public final String getPhone() {
        orders.OrderDetails details = getDetails();
        if (details == null || details.info == null || details.info.note == null) {
            return null;
        }
        return details.info.note.value;
    }

    public final String getPaymentNote() {
        return getOrder().paymentNote;
    }

    /** When the passenger is to be picked up: the estimated pickup time. */
    public final Long getPickupTime() {
        return getEstimatedPickup();
    }

    /** The fee charged for cancelling this order; null when there is none. */
    public final Money getCancellationFee() {
        OrderData.Terms terms = getOrder().terms;
        return terms == null ? null : terms.cancellationFee;
    }

    /** The penalty the driver pays for cancelling this order; null when there is none. */
    public final Money getPenalty() {
        OrderData.Terms terms = getOrder().terms;
        return terms == null ? null : terms.penalty;
    }

    /** The pickup point: the order's first route. */
    public final Route getPickup() {
        return getFirstMessage();
    }

    /** The order's text as a calendar entry shows it: its display name. */
    public final String getDescription() {
        return getDisplayName();
    }

    /**
     * When a preorder is due, on the wall clock (a calendar's time): its pickup time, counted from
     * the device's boot, plus the wall-clock time of the boot; null when it has none.
     */
    public final Long getScheduledTime() {
        Long pickupTime = getPickupTime();
        return pickupTime == null ? null : pickupTime + System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();
    }

    /** What the driver is charged for this order, shown as a debit: the cancelling penalty. */
    public final Money getCharge() {
        return getPenalty();
    }

    /** What the order earns: the cancellation fee once cancelled, else its price. */
    public final Money getFare() {
        return RideStatusSets.CANCELLED.contains(getStatus()) ? getCancellationFee() : getPrice();
    }

    /** Marks the order as to be cancelled and tells the order's observers. */
    public final void requestCancel() {
        cancelRequested = true;
        updates.onNext(ChannelsLoad.INSTANCE);
    }

    /** The driver's fee for this order, shown as a deduction: its charge. */
    public final Money driverFee() {
        return getCharge();
    }

    /** What the customer pays for this order: its fare. */
    public final Money customerFee() {
        return getFare();
    }

    public final OrderStatus rideStatus() {
        return getStatus();
    }

    public final orders.OrderDetails details() {
        return getDetails();
    }

    @Override
    public final TimeSyncer getTimeSyncer() {
        return this.timeSyncer;
    }

}
