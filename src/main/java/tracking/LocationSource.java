package tracking;

import java.util.List;

/** Gives the locations recorded so far, oldest first. */
public interface LocationSource {
    List getLocations();
}
