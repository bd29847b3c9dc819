package validation;

import messages.MessageInfo;

/** The outcome of a pay-gate validate call: the message it came in. */
public final class ValidateResult {
    public final MessageInfo info;

    public ValidateResult(MessageInfo info) {
        this.info = info;
    }
}
