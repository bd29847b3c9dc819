package app.driver.screen;

/**
 * State of the finished ride that decides whether an issue can still be reported.
 */
public final class DriverStateHolder {
    public boolean isCompleted;
    public boolean canReportIssue;
}
