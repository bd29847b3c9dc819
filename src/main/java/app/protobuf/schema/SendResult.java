package app.protobuf.schema;

/** The outcome of a money transfer (TransferResult): sent, or refused by the server. */
public enum SendResult {
    SUCCESS,
    REFUSED
}
