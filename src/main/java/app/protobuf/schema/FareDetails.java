package app.protobuf.schema;

/**
 * The disposal reason held by OrderTracker.fare. Its order matches getDisposedReasonA and
 * getDisposedReasonB.
 */
public enum FareDetails implements OrderDisposal {
    DISPOSED_REASON_A,
    DISPOSED_REASON_B
}
