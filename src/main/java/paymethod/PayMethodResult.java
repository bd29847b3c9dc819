package paymethod;

import messages.MessageInfo;

/** A pay-method message's info with the four values read from its payload, if any. */
public final class PayMethodResult {
    public final MessageInfo info;
    public final Object payType;
    public String value;
    public String extra;
    public String third;
    public String fourth;

    public PayMethodResult(MessageInfo info) {
        this.info = info;
        this.payType = info.payType;
    }
}
