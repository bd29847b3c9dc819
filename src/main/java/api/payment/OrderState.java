package api.payment;

public final class OrderState extends BaseMessage {

    @Override
    public int getId() {
        return 2052;
    }
}
