package app.socket;

import api.ApiClient;
import api.payment.Channel;
import api.payment.Money;
import app.bus.BusConnection;
import app.payments.ConfigClient;
import app.protobuf.schema.AcceptRequest;
import app.protobuf.schema.StatusResult;
import app.realtime.RealtimeTopic;
import bus.BusProvider;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Socket bus: handlers by message code and listeners by realtime topic. It is also the session's
 * API client (session.api): its requests go out through transport, the session's connection.
 */
public final class SocketEventBus extends ApiClient implements BusProvider, BusConnection, ConfigClient.Transfers, ConfigClient.Recipients,
        app.client.ApiClient {
    public final Map<Integer, List<Function>> handlers = new HashMap<>();
    public final Map<RealtimeTopic, List<Consumer>> listeners = new HashMap<>();

    public SocketEventBus() {
        this(null);
    }

    public SocketEventBus(Transport transport) {
        super(new Requests(), transport);
        ((Requests) service).bus = this;
    }

    /** The bus's typed calls: each request goes out through the session as the bus sends the others. */
    public static final class Requests implements Service {
        SocketEventBus bus;

        @Override
        public Single subscribe(model.SubscribeRequest request) {
            return bus.send(request);
        }

        @Override
        public io.reactivex.rxjava3.core.Completable unsubscribe(model.UnsubscribeRequest request) {
            return bus.send(request).ignoreElement();
        }

        @Override
        public Single submit(billing.PaymentRequest request) {
            return bus.send(request);
        }

        /** The server's operation result (12) answers: a refusal is the reason, success an empty one. */
        @Override
        public Single deleteProfile(model.DeleteProfileRequest request) {
            return bus.reply(request, 12).map(reply ->
                    Boolean.TRUE.equals(((api.payment.GeneralOperationResponse) reply).success) ? "" : reply);
        }
    }

    /** Sends money to the party of rideId; the server's TransferResult (2430) gives its outcome. */
    @Override
    public final Single send(Channel rideId, Money amount, String comment) {
        return reply(new ConfigClient.TransferRequest(rideId, amount, comment), 2430)
                .map(reply -> ((app.protobuf.schema.TransferResult) reply).result);
    }

    /** Asks the server for the recipients matching query; its RecipientsResult (1151) answers. */
    @Override
    public final Single<List<Object>> search(ordertracking.LookupMode mode, String query) {
        return reply(new ConfigClient.SearchRequest(mode, query), 1151).map(message -> {
            List<Object> found = new ArrayList<>();
            for (Object item : ((app.protobuf.schema.RecipientsResult) message).items) {
                found.add(new app.theme.SwitchFunction(mode, 16).apply(item));
            }
            return found;
        });
    }

    /** Sends request through the session; the Single answers with the server's next message of code. */
    public final Single reply(Object request, int code) {
        return Single.create(emitter -> {
            Function[] answer = new Function[1];
            answer[0] = message -> {
                synchronized (this) {
                    handlers.get(code).remove(answer[0]);
                }
                emitter.onSuccess(message);
                return Boolean.TRUE;
            };
            subscribe(code, answer[0]);
            emitter.setCancellable(() -> {
                synchronized (this) {
                    handlers.get(code).remove(answer[0]);
                }
            });
            transport.send(request).subscribe(sent -> { }, error -> emitter.tryOnError((Throwable) error));
        });
    }

    /**
     * Sends a request through the session; the Single answers with the server's reply. Once the
     * server has taken an accepted offer, its screen checks the offer again.
     */
    @Override
    public final Single send(Object request) {
        Single reply = transport.send(request);
        if (!(request instanceof AcceptRequest)) {
            return reply;
        }
        return reply.map(taken -> {
            StatusResult result = new StatusResult();
            result.code = StatusResult.Code.CHECK_OFFER;
            return result;
        });
    }

    @Override
    public final void register(int type, Function handler) {
        subscribe(type, handler);
    }

    public final synchronized void subscribe(int code, Function handler) {
        handlers.computeIfAbsent(code, k -> new ArrayList<>()).add(handler);
    }

    /** The driver's ladder comes with code 2240 (OrderResult); onNext gets each one until the result is disposed. */
    @Override
    public final io.reactivex.rxjava3.disposables.Disposable subscribe(io.reactivex.rxjava3.functions.Consumer onNext) {
        return observe(2240, message -> {
            try {
                onNext.accept(message);
            } catch (Throwable e) {
                throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(e);
            }
            return Boolean.TRUE;
        });
    }

    /** Hands each message of code to handler until the result is disposed. */
    public final io.reactivex.rxjava3.disposables.Disposable observe(int code, Function handler) {
        subscribe(code, handler);
        return io.reactivex.rxjava3.disposables.Disposable.fromRunnable(() -> {
            synchronized (this) {
                handlers.get(code).remove(handler);
            }
        });
    }

    public final synchronized void listen(RealtimeTopic topic, Consumer listener) {
        listeners.computeIfAbsent(topic, k -> new ArrayList<>()).add(listener);
    }

    /** Hands a received message to the handlers of its code. */
    public final void deliver(int code, Object message) {
        List<Function> list;
        synchronized (this) {
            list = new ArrayList<>(handlers.getOrDefault(code, new ArrayList<>()));
        }
        for (Function handler : list) {
            handler.apply(message);
        }
    }

    /** Hands a topic event to its listeners. */
    public final void publish(RealtimeTopic topic, Object event) {
        List<Consumer> list;
        synchronized (this) {
            list = new ArrayList<>(listeners.getOrDefault(topic, new ArrayList<>()));
        }
        for (Consumer listener : list) {
            listener.accept(event);
        }
    }
}
