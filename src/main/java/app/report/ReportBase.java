package app.report;

/**
 * Base of the reports handed to the offer statistics step.
 */
public abstract class ReportBase {
}
