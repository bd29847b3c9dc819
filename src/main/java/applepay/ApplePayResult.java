package applepay;

import messages.MessageInfo;

/** An Apple Pay message's info with the payment value read from its payload, if any. */
public final class ApplePayResult {
    public final MessageInfo info;
    public String value;

    public ApplePayResult(MessageInfo info) {
        this.info = info;
    }
}
