package util;

import java.util.Map;
import java.util.function.Predicate;

/** Kind 9 matches cleared-notification entries (tag to clear time) older than a day. */
public final class UtilLambda implements Predicate<Map.Entry<String, Long>> {
    public static final long MAX_AGE_MS = 24L * 60 * 60 * 1000;
    public final int kind;

    public UtilLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Map.Entry<String, Long> entry) {
        Long time = entry.getValue();
        return time == null || System.currentTimeMillis() - time > MAX_AGE_MS;
    }
}
