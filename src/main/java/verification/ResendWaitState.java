package verification;

import states.TimerState;

/** The code can be resent once expiresAt has passed. */
public final class ResendWaitState implements TimerState {
    public final VerificationFlow flow;
    public final long expiresAt;

    public ResendWaitState(VerificationFlow flow, long expiresAt) {
        this.flow = flow;
        this.expiresAt = expiresAt;
    }

    public long remaining() {
        return Math.max(0L, expiresAt - flow.clock.now());
    }
}
