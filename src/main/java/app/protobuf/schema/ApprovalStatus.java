/*
 * Approval status values; APPROVED is the only constant, at ordinal 0.
 */
package app.protobuf.schema;

public enum ApprovalStatus {
    APPROVED
}
