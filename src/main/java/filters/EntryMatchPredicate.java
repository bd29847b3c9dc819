package filters;

import criteria.EntrySpec;
import java.util.Objects;
import java.util.function.Predicate;
import model.Entry;

/**
 * Keeps the recent entries that fit a lookup: kind 4 those with the EntrySpec's key; kind 3 checks
 * the EntryLayout, which sets no condition yet, so every entry fits it.
 */
public final class EntryMatchPredicate implements Predicate<Object> {
    public final Object criterion;
    public final int kind;

    public EntryMatchPredicate(Object criterion, int kind) {
        this.criterion = criterion;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        Entry entry = (Entry) item;
        if (kind == 4) {
            return Objects.equals(((EntrySpec) criterion).key, entry.key);
        }
        return entry != null;
    }
}
