package schema;

import api.payment.BaseMessage;

/** A chat message from the server. The app's code shows no id; this one is the class's own. */
public final class Message extends BaseMessage {
    @Override
    public int getId() {
        return 2101;
    }
}
