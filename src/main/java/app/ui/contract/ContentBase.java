/*
 * Marker contract over ViewBase, extended here by StateScreen and UiDispatcher.
 */
package app.ui.contract;

public interface ContentBase extends ViewBase {

}
