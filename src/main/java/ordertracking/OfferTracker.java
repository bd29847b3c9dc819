package ordertracking;

import compare.HashUtils;

import app.messages.MessageThread;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.DispatchOrigin;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OfferStatus;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.PaymentFlags;
import app.protobuf.schema.Pause;
import app.trips.TrackedItem;

import api.payment.Channel;
import api.payment.Location;
import api.payment.Money;
import api.payment.Route;

import codepresenter.PairMapper;

import channels.ChannelsLoad;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timesync.TimeSyncer;

/**
 * Tracks one offer whose value is OfferDetails. Most getters cast value without a null check, so
 * setValue must have run before they are called.
 */
public final class OfferTracker extends MessageThread implements TrackedItem {
    public final TimeSyncer timeSyncer;
    public boolean confirmed;
    public boolean pickupLocked;
    public boolean dropLocked;
    public long pickupTime;
    public long dropTime;
    public Location route;
    public Pause price;
    public final LinkedList history;
    public final PublishSubject updates;
    /** The driver's answer in flight for this offer; null until one is sent. */
    public io.reactivex.rxjava3.core.Single reply;

    public OfferTracker(TimeSyncer syncer) {
        super();
        this.timeSyncer = syncer;
        this.history = new LinkedList();
        this.updates = PublishSubject.create();
        this.pickupLocked = false;
        this.dropLocked = false;
        // A value of -1 marks a time as unknown. The getters return null for any negative time.
        this.pickupTime = -1L;
        this.dropTime = -1L;
        this.route = null;
    }

    /**
     * A deadline of zero or less means there is none and is returned as null.
     */
    public final Long getDeadline() {
        return ((OfferDetails) this.value).deadline <= 0L ? null : Long.valueOf(((OfferDetails) this.value).deadline);
    }

    public final Long getDropTime() {
        return this.dropTime >= 0L ? Long.valueOf(this.dropTime) : null;
    }

    public final Long getPickupTime() {
        return this.pickupTime >= 0L ? Long.valueOf(this.pickupTime) : null;
    }

    /**
     * Same rule as the deadline: a timeout of zero or less gives null.
     */
    public final Long getTimeout() {
        return ((OfferDetails) this.value).timeout <= 0L ? null : Long.valueOf(((OfferDetails) this.value).timeout);
    }

    @Override
    public final long getCount() {
        return ((OfferDetails) this.value).count;
    }

    public final Channel getRideKey() {
        Object v = this.value;
        if (v != null) {
            return ((OfferDetails) v).channel;
        }
        return null;
    }

    public final boolean isActive() {
        // The offer counts as active once it is confirmed locally or once its dispatch state has
        // left NONE.
        return this.confirmed || ((OfferDetails) this.value).dispatchState != OfferStatus.NONE;
    }

    @Override
    public final BatchConfig getRideState() {
        return ((OfferDetails) this.value).rideState;
    }

    /** The offered ride's batch config; the same as getRideState. */
    public final BatchConfig getConfig() {
        return getRideState();
    }

    @Override
    public final Money getPrice() {
        PaymentFlags f = ((OfferDetails) this.value).payment;
        return f == null ? null : f.amount;
    }

    @Override
    public Long getTimeOrNull() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Observable getObservable() {
        return this.updates;
    }

    @Override
    public Channel getId() {
        return this.getRideKey();
    }

    /**
     * An offer with no timeout never expires. A timeout equal to now already counts as expired:
     * timeout 5000 with now 5000 gives true.
     */
    public final boolean isExpired(long now) {
        Long timeout = this.getTimeout();
        return timeout != null && timeout.longValue() <= now;
    }

    public final boolean isIdle() {
        // Idle means there is no time, the offer is not active, and no price is set.
        return !this.hasTime() && !this.isActive() && this.price == null;
    }

    /**
     * Only accepted, unexpired offers qualify. Offers created by the dispatcher skip the
     * pickup-gap check. Example: payment time 100000 and pickup 290000 give a gap of 190000 ms,
     * which exceeds 180000, so the offer is refused.
     */
    public final boolean isAcceptable(long now) {
        PaymentFlags payment = ((OfferDetails) this.value).payment;
        if (((OfferDetails) this.value).status == OfferStatus.ACCEPTED && !this.isExpired(now)) {
            // not acceptable when the pickup time lies more than 180 s after the offer's time
            return ((OfferDetails) this.value).origin != DispatchOrigin.CREATED_BY_DISPATCHER && payment != null && payment.time >= 0L && this.pickupTime >= 0L && payment.time > 0L && payment.time < this.pickupTime && this.pickupTime - payment.time > 180000L ? false : true;
        }
        return false;
    }

