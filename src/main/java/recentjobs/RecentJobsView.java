package recentjobs;

/** The recent jobs screen; DriverRecentJobsActivity is the one in use. */
public interface RecentJobsView {
}
