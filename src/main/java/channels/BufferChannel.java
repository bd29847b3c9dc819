package channels;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A channel with a buffer of capacity elements; a full buffer refuses further elements. Refused or
 * dropped elements go to onUndelivered, when given.
 */
public class BufferChannel<E> {
    public final int capacity;
    public final Function1<E, Unit> onUndelivered;
    protected final ArrayDeque<E> buffer = new ArrayDeque<>();

    public BufferChannel(int capacity, Function1<E, Unit> onUndelivered) {
        this.capacity = capacity;
        this.onUndelivered = onUndelivered;
    }

    public synchronized boolean trySend(E element) {
        if (buffer.size() < capacity) {
            buffer.addLast(element);
            return true;
        }
        undelivered(element);
        return false;
    }

    /** The oldest element, or null when the buffer is empty. */
    public synchronized E tryReceive() {
        return buffer.pollFirst();
    }

    protected final void undelivered(E element) {
        if (onUndelivered != null) {
            onUndelivered.invoke(element);
        }
    }
}
