package listviews;

/** The list of recent jobs. */
public interface JobListView {
}
