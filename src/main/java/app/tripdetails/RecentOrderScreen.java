package app.tripdetails;

/** The recent order screen. */
public interface RecentOrderScreen {
}
