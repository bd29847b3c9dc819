/*
 * Two-valued operation outcome: either OK or FAILED.
 */
package billing;

public enum OperationStatus {
    OK,
    FAILED
}
