package app.sorting;

import app.functions.TriFunction;
import app.messages.ConversationItem;

/** Keeps a nonzero primary comparison; equal items are ordered newest first. */
public final class TieBreaker implements TriFunction {
    @Override
    public final Object apply(Object first, Object second, Object primary) {
        int result = (Integer) primary;
        if (result != 0) {
            return result;
        }
        return Long.compare(((ConversationItem) second).getTimestamp(), ((ConversationItem) first).getTimestamp());
    }
}
