package recentorder;

/** The recent order screen; DriverRecentOrderActivity is the one in use. */
public interface RecentOrderView {
}
