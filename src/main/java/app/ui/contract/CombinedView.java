/*
 * Joins BaseView's label and visibility calls with ViewAttacher's attach and message hooks.
 */
package app.ui.contract;

public interface CombinedView extends BaseView, ViewAttacher {

}
