package emergency;

import app.settings.AppSettings;

/**
 * The emergency call dialog of a screen: callHandler dials the chosen number, cancelButton closes
 * the dialog without a call, and pendingCall is the call still waiting to be placed, if any.
 */
public final class EmergencyCallController {
    public Object callHandler;
    public AppSettings settings;
    public Object cancelButton;
    public Object pendingCall;
    public boolean cancelled;

    /** Stops this call from being placed. */
    public void cancel() {
        cancelled = true;
    }
}
