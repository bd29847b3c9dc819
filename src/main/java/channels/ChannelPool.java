package channels;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The open channel handles and the keys of the channels subscribed through them. */
public final class ChannelPool {
    public final Registry registry = new Registry();
    public final Set<Object> active = ConcurrentHashMap.newKeySet();

    public interface Handle {
        void close();
    }

    public static final class Registry {
        public final Set<Handle> handles = ConcurrentHashMap.newKeySet();

        public final void register(Handle handle) {
            handles.add(handle);
        }

        public final void release(Handle handle) {
            handles.remove(handle);
        }
    }
}
