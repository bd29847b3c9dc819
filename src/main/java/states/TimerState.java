package states;

/** Where a resend countdown stands: ready to resend, or still waiting. */
public interface TimerState {
}
