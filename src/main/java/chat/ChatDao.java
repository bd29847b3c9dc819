package chat;

import io.reactivex.rxjava3.core.Observable;

/** The stored chat messages. */
public interface ChatDao {
    /** Emits every stored message list, now and after each change. */
    Observable observeAll();
}