    @Override
    public final void setValue(Object v) {
        Object object0 = this.value;
        PaymentFlags f = object0 == null ? null : ((OfferDetails) object0).payment;
        // The old flags are read before value is replaced, so the comparison below sees the
        // previous offer.
        this.value = (OfferDetails) v;
        this.subject.onNext(Optional.ofNullable(this.getSummary()));
        PaymentFlags f1 = ((OfferDetails) v).payment;
        // Times and route are refreshed only when the payment flags differ from the previous ones,
        // as judged through PairMapper(21).
        if (!HashUtils.sameBy(f, f1, new PairMapper(21))) {
            if (f1 != null) {
                // A locked pickup time is kept, unless it is still unknown.
                if (!this.pickupLocked || this.pickupTime < 0L) {
                    this.pickupTime = f1.time;
                }
                this.dropTime = f1.endTime;
                this.route = f1.location;
            }
            else {
                // When the flags are cleared, drop time and route are reset, but a locked pickup
                // time survives.
                if (!this.pickupLocked) {
                    this.pickupTime = -1L;
                }
                this.dropTime = -1L;
                this.route = null;
            }
        }
        // Fires on every setValue, even when the flags were unchanged.
        this.updates.onNext(ChannelsLoad.INSTANCE);
    }

    @Override
    public final OrderSummary getSummary() {
        Object v = this.value;
        return v == null ? (OrderSummary) null : ((OfferDetails) v).summary;
    }

    @Override
    public final double getRate() {
        double f = ((OfferDetails) this.value).rate;
        // A zero rate is treated as unset and returned as 1.0.
        return f == 0.0 ? 1.0 : f;
    }

    /** Scheduled offers carry their own arrive time; instant ones get it from the driver. */
    public final boolean isArriveTimeKnown() {
        return hasTime();
    }

    public final boolean isConfirmed() {
        return this.confirmed;
    }

    /** When the offer was sent; null when unknown (zero or less). */
    public final Long getOfferStart() {
        long start = ((OfferDetails) this.value).startTime;
        return start <= 0L ? null : Long.valueOf(start);
    }

    public final Long getOfferDeadline() {
        return getDeadline();
    }

    /** The offer can still be answered at now: it has not expired and its deadline lies ahead. */
    public final boolean isActiveAt(long now) {
        Long deadline = getDeadline();
        return !isExpired(now) && (deadline == null || now < deadline);
    }

    /** The offer can still be put to the driver: neither expired nor past its deadline now. */
    public final boolean isOfferable() {
        return isActiveAt(System.currentTimeMillis());
    }

    /** A scheduled offer carries a pickup time of its own. */
    public final boolean isScheduled() {
        return hasTime();
    }

    /** Time to reach the pickup, in milliseconds; null when not estimated. */
    public final Long getEtaMillis() {
        return ((OfferDetails) this.value).eta;
    }

    /** Distance to the pickup, in metres; null when not estimated. */
    public final Long getDistance() {
        return ((OfferDetails) this.value).distance;
    }

    public final Money getExtraFee() {
        return ((OfferDetails) this.value).extraFee;
    }

    public final String getPickupAddress() {
        Route pickup = getFirstMessage();
        return pickup == null || pickup.address == null ? null : pickup.address.name;
    }

    /** The last stop of the offered ride; null while it has only a pickup. */
    public final Route getDropoff() {
        return getLastMessage();
    }

    /** The price multiplier of the offer. */
    public final double getSurge() {
        return getRate();
    }

    /** Stops of a batched offer, one timeline item each. */
    public final int getBatchSize() {
        return getPointCount();
    }

    /** The offered ride's route points. */
    public final List getItems() {
        OrderSummary summary = getSummary();
        return summary == null || summary.routes == null ? new ArrayList() : summary.routes;
    }

    @Override
    public final TimeSyncer getTimeSyncer() {
        return this.timeSyncer;
    }

    @Override
    public final TrackingType getKind() {
        return TrackingType.OFFER;
    }

    @Override
    public final Channel getChannel() {
        Object v = this.value;
        return v == null ? (Channel) null : ((OfferDetails) v).id;
    }

    @Override
    public final Money getFixedPrice() {
        Object v = this.value;
        PaymentFlags f = v == null ? null : ((OfferDetails) v).payment;
        return f != null && f.active ? f.amount : null;
    }
}
