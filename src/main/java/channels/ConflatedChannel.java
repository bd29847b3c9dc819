package channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A channel that never refuses: when full it drops its oldest (overflow 2) or the new (3) element. */
public class ConflatedChannel<E> extends BufferChannel<E> {
    public final int onBufferOverflow;

    public ConflatedChannel(int capacity, int onBufferOverflow, Function1<E, Unit> onUndelivered) {
        super(capacity, onUndelivered);
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public synchronized boolean trySend(E element) {
        if (buffer.size() < capacity) {
            buffer.addLast(element);
        } else if (onBufferOverflow == 2) {
            undelivered(buffer.pollFirst());
            buffer.addLast(element);
        } else {
            undelivered(element);
        }
        return true;
    }
}
