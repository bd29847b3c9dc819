package verification;

import states.TimerState;

/** The code can be resent now. */
public final class ResendReadyState implements TimerState {
    public final VerificationFlow flow;

    public ResendReadyState(VerificationFlow flow) {
        this.flow = flow;
    }
}
