package app.tripdetails;

import ui.BaseView;

/**
 * Declares nothing of its own and adds no members to BaseView.
 */
public interface TripDetailsSource extends BaseView {
}
