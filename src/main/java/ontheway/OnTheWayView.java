package ontheway;

/** The on-the-way screen while it is shown. */
public interface OnTheWayView {
}
