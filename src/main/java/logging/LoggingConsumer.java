package logging;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs each value it receives; kind tells the call sites apart (11: a referral sent). */
public final class LoggingConsumer implements Consumer<Object> {
    private static final Logger LOG = Logger.forClass(LoggingConsumer.class);
    public final int kind;

    public LoggingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        LOG.debug("Result of {}: {}", kind, value);
    }
}
