/*
 * Abstract session base that routes incoming ProtoMessages by numeric id into Rx subjects and
 * session state, and declares fetchOrder for subclasses. handleMessage casts this to
 * DriverSession, so the concrete instance must be one. A handler registered in the pending state
 * for the message id is tried first. If it returns true, the switch is skipped. Ids the switch
 * does not list return false. Consumers observe the outcome through the subjects: server text,
 * location updates, order lists, wallet info and the ready flag.
 */
package app.orders;

import app.text.Patterns;

import app.chat.ChatView;

import app.service.ServiceState;

import app.state.StateHolder;

import app.mapping.EventMapper;

import app.params.OrderParams;

import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.Location;
import api.payment.LocationMessage;
import api.payment.ProfileMessage;
import api.payment.ServerError;
import api.payment.StateMessage;
import api.payment.TripMessage;
import api.payment.UpdateMessage;

import app.core.ChannelsScreen;
import app.core.ChatBridge;

import app.di.provider.ServiceComponentImpl;

import app.messages.MessageThread;
import app.messages.MessageWrapper;
import app.messages.ProfileWrapper;
import app.messages.UndisposedIterator;
import app.messages.WrapperCollection;

import app.offers.OfferListSource;

import app.protobuf.schema.DriverState;
import app.protobuf.schema.ItemListMessage;
import app.protobuf.schema.PartyInfo;
import app.protobuf.schema.ThreeDsRequest;

import app.trips.data.TripEventBus;

import app.util.Balance;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import app.handlers.HandlerAdapter;

import app.proto.ProtoMessage;

import app.wallet.WalletInfo;

import session.SessionOperations;

import util.pair.Pair2;

import com.google.firebase.messaging.t_2;

public abstract class SessionController extends ChannelsScreen implements SessionOperations {
    /**
     * PublishSubjects: subscribers only receive events emitted after they subscribe.
     */
    public final PublishSubject textMessages = PublishSubject.create();
    public final PublishSubject locationUpdates = PublishSubject.create();
    public final PublishSubject orderUpdates = PublishSubject.create();

    /**
     * A new subscriber immediately gets the latest WalletInfo pushed by message id 1140.
     */
    public final BehaviorSubject readyState = BehaviorSubject.create();

    public final CompositeDisposable disposables = new CompositeDisposable();

    public ServiceComponentImpl navigator;

    public final HandlerAdapter sessionListener = new HandlerAdapter(this, 0);

    public StateHolder stateHolder;

    public final t_2 pushHandler = new t_2(this);

    public SessionController(Scheduler scheduler, ServiceState state) {
        super(scheduler, state);
    }


