/*
 * Tracks offers or orders in a WrapperCollection and publishes each change on the owner's
 * subjects. state is 0 when built for a TripSubjectHub and 1 for a TripEventBus, and it picks both
 * the tracker type created and how updates are handled. For offers, a non-null new message goes to
 * startSubject and a null one to endSubject, followed by a tracker list. For orders, each update
 * also moves the tracker's shared per-channel wrapper in the bus's stateHandler, then reports
 * start, change or end from the old and new statuses, again followed by a list.
 */
package app.trips.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;

import app.messages.MessageWrapper;
import app.messages.ProfileWrapper;
import app.messages.UndisposedIterator;
import app.messages.WrapperCollection;

import ordertracking.OfferTracker;
import ordertracking.OrderTracker;

import api.payment.Channel;

import proto.ProtoMessage;

import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;

import timesync.TimeSyncer;

public final class TripSyncSubscriber extends WrapperCollection {
    public final Object owner;
    public final TimeSyncer source;
    /**
     * 0 selects offer mode and 1 order mode; only the constructors set it.
     */
    public int state;

    public TripSyncSubscriber(TripSubjectHub tripSubjectHub, TimeSyncer timeSyncer) {
        super(2);
        this.state = 0;
        this.owner = tripSubjectHub;
        this.source = timeSyncer;
    }

    /**
     * flags is not used; this overload only delegates.
     */
    public TripSyncSubscriber(TripSubjectHub tripSubjectHub, TimeSyncer timeSyncer, int flags) {
        this(tripSubjectHub, timeSyncer);
    }

    public TripSyncSubscriber(TripEventBus tripEventBus, TimeSyncer timeSyncer) {
        super(2);
        this.state = 1;
        this.owner = tripEventBus;
        this.source = timeSyncer;
    }

    public TripSyncSubscriber(TripEventBus tripEventBus, TimeSyncer timeSyncer, int flags) {
        this(tripEventBus, timeSyncer);
    }

    @Override
    public final MessageWrapper createObject() {
        int i = this.state;
        TimeSyncer timeSyncer = this.source;
        switch (i) {
            case 0:
                return new OfferTracker(timeSyncer);
            default:
                return new OrderTracker(timeSyncer, null);
        }
    }

    @Override
    public final void onObjectUpdated(MessageWrapper wrapper, ProtoMessage protoMessage, ProtoMessage protoMessage2) {
        int i = this.state;
        Object obj = this.owner;
        switch (i) {
            case 0:
                OfferTracker offerTracker = (OfferTracker) wrapper;
                OfferDetails offerDetails = (OfferDetails) protoMessage;
                OfferDetails offerDetails2 = (OfferDetails) protoMessage2;
                TripSubjectHub tripSubjectHub = (TripSubjectHub) obj;
                // A null new message counts as the offer's end, so updates as well as first
                // arrivals go to startSubject.
                boolean z = offerDetails2 == null;
                PublishSubject publishSubject = tripSubjectHub.startSubject;
                if (z) {
                    publishSubject = tripSubjectHub.endSubject;
                }
                // The tracker is published first, then the list of undisposed trackers on
                // resultSubject.
                publishSubject.onNext(offerTracker);
                ((TripSubjectHub) obj).resultSubject.onNext(copyEntries());
                return;
            default:
                OrderTracker orderTracker = (OrderTracker) wrapper;
                OrderEnvelope oldEnvelope = (OrderEnvelope) protoMessage;
                OrderEnvelope newEnvelope = (OrderEnvelope) protoMessage2;
                // A null envelope on either side counts as having no channel.
                Channel oldChannel = oldEnvelope != null ? oldEnvelope.order.channel : null;
                Channel newChannel = newEnvelope != null ? newEnvelope.order.channel : null;
                // The new envelope is stored in stateHandler under its channel before the tracker
                // is moved to that channel's wrapper.
                if (newChannel != null) {
                    ((TripEventBus) obj).stateHandler.put(newChannel, newEnvelope);
                }
                WrapperCollection handler = ((TripEventBus) obj).stateHandler;
                // current starts as the tracker's wrapper and stays so when the channel is
                // unchanged.
                MessageWrapper current = orderTracker.state;
                // Moves the tracker's shared wrapper to the new channel, releasing the old one.
                if (!Objects.equals(oldChannel, newChannel)) {
                    // refCount counts the trackers sharing one wrapper. When it reaches zero, a
                    // disposed wrapper must be the one stored under the old channel, or this
                    // throws.
                    if (oldChannel != null && (current.refCount -= 1L) == 0L && current.disposed && handler.objects.remove(oldChannel) != current) {
                        throw new RuntimeException("Passed object does not match removed object.");
                    }
                    // Example: moving from channel A to B lowers A's wrapper count by one and
                    // raises B's by one; moving to no channel leaves current null, so the tracker
                    // keeps its old wrapper.
                    if (newChannel != null) {
                        current = handler.getOrCreate(newChannel);
                        current.refCount += 1L;
                    } else {
                        current = null;
                    }
                }
                ProfileWrapper found2 = (ProfileWrapper) current;
                if (found2 != null) {
                    orderTracker.state = found2;
                }
                // Statuses come from the envelopes and are null when an envelope is missing.
                OrderStatus orderStatus = oldEnvelope != null ? oldEnvelope.order.status : null;
                publishStatusChange(newEnvelope != null ? newEnvelope.order.status : null, orderTracker, orderStatus);
                return;
        }
    }

    /**
     * Sized from every stored object but filled only with what the iterator yields, stopping when
     * its hasNextItem flag is false; the OfferTracker cast ties it to offer mode.
     */
    public final ArrayList copyEntries() {
        ArrayList arrayList = new ArrayList(this.objects.size());
        Iterator it = iterator();
        while (true) {
            UndisposedIterator itActual = (UndisposedIterator) it;
            if (!itActual.hasNextItem) {
                return arrayList;
            }
            arrayList.add((OfferTracker) itActual.next());
        }
    }

    /**
     * Order-mode counterpart of copyEntries; the cast to OrderTracker ties it to state 1.
     */
    public final ArrayList copyTrips() {
        ArrayList arrayList = new ArrayList(this.objects.size());
        Iterator it = iterator();
        while (true) {
            UndisposedIterator itActual = (UndisposedIterator) it;
            if (!itActual.hasNextItem) {
                return arrayList;
            }
            arrayList.add((OrderTracker) itActual.next());
        }
    }

    /**
     * Casts owner to TripEventBus, so it serves order mode only. Example: going from no status to
     * some status sends the tracker to startSubject and then changeSubject; going from some status
     * to none sends it only to endSubject; each case ends with a list on resultSubject.
     */
    public final void publishStatusChange(OrderStatus newStatus, OrderTracker orderTracker, OrderStatus oldStatus) {
        Object obj = this.owner;
        PublishSubject subject;
        if (newStatus == null) {
            subject = ((TripEventBus) obj).endSubject;
        } else {
            if (oldStatus == null) {
                ((TripEventBus) obj).startSubject.onNext(orderTracker);
            }
            subject = ((TripEventBus) obj).changeSubject;
        }
        subject.onNext(orderTracker);
        ((TripEventBus) obj).resultSubject.onNext(copyTrips());
    }
}
