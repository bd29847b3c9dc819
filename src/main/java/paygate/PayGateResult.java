package paygate;

import messages.MessageInfo;

/** A pay-gate payment message: its info, and the value and extra of its payload if it parsed. */
public final class PayGateResult {
    public final MessageInfo info;
    public String value;
    public String extra;

    public PayGateResult(MessageInfo info) {
        this.info = info;
    }
}
