/*
 * The report kinds; AnalysisReport writes the constant's name as its type.
 */
package reports;

public enum ReportType {
    Analysis
}
