/*
 * Verification flow for changing the driver's email, tied to a DriverProfilePresenter and a screen
 * index. onUpdateResult either resumes the presenter's pending save or passes the result to
 * handleStep. A ResendCountdown listens to the view and is stopped with the flow. createTimerState
 * picks a resend-ready or a waiting state from the expiry time.
 */
package profile;

import driver.DriverProfile;

import java.util.ArrayList;

import api.Contacts;
import api.FlowRequest;
import api.payment.IdentityType;
import api.UpdateResult;
import app.AppContext;
import core.LayoutDirection;
import events.Event;
import events.EventType;
import events.MessagePayload;
import rx.RxUtils;
import states.TimerState;
import verification.Countdown;
import verification.ResendCountdown;
import verification.ResendReadyState;
import verification.ResendWaitState;
import verification.VerificationConfig;
import verification.VerificationFlow;

public final class ChangeEmailFlow extends VerificationFlow {
    public final DriverProfilePresenter flow;
    public final int screenIndex;
    public final ResendCountdown emailListener;

    @Override
    public final void onStop() {
        super.onStop();
        Countdown timer = this.emailListener;
        RxUtils.dispose(timer.disposable);
        // Disposes the countdown's subscription and marks it stopped, so it ends with the flow.
        timer.stopped = true;
    }

    @Override
    public final Boolean onUpdateResult(UpdateResult result) {
        DriverProfilePresenter flow = this.flow;
        Boolean handled;
        switch (result.ordinal()) {
            case 0:
                // With pending changes, the stored profile and contacts go through
                // updateDriverProfile again, so pendingContacts must then be non-null; without
                // them the screen switches to right-to-left layout.
                if (flow.hasPendingChanges) {
                    DriverProfile profile = flow.pendingProfile;
                    Contacts contacts = flow.pendingContacts;
                    flow.updateDriverProfile(profile, contacts.email, contacts.phone);
                } else {
                    flow.setRightToLeft(true);
                }
                handled = Boolean.TRUE;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                // Ordinals 1 to 18 reach handleStep before returning FALSE; any higher ordinal
                // returns FALSE without it.
                flow.handleStep(result);
                // falls through
            default:
                handled = Boolean.FALSE;
                break;
        }
        return handled;
    }

    public ChangeEmailFlow(DriverProfilePresenter presenter, AppContext context, VerificationConfig config, FlowRequest request, LayoutDirection enterDirection, LayoutDirection exitDirection, int screenIndex) {
        super(context, config, request, enterDirection, exitDirection, "change_email");
        this.flow = presenter;
        this.screenIndex = screenIndex;
        // The super constructors call no override, so the fields may follow them.
        // Created after super because it reads timeSource from the base flow.
        this.emailListener = new ResendCountdown(this, timeSource.ticks(), 0);
        viewState.addListener(this.emailListener);
    }

    @Override
    public final IdentityType getIdentityType() {
        return IdentityType.EMAIL;
    }

    @Override
    public final int getScreenIndex() {
        return this.screenIndex;
    }

    @Override
    public final TimerState createTimerState(long expiresAt, ArrayList list) {
        long remaining = expiresAt - clock.now();
        // An expiry that has already passed allows a resend right away.
        return expiresAt > 0L && (remaining <= 0L ? 0L : remaining) <= 0L ? new ResendReadyState(this) : new ResendWaitState(this, expiresAt);
    }

    @Override
    public final void updateMessage() {
        sendEvent(new Event(EventType.SET_MESSAGE, new MessagePayload(3, -1, null, strings.emailHint)));
    }
}
