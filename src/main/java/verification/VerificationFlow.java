package verification;

import api.FlowRequest;
import api.UpdateResult;
import api.payment.CheckAccountIdentityRequest;
import api.payment.CheckAccountIdentityResponse;
import api.payment.IdentityCheckResult;
import api.payment.IdentityType;

import app.AppContext;
import app.util.Clock;

import core.LayoutDirection;

import events.Event;
import events.EventType;
import events.MessagePayload;

import command.VerificationCommandType;

import driver.session.DriverSession;

import java.util.ArrayList;

import profile.BasePresenter;

import states.TimerState;

import uievent.VerificationEventType;
import uievent.VerificationUiEvent;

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
    /** How long after a code is sent it can be sent again; chosen: no line of the source gives it. */
    public static final long RESEND_AFTER_MILLIS = 60_000L;
    /** When the code last sent may be sent again; 0 before one is sent. */
    public long expiresAt;
    public TimerState timerState;
    /** The code the driver typed. */
    public String code;
    public boolean codeRequested;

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

    /**
     * Recomputes the resend state on a countdown tick and hands it to the view, while it waits with
     * the seconds left (UPDATE_COUNTER).
     */
    public final void updateTimer() {
        timerState = createTimerState(expiresAt, new ArrayList());
        if (timerState instanceof ResendWaitState) {
            send(VerificationCommandType.UPDATE_COUNTER, (int) ((((ResendWaitState) timerState).remaining() + 999L) / 1000L));
        }
        send(timerState, null);
    }

    public final void sendEvent(Event event) {
        send(event.type, event.payload);
    }

    /**
     * Once shown, asks the server to send a code to the new contact (a check without a code); the
     * driver may ask again (RESEND) once its countdown has ended.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!codeRequested) {
            codeRequested = true;
            requestCode();
        }
    }

    /** Asks the server to send a code, which may be asked again once the countdown ends. */
    private void requestCode() {
        expiresAt = clock.now() + RESEND_AFTER_MILLIS;
        // The countdowns of the view that shows the flow, if any, start anew.
        viewState.setView(viewState.getView());
        ((DriverSession) getSession()).send(check(null))
                .subscribe(() -> { }, error -> send(VerificationCommandType.SHOW_CODE_ERROR, null));
    }

    /**
     * The driver types the code and confirms it: the server checks it for the new contact, and only
     * a match goes on (onUpdateResult), which ends the flow; any other answer shows the code error.
     */
    @Override
    public void handleEvent(ui.UiEvent event) {
        if (!(event instanceof VerificationUiEvent)) {
            super.handleEvent(event);
            return;
        }
        switch ((VerificationEventType) event.type) {
            case CODE_CHANGED:
                code = (String) event.payload;
                send(VerificationCommandType.SET_VERIFY_ENABLED, code != null && !code.isEmpty());
                break;
            case CONFIRM:
                subscriptions.add(((DriverSession) getSession()).request(check(code)).subscribe(reply -> {
                    IdentityCheckResult result = reply instanceof CheckAccountIdentityResponse ? ((CheckAccountIdentityResponse) reply).result : null;
                    if (result == IdentityCheckResult.SUCCEEDED && Boolean.TRUE.equals(onUpdateResult(UpdateResult.UPDATED))) {
                        close();
                    } else {
                        send(VerificationCommandType.SHOW_CODE_ERROR, result);
                    }
                }, error -> send(VerificationCommandType.SHOW_CODE_ERROR, null)));
                break;
            case RESEND:
                if (timerState instanceof ResendReadyState) {
                    requestCode();
                }
                break;
            default:
                close();
                break;
        }
    }

    private CheckAccountIdentityRequest check(String otp) {
        CheckAccountIdentityRequest check = new CheckAccountIdentityRequest();
        check.identityType = getIdentityType();
        check.identity = request.identity;
        check.otp = otp;
        return check;
    }
}
