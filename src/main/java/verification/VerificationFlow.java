package verification;

import api.FlowRequest;
import api.UpdateResult;
import api.payment.IdentityType;

import app.AppContext;
import app.util.Clock;

import core.LayoutDirection;

import events.Event;
import events.EventType;
import events.MessagePayload;

import java.util.ArrayList;

import profile.BasePresenter;

import states.TimerState;

/**
 * A flow that verifies a changed phone number (or e-mail) with a code, which can be resent once
 * its countdown ends at expiresAt.
 */
public abstract class VerificationFlow extends BasePresenter {
    public final VerificationConfig config;
    public final FlowRequest request;
    public final LayoutDirection enterDirection;
    public final LayoutDirection exitDirection;
    public final String name;
    public final VerificationConfig timeSource;
    public final VerificationConfig strings;
    public final Clock clock;
    public long expiresAt;
    public TimerState timerState;

    public VerificationFlow(AppContext context, VerificationConfig config, FlowRequest request,
            LayoutDirection enterDirection, LayoutDirection exitDirection, String name) {
        super(context);
        this.config = config;
        this.request = request;
        this.enterDirection = enterDirection;
        this.exitDirection = exitDirection;
        this.name = name;
        this.timeSource = config;
        this.strings = config;
        this.clock = config.clock;
    }

    public abstract int getScreenIndex();

    /** TRUE when the result ends the flow. */
    public abstract Boolean onUpdateResult(UpdateResult result);

    public IdentityType getIdentityType() {
        return IdentityType.PHONE;
    }

    public TimerState createTimerState(long expiresAt, ArrayList list) {
        return expiresAt - clock.now() <= 0L ? new ResendReadyState(this) : new ResendWaitState(this, expiresAt);
    }

    public void updateMessage() {
        sendEvent(new Event(EventType.SET_MESSAGE, new MessagePayload(3, -1, null, strings.phoneHint)));
    }

    /** Recomputes the resend state on a countdown tick and hands it to the view. */
    public final void updateTimer() {
        timerState = createTimerState(expiresAt, new ArrayList());
        send(timerState, null);
    }

    public final void sendEvent(Event event) {
        send(event.type, event.payload);
    }
}
