package app.protobuf.schema;

public final class StatusResult {
    public Code code;

    /**
     * StateConsumer reads ordinal(): 0 checks the offer, 1 shows the update failure, 2 asks for
     * credit, 3 shows the switching dialog.
     */
    public enum Code {
        CHECK_OFFER,
        UPDATE_FAILED,
        NOT_ENOUGH_CREDIT,
        SWITCHING
    }
}
