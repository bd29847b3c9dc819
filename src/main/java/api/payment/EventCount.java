package api.payment;

public final class EventCount extends BaseMessage {

    @Override
    public int getId() {
        return 2015;
    }
}
