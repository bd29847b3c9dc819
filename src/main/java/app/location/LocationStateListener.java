/*
 * Callbacks LocationRequirement uses to clear, update and query location state, and to post work.
 */
package app.location;

import java.util.Set;

public interface LocationStateListener {
    void clearState();
    boolean isEnabled();
    void postTask(Runnable runnable);
    void closeLocationScreen();
    boolean updateState(Set set, boolean promptOnFailure);
}
