package flags;

import java.util.HashMap;
import java.util.Map;

/** Maps single flag bits to the bits they stand for; a bit missing here maps to nothing. */
public final class FlagTable {
    public static final Map<Integer, Integer> flagMap = new HashMap<>();

    private FlagTable() {
    }
}
