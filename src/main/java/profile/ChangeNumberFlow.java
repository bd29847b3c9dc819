/*
 * Verification flow for changing the driver's phone number, tied to a DriverProfilePresenter and a
 * screen index. Unlike the email flow it keeps no resend countdown, and it takes timer states and
 * identity type from the base flow. onUpdateResult resumes the presenter's pending save or passes
 * the result on to handleStep.
 */
package profile;

import driver.DriverProfile;

import api.Contacts;
import api.FlowRequest;
import api.UpdateResult;
import app.AppContext;
import core.LayoutDirection;
import verification.VerificationConfig;
import verification.VerificationFlow;

public final class ChangeNumberFlow extends VerificationFlow {
    public final DriverProfilePresenter flow;
    public final int screenIndex;

    @Override
    public final Boolean onUpdateResult(UpdateResult result) {
        DriverProfilePresenter flow = this.flow;
        Boolean handled;
        switch (result.ordinal()) {
            case 0:
                // Ordinal 0 re-sends any pending profile and contacts, or else switches to
                // right-to-left layout, and reports the result as handled.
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
                // Ordinals 1 to 18 reach handleStep and then return FALSE; other ordinals return
                // FALSE directly.
                flow.handleStep(result);
                // falls through
            default:
                handled = Boolean.FALSE;
                break;
        }
        return handled;
    }

    public ChangeNumberFlow(DriverProfilePresenter presenter, AppContext context, VerificationConfig config, FlowRequest request, LayoutDirection enterDirection, LayoutDirection exitDirection, int screenIndex) {
        super(context, config, request, enterDirection, exitDirection, "change_number");
        this.flow = presenter;
        this.screenIndex = screenIndex;
        // The super constructors call no override, so both fields may follow them.
    }

    @Override
    public final int getScreenIndex() {
        return this.screenIndex;
    }
}
