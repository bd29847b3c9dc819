/*
 * The next steps a FlowResult can name: leave, or report an issue.
 */
package flow;

public enum FlowAction {
    EXIT,
    REPORT_ISSUE
}