    /**
     * Returns true when a registered handler or the switch handled the message, false for ids
     * neither one consumed.
     */
    @Override
    public boolean handleMessage(ProtoMessage message) {
        DriverSession driverSession = (DriverSession) this;

        // a registered handler may consume the message first
        Function function = (Function) driverSession.getPendingState().handlers.get(message.getId());
        if (function != null) {
            // A handler that returns false does not stop processing; the same message then falls
            // through to the switch.
            if (((Boolean) function.apply(message)).booleanValue()) {
                return true;
            }
        }


        switch (message.getId()) {
            case 31:
                // Every location is published as a (party, location) pair. The party's stored
                // location and locationUpdates change only when the order bus already knows the
                // party; otherwise a warning is logged, and the message still counts as handled.
                LocationMessage locationMessage = (LocationMessage) message;
                Channel key = locationMessage.partyId;
                Location val = locationMessage.location;
                driverSession.driverMessageSubject.onNext(new Pair2(key, val));
                // Looks the party up by its Channel key in the order bus's stateHandler container.
                ProfileWrapper party = (ProfileWrapper) ((TripEventBus) ((OfferListSource) driverSession.serviceHandler.get()).state.provider).stateHandler.objects.get(key);
                if (party != null) {
                    ((PartyInfo) party.value).location = val;
                    Balance balance = new Balance(key, val);
                    driverSession.locationUpdates.onNext(balance);
                } else {
                    String warn = "Received a location=" + val + " for unknown party=" + key + ".";
                    driverSession.log.warn(warn);
                }
                return true;
            case 128:
                ServerError serverError = (ServerError) message;
                String serverText = serverError.text;
                log.debug("Server text is received: {}", new Object[]{serverText});
                this.textMessages.onNext(serverText);
                return true;
            case 129:
                // setActive receives the flag either way. Only an active state switches to mode 4
                // and shows the text, and the text is shown only when a chatBridge is attached.
                StateMessage stateMessage = (StateMessage) message;
                setActive(stateMessage.active);
                if (stateMessage.active) {
                    String text = stateMessage.text;
                    setMode(4);
                    ChatBridge chatBridge = this.chatBridge;
                    if (chatBridge != null) {
                        ((ChatView) chatBridge).showText(text);
                    }
                }
                return true;
            case 135:
                // Session ready: publishes the current driver status, then requires every wrapper
                // in both containers to hold a value before emitting true on sessionReady. One
                // empty wrapper throws, and sessionReady is not emitted.
                DriverState state = driverSession.driverStatus;
                driverSession.statusSubject.onNext(state);
                // The session's containers: the order bus's orders and their parties.
                TripEventBus orderBus = (TripEventBus) ((OfferListSource) driverSession.serviceHandler.get()).state.provider;
                List<WrapperCollection> containers = java.util.Arrays.asList(orderBus.syncHandler, orderBus.stateHandler);
                for (WrapperCollection wrapperList : containers) {
                    UndisposedIterator undisposedIterator = (UndisposedIterator) wrapperList.iterator();
                    // Reads the iterator's hasNextItem field directly. Each continue re-tests it
                    // after a filled wrapper, and break ends this container's scan once it is
                    // false.
                    while (true) {
                        if (undisposedIterator.hasNextItem) {
                            Object o = undisposedIterator.next();
                            MessageWrapper w = (MessageWrapper) o;
                            if (w.hasValue()) {
                                continue;
                            }
                            throw new RuntimeException(Patterns.concat("\u0410fter SessionReadyMessage MessageWrapperContainer[",
                                    wrapperList.getClass().getSimpleName(), "] is not ready!"));
                        }
                        break;
                    }
                }
                Boolean state2 = true;
                driverSession.sessionReady.onNext(state2);
                return true;
            case 144:
                TripMessage tripMessage = (TripMessage) message;
                // The trip state is stored and refresh runs before tripDetails emits; the Optional
                // is empty when the message carries no details.
                tripState = tripMessage.state;
                refresh();
                Optional chatDriver = Optional.ofNullable(tripMessage.details);
                tripDetails.onNext(chatDriver);
                return true;
            case 145:
                UpdateMessage updateMessage = (UpdateMessage) message;
                handleUpdate(updateMessage);
                return true;
            case 173:
                ProfileMessage profileMessage = (ProfileMessage) message;
                // The profile is replaced and refresh runs before accountUpdates fires, so a
                // subscriber that reads profile sees the new one.
                profile = profileMessage.profile;
                refresh();
                // The account changed: the main screen checks it again (its clock against the server's).
                driverSession.accountUpdates.onNext(channels.ChannelsLoad.INSTANCE);
                return true;
            case 918:
                ItemListMessage itemListMessage = (ItemListMessage) message;
                // Each item of the list message is wrapped, and the whole list is published on
                // orderUpdates.
                WrapperList wrapperList = new WrapperList(itemListMessage);
                this.orderUpdates.onNext(wrapperList);
                return true;
            case 1140:
                WalletInfo walletInfo = (WalletInfo) message;
                readyState.onNext(walletInfo);
                return true;
            default:
        }
        // Unknown id: not handled here, and no handler consumed it.
        return false;
    }

    /**
     * flatMap merges the inner observables that EventMapper returns for each emission of the
     * chat's subject, so their events may interleave.
     */
    public final Observable observeEvents(final MessageThread chat) {
        return chat.subject.flatMap(new EventMapper(this, chat, 1));
    }

    /**
     * Implemented per session type; PendingOrderSupplier calls it on its direct path with a place
     * that may be null.
     */
    public abstract Single fetchOrder(Channel partyId, OrderParams request, GeoPlace place);

    /** Sends the driver's 3-D Secure confirmation to the server. */
    @Override
    public Completable confirmThreeDs(ThreeDsRequest request) {
        // Completion and errors come from the Completable that send returns.
        return send(request);
    }

}
