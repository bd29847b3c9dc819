package messages;

import io.reactivex.rxjava3.functions.Function;

import model.DeleteProfileError;

import profilemodule.MessageSource;

/** Maps the server's reason for refusing a request to the error the screen shows. */
public final class MessageMapper implements Function<Object, DeleteProfileError> {
    public final MessageSource messages;
    public final int kind;

    public MessageMapper(MessageSource messages, int kind) {
        this.messages = messages;
        this.kind = kind;
    }

    @Override
    public DeleteProfileError apply(Object reason) {
        // A refusal without a reason's text (the operation result) has no message of its own.
        return new DeleteProfileError(reason instanceof String ? (String) reason : null);
    }
}
