package api.payment;

public final class StripePayload extends BaseMessage {

    @Override
    public int getId() {
        return 2047;
    }
}
