package uploads;

import java.util.HashSet;
import java.util.Set;

/** The request ids of uploads still in flight. */
public final class UploadTracker {
    public final Set<String> pendingIds = new HashSet<>();
}
