/*
 * Lists the two states, open and closed, with no extra data.
 */
package app.protobuf.schema;

public enum OpenClosedStatus {
    OPEN,
    CLOSED
    ;

    OpenClosedStatus() {
    }
}
