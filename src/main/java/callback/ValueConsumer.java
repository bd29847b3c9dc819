package callback;

import java.util.function.Consumer;

/** Receives the values a view reports. */
public interface ValueConsumer<T> extends Consumer<T> {
}
