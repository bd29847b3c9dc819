package format;

import java.util.Collections;
import java.util.Map;

/** Options for printing a message: truncated prints only its name, sourceOf picks each field's form. */
public final class FlagChoice {
    public static final FlagChoice DEFAULT = new FlagChoice(false, Collections.emptyMap());

    public final boolean truncated;
    public final Map<Integer, FlagSource> sources;

    public FlagChoice(boolean truncated, Map<Integer, FlagSource> sources) {
        this.truncated = truncated;
        this.sources = sources;
    }

    public boolean isTruncated() {
        return truncated;
    }

    public FlagSource sourceOf(int field) {
        FlagSource source = sources.get(field);
        return source != null ? source : FlagSource.SHOWN;
    }
}
