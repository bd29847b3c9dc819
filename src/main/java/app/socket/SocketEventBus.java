package app.socket;

import app.bus.EventBus;
import app.realtime.RealtimeTopic;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/** Socket bus: handlers by message code and listeners by realtime topic. */
public final class SocketEventBus implements EventBus {
    public final Map<Integer, List<Function>> handlers = new HashMap<>();
    public final Map<RealtimeTopic, List<Consumer>> listeners = new HashMap<>();

    public final synchronized void subscribe(int code, Function handler) {
        handlers.computeIfAbsent(code, k -> new ArrayList<>()).add(handler);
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
