package app.driver.emergency;

import app.calls.CallDelegate;
import app.core.DialogButton;

/**
 * Places emergency calls through its delegate. lastCallTime (0 for none) lets repeated taps be
 * dropped; defaultButton closes the number chooser.
 */
public final class EmergencyCall {
    public final CallDelegate config;
    public final DialogButton defaultButton;
    public long lastCallTime;

    public EmergencyCall(CallDelegate config, DialogButton defaultButton) {
        this.config = config;
        this.defaultButton = defaultButton;
    }
}
