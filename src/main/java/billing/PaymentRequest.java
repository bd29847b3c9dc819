/*
 * Mutable bag of a payment's channel, purpose and referral code.
 */
package billing;

import api.payment.Channel;

public final class PaymentRequest {
    public Channel channel;
    public PaymentPurpose purpose;
    public String referralCode;
}
