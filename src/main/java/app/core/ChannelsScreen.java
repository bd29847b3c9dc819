package app.core;

import api.payment.UpdateMessage;
import app.api.WalletApi;
import app.logging.Logger;
import app.proto.ProtoMessage;
import app.service.ServiceState;
import app.session.base.SessionBase;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Base of the server session: holds the last profile and trip state, and queues outgoing
 * messages while connected.
 */
public abstract class ChannelsScreen extends SessionBase implements Transport, WalletApi {
    public final Logger log = Logger.forClass(getClass());
    public final Scheduler scheduler;
    public final ServiceState serviceState;
    /** Replays the latest trip details, wrapped in an Optional. */
    public final BehaviorSubject tripDetails = BehaviorSubject.create();
    /** Emits this session after each refresh. */
    public final PublishSubject refreshes = PublishSubject.create();
    public final PublishSubject updates = PublishSubject.create();
    public final PublishSubject outgoing = PublishSubject.create();
    /** The session itself, published again on each change of its active flag, mode or connection. */
    public final BehaviorSubject<ChannelsScreen> state = BehaviorSubject.create();
    public ChatBridge chatBridge;
    /** The app component, whose dispatcher the graph's monitor watches; set by AppRoot. */
    public app.provider.AppComponentImpl dispatchers;
    public Object profile;
    public Object tripState;
    /** The profile as of the last refresh. */
    public Object channelsResult;
    public boolean active;
    public boolean connected;
    public int mode;

    public ChannelsScreen(Scheduler scheduler, ServiceState serviceState) {
        this.scheduler = scheduler;
        this.serviceState = serviceState;
    }

    /** Sends the driver's changed settings to the server. */
    @Override
    public final Completable update(api.payment.Destination settings) {
        return updateSettings(settings);
    }

    /** Returns true when the message was handled; none is handled here. */
    public boolean handleMessage(ProtoMessage message) {
        return false;
    }

    public void setActive(boolean active) {
        this.active = active;
        state.onNext(this);
    }

    public void setMode(int mode) {
        this.mode = mode;
        state.onNext(this);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        state.onNext(this);
    }

    public void refresh() {
        this.channelsResult = this.profile;
        this.refreshes.onNext(this);
    }

    /** Signals the update to the session's readers; updates carries the signal, not the message. */
    public void handleUpdate(UpdateMessage update) {
        this.updates.onNext(channels.ChannelsLoad.INSTANCE);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * Completes once the message is queued; while disconnected it is dropped and the send fails. A
     * message handed in its queue wrapper (OutgoingMessage, the posted location) goes out as itself.
     */
    @Override
    public Completable send(Object message) {
        if (!connected) {
            return Completable.error(new IllegalStateException("Not connected: the message is dropped"));
        }
        this.outgoing.onNext(message instanceof outgoing.OutgoingMessage ? ((outgoing.OutgoingMessage) message).message : message);
        return Completable.complete();
    }
}
