package app.protobuf.schema;

public enum SendResult {
    SUCCESS
}
